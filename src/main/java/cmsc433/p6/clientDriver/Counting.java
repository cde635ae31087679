package cmsc433.p6.clientDriver;

import cmsc433.p6.LocalClient;
import cmsc433.p6.messages.TextMessage;

import java.io.PrintWriter;
import java.rmi.RMISecurityManager;

public class Counting {
	public static void main(String [] args) throws Exception {
		String cc = System.getProperty("client");
		final String name = System.getProperty("name", "Bob");
		System.setSecurityManager(new RMISecurityManager());
		final LocalClient bl = (LocalClient) Class.forName(cc).newInstance();
		// The command-line arguments are passed directly as the remote hosts.
		bl.initialize(args);
		bl.getServiceManager().registerService(System.out);
		bl.getServiceManager().registerService(new PrintWriter(System.out));
		// Sends an increasing counter as text every 20 seconds, without end.
		for (int count = 0; ;count++) {
			bl.initiateMsg(new TextMessage(bl, 8, name, count + ""));
			Thread.sleep(20000);
		}				
	}
}
