/*
 * Starts a client named by the client property, using the command-line arguments as its remote
 * hosts. It then sends an increasing counter as a text message every 20 seconds, with no end.
 */
package cmsc433.p6.clientDriver;

import cmsc433.p6.LocalClient;
import cmsc433.p6.messages.TextMessage;

import java.io.PrintWriter;
import java.rmi.RMISecurityManager;

public class Counting {
	public static void main(String [] args) throws Exception {
		String clientClass = System.getProperty("client");
		final String name = System.getProperty("name", "Bob");
		System.setSecurityManager(new RMISecurityManager());
		final LocalClient client = (LocalClient) Class.forName(clientClass).newInstance();
		client.initialize(args);
		client.getServiceManager().registerService(System.out);
		client.getServiceManager().registerService(new PrintWriter(System.out));
		for (int count = 0; ;count++) {
			// The counter is sent as its decimal text, with TTL 8.
			client.initiateMsg(new TextMessage(client, 8, name, count + ""));
			Thread.sleep(20000);
		}				
	}
}
