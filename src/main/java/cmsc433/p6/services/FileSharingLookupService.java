package cmsc433.p6.services;

/**
 * Results go to the listener, so a search may report any number of matches.
 */
public interface FileSharingLookupService
{


	// Simulates the searching of a respond to a local query.
	public void searchLocally(String what, FileSharingListener listener);

}
