/*
 * Checks that a local search matches names by case-insensitive substring.
 */
package cmsc433.p6.services;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FileSharingServerSimpleImplTest {

	@Test
	public void searchIgnoresCaseAndReportsEveryMatch() throws Exception {
		FileSharingServer server = new FileSharingServerSimpleImpl();
		server.shareFile("Blue Monday", new URL("file:/a.mp3"));
		server.shareFile("Red Sky", new URL("file:/b.mp3"));
		// Upper case here still matches the lower-case query, since both sides are lowered before
		// comparing.
		server.shareFile("BLUE Moon", new URL("file:/c.mp3"));
		final List found = new ArrayList();
		server.getLookupService().searchLocally("blue", new FileSharingListener() {
			public void foundMatch(String fileName, URL url) {
				found.add(fileName + " " + url);
			}
		});
		// Matches come in the order the files were shared, and Red Sky, lacking the query, is left
		// out.
		assertEquals(Arrays.asList("Blue Monday file:/a.mp3", "BLUE Moon file:/c.mp3"), found);
	}
}
