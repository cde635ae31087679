/*
 * Starts a file-sharing node in the same way as BetterFileSharing, except that each shared file's
 * description comes from the command line. The arguments alternate between description and URL.
 */
package cmsc433.p6.clientDriver;

import cmsc433.p6.LocalClient;
import cmsc433.p6.messages.FileQueryMessage;
import cmsc433.p6.messages.TextMessage;
import cmsc433.p6.services.FileSharingListenerSimpleImpl;
import cmsc433.p6.services.FileSharingServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URL;
import java.rmi.RMISecurityManager;
import java.util.Date;

public class FileSharing {
	
	/**
	 * @param args
	 * Args: file1Descr, file1URL, file2Descr, file2URL, file3Descr, ...
	 */
	public static void main(String[] args) throws Exception {
		String clientClass = System.getProperty("client");
		String serverClass = System.getProperty("fileServer");
		System.setSecurityManager(new RMISecurityManager());
		// Only one remote host is given to initialize, read from wellKnownClient or this default.
		final String [] rhosts = {System.getProperty("wellKnownClient", "rmi://hub.example/node")};
		final String name = System.getProperty("name", InetAddress.getLocalHost().getHostName() + ":" + System.getProperty("port", "unknown"));
		final LocalClient client = (LocalClient) Class.forName(clientClass).newInstance();
		client.initialize(rhosts);
		FileSharingServer server = (FileSharingServer) Class.forName(serverClass).newInstance();
		client.getServiceManager().registerService(System.out);
		client.getServiceManager().registerService(new PrintWriter(System.out));
		// Registering the server's lookup service lets messages processed by this client find it
		// through the service manager.
		client.getServiceManager().registerService(server.getLookupService());
		// Arguments are read in pairs. With three arguments, i=0 shares args[1] under args[0], and
		// i=2 reads args[3], which throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < args.length; i+=2) {
			URL next = new URL(args[i + 1]);
			server.shareFile(args[i], next);
		}
		FileSharingListenerSimpleImpl listener = new FileSharingListenerSimpleImpl();
		BufferedReader stdin = new BufferedReader(
				new InputStreamReader(System.in));
		if (Boolean.getBoolean("announceTime")) {
			//Announce the time periodically
			Thread announce = new Thread() {
				public void run() {
					try {
						while (true) {
							// Each announcement is built from a fresh Date, so it carries the
							// current time.
							client.initiateMsg(new TextMessage(client, 8, name, "The time is now: " + new Date().toString()));
							Thread.sleep(20000);
						}
					} catch (InterruptedException ex) {
						//Don't care
					}
				}
			};
			announce.start();
		}
		// The loop ends at end of standard input. Each line first sends a text announcement, then
		// the query itself.
		for (String query = null; (query = stdin.readLine()) != null; ) {
			client.initiateMsg(new TextMessage(client, 8, name, "Searching for: " + query));
			client.initiateMsg(new FileQueryMessage(client, 8, query, listener));
		}
		
	}
	//main
}
//FileSharing
