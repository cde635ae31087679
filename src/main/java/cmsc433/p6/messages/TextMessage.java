/*
 * Carries a sender name and text; processing prints both, then a separator line, to every
 * PrintWriter service the manager returns.
 */
package cmsc433.p6.messages;

import cmsc433.p6.Client;
import cmsc433.p6.Message;
import cmsc433.p6.ServiceManager;

import java.io.PrintWriter;

public class TextMessage extends Message
{

	static final long serialVersionUID = 2857504081846692014L;

	private final String who, msg;

	public void process(ServiceManager manager)
	{
		PrintWriter[] services =
			(PrintWriter[]) manager.getServices(
				PrintWriter.class);

		for (int i = 0; i < services.length; i++)
		{
			// Locking each writer keeps the three lines together when other threads share it.
			synchronized (services[i])
			{
				services[i].println(who + " says: ");
				services[i].println(msg);
				services[i].println("---");
				services[i].flush();
			}
		}
	}
	public TextMessage(Client client, int ttl, String who, String msg)
	{
		super(client, ttl);
		this.who = who;
		this.msg = msg;
	}

}
