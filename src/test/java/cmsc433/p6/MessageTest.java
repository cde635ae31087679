/*
 * Checks how each serialized send changes TTL and hop count, and when a message must stop.
 */
package cmsc433.p6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cmsc433.p6.messages.PingMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.server.RemoteObject;

import org.junit.Test;

/**
 * The rules of propagation, with messages sent by serialization as RMI sends them.
 */
public class MessageTest {

	/**
	 * Writes the message out and reads it back, giving a fresh copy the way one hop would.
	 */
	private static Message send(Message m) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(m);
		return (Message) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/**
	 * Expired means shouldPropagate is false and writing the message throws IllegalStateException.
	 */
	private static void assertRefused(Message m) throws Exception {
		assertFalse(m.shouldPropagate());
		try {
			send(m);
			fail("an expired message was sent");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void eachHopLowersTtlAndRaisesHopCountUntilALimitIsReached() throws Exception {
		Client source = (Client) RemoteObject.toStub(new LocalClientSimpleImpl());
		Message m = send(new PingMessage(source, 8));
		assertEquals(7, m.getTTL());
		assertEquals(1, m.getHopCount());
		for (int hop = 2; hop <= Message.MAX_HOP_COUNT; hop++) {
			assertTrue(m.shouldPropagate());
			m = send(m);
		}
		// TTL falls by one per send, 7 to 2 over the loop, yet the message stops here with TTL
		// left.
		assertEquals(2, m.getTTL());
		assertRefused(m);

		// TTL 1 is used up by its first send, so the copy may go no further.
		assertRefused(send(new PingMessage(source, 1)));
	}
}
