package cmsc433.p6.messages;

import cmsc433.p6.Client;
import cmsc433.p6.Message;
import cmsc433.p6.ServiceManager;
import cmsc433.p6.services.FileSharingListener;
import cmsc433.p6.services.FileSharingLookupService;

/**
 * Asks every lookup service the manager holds to search for what, sending matches to listener.
 */
public class FileQueryMessage extends Message
{

	private String what;
	private FileSharingListener listener;

	static final long serialVersionUID = -805791228986681758L;
	private static Class lookupServiceClass;

	public void process(ServiceManager manager)
	{
		// The cast fails unless getServices returns a FileSharingLookupService[] array; the Class
		// is looked up once, then reused.
		FileSharingLookupService[] services =
			(FileSharingLookupService[]) manager.getServices(
				lookupServiceClass != null ?
					lookupServiceClass :
					(lookupServiceClass =
						loadClass(
							"cmsc433.p6.services.FileSharingLookupService")));
		for (int i = 0; i < services.length; i++)
		{
			services[i].searchLocally(what, listener);
		}
	}
	/**
	 * Turns ClassNotFoundException into an unchecked error, so process needs no checked exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}

	}
	public FileQueryMessage(
		Client client,
		int queryID,
		String what,
		FileSharingListener listener)
	{
		super(client, queryID);
		this.what = what;
		this.listener = listener;
	}

}
