/*
 * Checks which description BetterFileSharing.getDesc gives: the tag title for a tagged MP3 file,
 * and otherwise the URL's file part.
 */
package cmsc433.p6.clientDriver;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BetterFileSharingTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Writes ten MPEG-1 Layer III frames, followed by an ID3v1 tag when title is not null.
	 */
	private File mp3(String name, String title) throws IOException {
		File f = dir.newFile(name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			for (int i = 0; i < 10; i++) {
				out.write(new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0});
				// Each frame is the four header bytes followed by 413 zero bytes.
				out.write(new byte[413]);
			}
			if (title != null) {
				// An ID3v1 tag is the last 128 bytes of the file, starting with TAG.
				byte[] tag = new byte[128];
				System.arraycopy("TAG".getBytes("ISO-8859-1"), 0, tag, 0, 3);
				// The title field starts at offset 3 and holds 30 bytes, so a title must fit in 30
				// single-byte ISO-8859-1 characters; unused bytes stay zero.
				System.arraycopy(title.getBytes("ISO-8859-1"), 0, tag, 3, title.length());
				out.write(tag);
			}
		}
		return f;
	}

	@Test
	public void describesTaggedMp3ByTitleAndOtherFilesByPath() throws Exception {
		URL tagged = mp3("tagged.mp3", "Blue Monday").toURI().toURL();
		URL untagged = mp3("untagged.mp3", null).toURI().toURL();
		URL text = dir.newFile("notes.txt").toURI().toURL();
		URL remote = new URL("http://localhost/song.mp3");
		assertEquals("Blue Monday", BetterFileSharing.getDesc(tagged));
		assertEquals(untagged.getFile(), BetterFileSharing.getDesc(untagged));
		assertEquals(text.getFile(), BetterFileSharing.getDesc(text));
		// A non-file URL is described by its file part too.
		assertEquals("/song.mp3", BetterFileSharing.getDesc(remote));
	}
}
