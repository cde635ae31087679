package cmsc433.p5.util;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * A class to allow discovering hosts on the same network.
 */
public class Discovery {
	
	/*
	 * The multicast group used for discovery.
	 */
	private InetAddress group;
	/*
	 * Our own socket that other servers use to discover us.
	 */
	private MulticastSocket socket;

	/**
	 * The packet we use to make other servers on our LAN know about us.
	 */
	private DatagramPacket outPacket;

	/**
	 * A packet we use to listen to the network for other servers.
	 */
	private DatagramPacket inPacket;

	/**
	 * Our own message, so we can recognize and ignore it when received.
	 */
	final String myMsg;

	public void broadcast() {
		try {
			socket.send(outPacket);
		} catch (Exception ex) {
			//Couldn't send, keep trying
		}
	}

	/**
	 * Blocks until a datagram other than our own name arrives. Receive errors are ignored and the
	 * wait continues.
	 */
	public String receive() {
		while (true) {
			try {
				String inMsg;
				// The packet buffer is shared, so concurrent callers take turns filling and
				// decoding it.
				synchronized(inPacket) {
					// receive() trims the packet length to the last datagram, so it is reset to
					// the full buffer before each read.
					inPacket.setLength(1000);
					socket.receive(inPacket);
					inMsg = new String(inPacket.getData(), 0, inPacket.getLength());
				}
				if (!inMsg.equals(myMsg)) {
					return inMsg;
				}
			} catch (Exception ex) {
				
			}
		}
	}

	/**
	 * Test for this module.
	 */
	public static void main(String[] args) throws Exception {
		String name = "Hello World";
		if (args.length > 0) name = args[0];
		final Discovery discovery = new Discovery(name);
		// Only an instance given a name announces itself. Without arguments it just listens.
		if (args.length > 0) {
			new Thread() {
				public void run() {
					while (true) {
						discovery.broadcast();
						try {
							Thread.sleep(100000);
						} catch (Exception ex) {
							//Who cares 
						}
					}
				}
			}.start();
		}
		new Thread() {
			public void run() {
				while (true) {
					System.out.println(discovery.receive());
				}
			}
		}.start();
	}
	
	public Discovery(String name) throws Exception {
		myMsg = name;
		group = InetAddress.getByName("228.5.6.7");
		socket = new MulticastSocket(6789);
		// A TTL of 1 keeps discovery datagrams on the local network.
		socket.setTimeToLive(1);
		socket.joinGroup(group);
		outPacket = new DatagramPacket(name.getBytes(), name.getBytes().length, group, 6789);
		inPacket = new DatagramPacket(new byte[1000], 1000);
	}
}
