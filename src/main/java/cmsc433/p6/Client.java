package cmsc433.p6;

import java.rmi.RemoteException;

/**
 * A super class for clients in our system.  Gives the right to process
 * a message.
 */
public interface Client {
	/**
	 * Delivers a message to this client.  When receiving a message, the
	 * client may or may not want to do something with the message.
	 */
	public void msg(Message m) throws RemoteException;
}
