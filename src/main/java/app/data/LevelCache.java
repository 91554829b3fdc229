/*
 * Turns a pair of int keys into LevelData built from TextList text. With DebugFlags.enabled, one
 * instance is kept in static fields and returned again for as long as callers ask for the same
 * pair. A different pair replaces it.
 */
package app.data;

import debug.DebugFlags;

import level.LevelData;

public class LevelCache {

	private static int lastFirst = -1, lastSecond = -1;
	private static LevelData cached;

	/**
	 * While {@link DebugFlags#enabled} is set, reuses one {@link LevelData} as long as both keys
	 * match; otherwise a new one is allocated on every call.
	 */
	public static LevelData obtain(int first, int second) {
		if (DebugFlags.enabled) {
			// A null cache also forces a rebuild, so the first call allocates even for keys -1,
			// -1.
			if (lastFirst != first || lastSecond != second || cached == null) {
				cached = new LevelData(textFor(first, second));
				lastFirst = first;
				lastSecond = second;
			}
			return cached;
		}
		// Without the debug flag nothing is kept, so every call builds a new LevelData from the
		// text again.
		return new LevelData(textFor(first, second));
	}

	private static String textFor(int first, int second) {
		// Only first key 0 has text. Any other key gives an empty string, matching entryCount
		// returning 0.
		if (first != 0) return "";
		return TextList.get(second);
	}

	/** Number of text entries for the first-key category (0 = {@link TextList}). */
	public static int entryCount(int first) {
		if (first != 0) return 0;
		return TextList.size();
	}

}
