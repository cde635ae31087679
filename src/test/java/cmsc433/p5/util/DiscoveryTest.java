package cmsc433.p5.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DiscoveryTest {

	@Test(timeout = 10000)
	public void eachReceivesTheOthersNameNotItsOwn() throws Exception {
		// "\u00e1" takes two bytes, so the whole name goes out only when bytes are counted.
		Discovery a = new Discovery("\u00e1lpha");
		Discovery b = new Discovery("beta");
		a.broadcast();
		b.broadcast();
		assertEquals("beta", a.receive());
		assertEquals("\u00e1lpha", b.receive());
	}
}
