/*
 * Checks Collections.chooseSubset on a set holding the integers 0 to 19.
 */
package cmsc433.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CollectionsTest {

	@Test
	public void choosesDistinctMembersOrReturnsSmallSetItself() {
		Set s = new HashSet();
		for (int i = 0; i < 20; i++) s.add(i);
		Set chosen = Collections.chooseSubset(s, 5);
		assertEquals(5, chosen.size());
		assertTrue(s.containsAll(chosen));
		// Asking for all 20 members expects the very same set object back, not a copy.
		assertSame(s, Collections.chooseSubset(s, 20));
	}
}
