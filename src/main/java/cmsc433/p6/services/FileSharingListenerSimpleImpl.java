/*
 * Remote listener that prints each reported file name and URL to standard output; the
 * UnicastRemoteObject superclass exports it on construction, which can throw RemoteException.
 */
package cmsc433.p6.services;

import java.net.URL;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public final class FileSharingListenerSimpleImpl
	extends UnicastRemoteObject
	implements FileSharingListener
{

	public FileSharingListenerSimpleImpl() throws RemoteException
	{
		super();
	}
	
	public void foundMatch(String fileName, URL url) throws RemoteException
	{
		System.out.println("Found: " + fileName);
		System.out.println("   at: " + url);
	}

}
