package cmsc433.p6.messages;

import cmsc433.p6.Client;
import cmsc433.p6.Message;
import cmsc433.p6.ServiceManager;

public class PingMessage extends Message
{

	static final long serialVersionUID = 4361996760969895201L;

	/**
	 * Processing has no effect; the message carries only its client and TTL.
	 */
	public void process(ServiceManager manager)
	{
		// no op
	}
	public PingMessage(Client client, int ttl)
	{
		super(client, ttl);
	}

}
