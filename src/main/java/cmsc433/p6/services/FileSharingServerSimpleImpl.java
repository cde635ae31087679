package cmsc433.p6.services;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the shared files and answers queries for them: a shared file matches when its name
 * contains what is searched for, ignoring case.
 */
public class FileSharingServerSimpleImpl
	implements FileSharingServer, FileSharingLookupService
{

	private final List names = new ArrayList();
	private final List urls = new ArrayList();

	public FileSharingLookupService getLookupService()
	{
		return this;
	}

	public synchronized void shareFile(String fileName, URL url)
	{
		names.add(fileName);
		urls.add(url);
	}

	public void searchLocally(String what, FileSharingListener listener)
	{
		Object[] sharedNames, sharedUrls;
		synchronized (this)
		{
			sharedNames = names.toArray();
			sharedUrls = urls.toArray();
		}
		String lowerWhat = what.toLowerCase();
		try
		{
			for (int i = 0; i < sharedNames.length; i++)
			{
				String name = (String) sharedNames[i];
				if (name.toLowerCase().indexOf(lowerWhat) >= 0)
				{
					listener.foundMatch(name, (URL) sharedUrls[i]);
				}
			}
		} catch (RemoteException ex)
		{
			// The asking node is gone, so the search ends.
		}
	}

}
