/*
 * Starts a file-sharing node. It creates the client and file-server classes named by the client
 * and fileServer system properties, and connects the client through one well-known remote client.
 * It registers the output streams and the server's lookup service with the client's service
 * manager, then shares each URL argument under a description taken from getDesc. Each line read
 * from standard input becomes a text announcement plus a file query.
 */
package cmsc433.p6.clientDriver;

import cmsc433.p6.LocalClient;
import cmsc433.p6.messages.FileQueryMessage;
import cmsc433.p6.messages.TextMessage;
import cmsc433.p6.services.FileSharingListenerSimpleImpl;
import cmsc433.p6.services.FileSharingServer;

import de.vdheide.mp3.MP3File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.URL;
import java.rmi.RMISecurityManager;
import java.util.Date;

public class BetterFileSharing {

	public static String getDesc(URL url) {
		String file = url.getFile();
		try {
			if (!url.getProtocol().equals("file")) {
				return file;
			}
			if (file.endsWith(".mp3") || file.endsWith("mpeg3")) {
				MP3File mp3 = new MP3File(file);
				String title = mp3.getTitle().getTextContent();
				if (title == null) return file;
				return title;
			} else {
				return file;
			}
		} catch (Exception ex) {
			return file;
		}
	}
	/**
	 * @param args
	 * Args: file1URL, file2URL, file3URL...
	 */
	public static void main(String[] args) throws Exception {
		String clientClass = System.getProperty("client");
		String serverClass = System.getProperty("fileServer");
		System.setSecurityManager(new RMISecurityManager());
		final String [] rhosts = {System.getProperty("wellKnownClient", "rmi://hub.example:/node")};
		final String name = System.getProperty("name", InetAddress.getLocalHost().getHostName() + ":" + System.getProperty("port", "unknown"));
		// The named class must implement LocalClient and have a no-argument constructor, so the
		// client property must be set.
		final LocalClient client = (LocalClient) Class.forName(clientClass).newInstance();
		// The client must be initialized before its service manager is used or it sends messages.
		client.initialize(rhosts);
		FileSharingServer server = (FileSharingServer) Class.forName(serverClass).newInstance();
		client.getServiceManager().registerService(System.out);
		client.getServiceManager().registerService(new PrintWriter(System.out));
		client.getServiceManager().registerService(server.getLookupService());
		for (int i = 0; i < args.length; i++) {
			URL next = new URL(args[i]);
			server.shareFile(getDesc(next), next);
		}
		FileSharingListenerSimpleImpl listener = new FileSharingListenerSimpleImpl();
		BufferedReader stdin = new BufferedReader(
				new InputStreamReader(System.in));
		// Boolean.getBoolean is true only when the announceTime system property equals true,
		// ignoring case.
		if (Boolean.getBoolean("announceTime")) {
			//Announce the time periodically
			Thread announce = new Thread() {
				public void run() {
					try {
						while (true) {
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
		for (String query = null; (query = stdin.readLine()) != null; ) {
			client.initiateMsg(new TextMessage(client, 8, name, "Searching for: " + query));
			// Every query reports to the same listener. TTL 8 is more than the six hops Message
			// allows, so the hop limit ends propagation first.
			client.initiateMsg(new FileQueryMessage(client, 8, query, listener));
		}
		
	}
	//main
}
//BetterFileSharing
