package cmsc433.p6.services;

import java.net.URL;

/**
 * Shared files are searched through the lookup service this returns.
 */
public interface FileSharingServer 
{

	//Returns the lookup service that this instance of FileSharingService uses
	//	to respond to (local) queries. 
	public FileSharingLookupService getLookupService();

	// Simulates "sharing" a file. A file is specified by a URL.
	public void shareFile(String fileName, URL url);

}
