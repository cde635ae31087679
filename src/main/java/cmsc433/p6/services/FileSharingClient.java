package cmsc433.p6.services;

import cmsc433.p6.Client;

/**
 * search returns nothing; results come back only through the listener.
 */
public interface FileSharingClient
{

	// Sets up this client with the given Client.
	public void initialize(Client client);

	// Searches for a file. The Listener is the object that will be
	//    given the results.
	public void search(String fileName, FileSharingListener listener);

}
