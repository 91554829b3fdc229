/*
 * Shared static string list read through size and get, each of which first calls
 * LevelLoader.loadLevels(0); clear nulls it, so size gives 0, and get prints the exception and
 * returns null for a missing list or bad index.
 */
package app.data;

import app.text.LevelLoader;

import java.util.ArrayList;

public class TextList {

	private static ArrayList<String> entries;

	public static void clear() {
		entries = null;
	}

	public static int size() {
		LevelLoader.loadLevels(0);
		return entries != null ? entries.size() : 0;
	}

	public static String get(int index) {
		LevelLoader.loadLevels(0);
		try {
			return entries.get(index);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void setEntries(ArrayList<String> entries) {
		TextList.entries = entries;
	}

	/**
	 * True if entries are set (does not trigger load).
	 */
	public static boolean hasEntries() {
		return entries != null;
	}
}
