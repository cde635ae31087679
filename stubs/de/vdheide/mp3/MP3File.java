// Stand-in for the MP3 tag library that BetterFileSharing was written against, which no registry
// serves. It holds only what BetterFileSharing.getDesc calls and hands the reading to mp3agic.
package de.vdheide.mp3;

import com.mpatric.mp3agic.Mp3File;

public class MP3File {

	private final String title;

	/**
	 * Reads the tags of the MP3 file at path: the ID3v2 title when there is one, else the ID3v1 title.
	 */
	public MP3File(String path) throws Exception {
		Mp3File file = new Mp3File(path);
		if (file.hasId3v2Tag()) {
			title = file.getId3v2Tag().getTitle();
		} else if (file.hasId3v1Tag()) {
			title = file.getId3v1Tag().getTitle();
		} else {
			title = null;
		}
	}

	public Title getTitle() {
		return new Title(title);
	}

	/**
	 * The title tag of a file.
	 */
	public static class Title {
		private final String text;

		Title(String text) {
			this.text = text;
		}

		/**
		 * Returns the title, or null when the file has none.
		 */
		public String getTextContent() {
			return text;
		}
	}
}
