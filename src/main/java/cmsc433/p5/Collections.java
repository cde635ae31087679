/*
 * Picks numItems elements of a set at random by walking its iterator with random skips, and wraps
 * to the start of the set whenever the iterator runs out.
 */
package cmsc433.p5;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class Collections {
	
	private static Random r = new Random();
	public static Set chooseSubset(Set s, int numItems) {
		// When the set holds numItems or fewer elements, the set itself is returned, not a copy.
		if (s.size() <= numItems) return s;
		int[] howMany = new int[numItems];
		synchronized(r) {
			for (int i = 0; i < numItems; i++) {
				howMany[i] = r.nextInt(numItems);
			}
		}
		Set toReturn = new HashSet();
		Iterator itr = s.iterator();
		int curItem = 0;
		while (toReturn.size() < numItems) {
			if (curItem < numItems) {
				for (int count = 0; count < howMany[curItem]; count++) {
					itr.next();
					if (!itr.hasNext()) itr = s.iterator();
				}
			}
			toReturn.add(itr.next());
			if (!itr.hasNext()) itr = s.iterator();
			curItem++;
		}
		return toReturn;
	}
}
