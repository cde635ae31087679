/*
 * Checks how text and file queries spread over three static nodes built once for all tests, and
 * that a repeated message is handled once.
 */
package cmsc433.p6;

import static org.junit.Assert.assertEquals;

import cmsc433.p6.messages.FileQueryMessage;
import cmsc433.p6.messages.TextMessage;
import cmsc433.p6.services.FileSharingListenerSimpleImpl;
import cmsc433.p6.services.FileSharingServer;
import cmsc433.p6.services.FileSharingServerSimpleImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Three nodes on loopback registries, joined as FileSharing joins them: B joins A, C joins B.
 */
public class NetworkTest {

	private static LocalClient a, b, c;
	private static StringWriter outA = new StringWriter(), outB = new StringWriter(),
		outC = new StringWriter();

	/**
	 * The port property makes initialize bind this node's registry there; joining its own
	 * wellKnownPort, A finds only itself and starts with no neighbours.
	 */
	private static LocalClient node(int port, int wellKnownPort, StringWriter out,
			FileSharingServer server) throws Exception {
		System.setProperty("port", "" + port);
		LocalClient node = new LocalClientSimpleImpl();
		node.initialize(new String[] {"rmi://localhost:" + wellKnownPort + "/node"});
		node.getServiceManager().registerService(new PrintWriter(out));
		node.getServiceManager().registerService(server.getLookupService());
		return node;
	}

	@BeforeClass
	public static void join() throws Exception {
		a = node(11099, 11099, outA, new FileSharingServerSimpleImpl());
		// Joining pings A, so A takes B as a neighbour too.
		b = node(11100, 11099, outB, new FileSharingServerSimpleImpl());
		FileSharingServer server = new FileSharingServerSimpleImpl();
		server.shareFile("Far Away Song", new URL("file:/music/far.mp3"));
		c = node(11101, 11100, outC, server);
	}

	/**
	 * With limit -1 trailing empty pieces stay, so pieces minus one counts matches: "a" in
	 * "banana" splits into four pieces, giving 3.
	 */
	private static int count(StringWriter out, String what) {
		return out.toString().split(what, -1).length - 1;
	}

	@Test
	public void textReachesEveryNodeOnceAndStopsWithItsTtl() {
		c.initiateMsg(new TextMessage(c, 8, "carol", "hello"));
		String printed = "carol says: " + System.lineSeparator() + "hello" + System.lineSeparator() + "---";
		assertEquals(1, count(outA, printed));
		assertEquals(1, count(outB, printed));
		assertEquals(1, count(outC, printed));

		// Sent once, a message with TTL 1 arrives with none left and goes no further.
		c.initiateMsg(new TextMessage(c, 1, "carol", "near"));
		// C sends it to B, where its TTL is spent, so A never sees it.
		assertEquals(1, count(outB, "near"));
		assertEquals(0, count(outA, "near"));
	}

	@Test
	public void queryFindsFileTwoHopsAwayAndNothingElse() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream found = new ByteArrayOutputStream();
		// The listener prints matches to System.out, so output is captured here until the finally
		// block restores it.
		System.setOut(new PrintStream(found, true));
		try {
			FileSharingListenerSimpleImpl listener = new FileSharingListenerSimpleImpl();
			a.initiateMsg(new FileQueryMessage(a, 8, "far away", listener));
			a.initiateMsg(new FileQueryMessage(a, 8, "nowhere", listener));
		} finally {
			System.setOut(stdout);
		}
		String n = System.lineSeparator();
		// Checked right after initiateMsg returns, which relies on msg forwarding by blocking
		// calls; a single line pair means the "nowhere" query matched nothing.
		assertEquals("Found: Far Away Song" + n + "   at: file:/music/far.mp3" + n, found.toString());
	}

	@Test
	public void messageReceivedTwiceIsProcessedOnce() throws Exception {
		StringWriter out = new StringWriter();
		LocalClient lone = new LocalClientSimpleImpl();
		lone.getServiceManager().registerService(new PrintWriter(out));
		Message m = new TextMessage(lone, 8, "dave", "twice");
		lone.msg(m);
		// lone never joins a network, and the second call stops at the seen check because the
		// message id is already recorded.
		lone.msg(m);
		assertEquals(1, count(out, "twice"));
	}
}
