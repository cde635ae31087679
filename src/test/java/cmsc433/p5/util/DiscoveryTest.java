/*
 * Checks that two Discovery instances, once both have broadcast, each receive the other's name.
 */
package cmsc433.p5.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DiscoveryTest {

	/**
	 * A receive that blocks fails the test after ten seconds.
	 */
	@Test(timeout = 10000)
	public void eachReceivesTheOthersNameNotItsOwn() throws Exception {
		Discovery a = new Discovery("alpha");
		Discovery b = new Discovery("beta");
		a.broadcast();
		b.broadcast();
		assertEquals("beta", a.receive());
		assertEquals("alpha", b.receive());
	}
}
