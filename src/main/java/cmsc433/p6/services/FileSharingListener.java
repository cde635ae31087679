package cmsc433.p6.services;

import java.net.URL;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Extends Remote so results can be called back over RMI.
 */
public interface FileSharingListener extends Remote
{
	//Simulates the action when a response matching a query is
	//	received.
	public void foundMatch(String fileName, URL url) throws RemoteException;

}
