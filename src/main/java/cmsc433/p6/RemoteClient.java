package cmsc433.p6;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A client for RMI to lookup instead of a remote service registry.
 */
public interface RemoteClient extends Client, Remote {
	/**
	 * Declared again here, since RMI calls through a stub only methods of interfaces that extend
	 * Remote.
	 */
	public void msg(Message m) throws RemoteException;
}
//RemoteClient
