/*
 * Parses a level's text once into key lines and grid rows, each split on whitespace, and then
 * answers lookups by key or by cell. Lines are trimmed and blank ones are dropped; GRID and
 * END_GRID only switch which list the following lines go to.
 */
package level;

import java.util.ArrayList;

import model.Counter;

/**
 * One level of Levels.dat: "KEY value..." lines, and the rows between GRID and END_GRID (one
 * token per cell, see gem.board.GemBoard for the tokens).
 */
public class LevelData {

	private ArrayList<String[]> lines = new ArrayList<String[]>();
	private ArrayList<String[]> grid = new ArrayList<String[]>();

	public LevelData(String text) {
		// Null text is read as having no lines.
		if (text == null) text = "";
		boolean inGrid = false;
		for (String line : text.split("\n")) {
			line = line.trim();
			if (line.length() == 0) continue;
			if (line.equals("GRID")) { inGrid = true; continue; }
			if (line.equals("END_GRID")) { inGrid = false; continue; }
			// Grid rows are kept in file order, so row y is the y-th line inside GRID; rows may
			// differ in length.
			if (inGrid) grid.add(line.split("\\s+"));
			else lines.add(line.split("\\s+"));
		}
	}

	/**
	 * The first number after the key; "ALL" gives -1, an absent key 0.
	 */
	public Counter getStat(String key) {
		String[] line = findLine(key);
		int value = 0;
		// Only the first matching line counts, and its id is always 0; a key with no value or a
		// non-number gives 0.
		if (line != null && line.length > 1) value = parse(line[1]);
		return new Counter(0, value);
	}

	public boolean hasStat(String key) {
		// True even for a key line that has no values.
		return findLine(key) != null;
	}

	/**
	 * Every line with this key, without the key.
	 */
	public ArrayList<int[]> getValues(String key) {
		ArrayList<int[]> result = new ArrayList<int[]>();
		for (String[] line : lines) {
			if (!line[0].equals(key)) continue;
			// A key on its own yields an empty array.
			int[] values = new int[line.length - 1];
			for (int i = 1; i < line.length; i++) values[i - 1] = parse(line[i]);
			result.add(values);
		}
		return result;
	}

	/**
	 * The token at column x, row y, or "." where the grid gives none.
	 */
	public String getCell(int x, int y) {
		// Also covers a short row, when x lies past its last token.
		if (y < 0 || y >= grid.size() || x < 0 || x >= grid.get(y).length) return ".";
		return grid.get(y)[x];
	}

	private String[] findLine(String key) {
		for (String[] line : lines)
			if (line[0].equals(key)) return line;
		return null;
	}

	private static int parse(String s) {
		if (s.equals("ALL")) return -1;
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
