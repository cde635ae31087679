/*
 * Carries a search string and a result listener; processing passes both to every
 * FileSharingLookupService the manager returns, so each local lookup can report its matches to
 * that listener.
 */
package cmsc433.p6.messages;

import cmsc433.p6.Client;
import cmsc433.p6.Message;
import cmsc433.p6.ServiceManager;
import cmsc433.p6.services.FileSharingListener;
import cmsc433.p6.services.FileSharingLookupService;

public class FileQueryMessage extends Message
{

	private String what;
	private FileSharingListener listener;

	static final long serialVersionUID = -805791228986681758L;

	public void process(ServiceManager manager)
	{
		// The cast fails unless getServices returns a FileSharingLookupService[] array.
		FileSharingLookupService[] services =
			(FileSharingLookupService[]) manager.getServices(
				FileSharingLookupService.class);
		for (int i = 0; i < services.length; i++)
		{
			services[i].searchLocally(what, listener);
		}
	}
	public FileQueryMessage(
		Client client,
		int ttl,
		String what,
		FileSharingListener listener)
	{
		super(client, ttl);
		// The query and listener are kept as fields because process later receives only the
		// manager.
		this.what = what;
		this.listener = listener;
	}

}
