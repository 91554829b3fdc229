/*
 * Counts a level's pieces from its grid tokens, then keeps only the kinds the level asks to clear,
 * plus its COLLECT lines. It tracks what is left as play calls changeItem and collectExtra. Both
 * lists hold Counters whose id is a kind or a colour and whose value is what remains, and the
 * getters hand out the live lists. isFinished becomes true once every counter reaches zero.
 */
package inventory;

import java.util.ArrayList;
import java.util.List;

import level.LevelData;
import model.Counter;

/**
 * A level's targets and what is left of them: items are piece kinds to clear (all pieces of the
 * kind on the grid), extras are gem colours to collect ("COLLECT colour count").
 */
public class Inventory {

	private ArrayList<Counter> items = new ArrayList<Counter>();
	private ArrayList<Counter> extras = new ArrayList<Counter>();
	private ArrayList<Integer> levelItems = new ArrayList<Integer>();
	private ArrayList<Integer> levelExtras = new ArrayList<Integer>();

	public Inventory(LevelData level) {
		// Indexed by kind; 19 slots fit 18, the highest kind kindOf returns, and slot 0 counts
		// free cells instead.
		int[] counts = new int[19];
		int width = level.getStat("WIDTH").getValue(), height = level.getStat("HEIGHT").getValue();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				String token = level.getCell(x, y);
				// Cells marked x are skipped and count toward nothing.
				if (token.equals("x")) continue;
				boolean slime = false, occupied = false;
				// A token can stack several pieces joined by +, and only the first letter of each
				// part is read.
				for (String part : token.split("\\+")) {
					int kind = kindOf(part.charAt(0));
					if (kind > 0) counts[kind]++;
					if (part.charAt(0) == 'l') slime = true;
					if (isOccupying(part.charAt(0))) occupied = true;
				}
				// Good slime is cleared by spreading it, so its target is the cells still without it.
				if (slime) counts[12]--;
				else if (!occupied) counts[0]++;
			}
		}
		// Example: with tokens l, . and x, the l adds one to slot 12 and then removes it, the .
		// sets slot 0 to one and x is skipped; with slime present, slot 12 becomes 1.
		if (hasGoodSlime(level, width, height)) counts[12] += counts[0];

		// Only the first TYPES_TO_COMPLETE line is read; with no such line, no piece kind becomes
		// a target.
		int[] types = level.getValues("TYPES_TO_COMPLETE").isEmpty() ? new int[0] : level.getValues("TYPES_TO_COMPLETE").get(0);
		// A leading -1, written ALL in the file, lists every kind.
		boolean all = types.length > 0 && types[0] == -1;
		// The loop starts at 2, so slots 0 and 1 never become targets, and kinds with no pieces
		// are dropped even when listed.
		for (int kind = 2; kind < counts.length; kind++) {
			boolean listed = all;
			for (int type : types) if (type == kind) listed = true;
			if (listed && counts[kind] > 0) {
				items.add(new Counter(kind, counts[kind]));
				levelItems.add(kind);
			}
		}
		for (int[] collect : level.getValues("COLLECT")) {
			// A COLLECT line needs a colour and a count; shorter lines are skipped and extra
			// values are ignored.
			if (collect.length < 2) continue;
			extras.add(new Counter(collect[0], collect[1]));
			levelExtras.add(collect[0]);
		}
	}

	/**
	 * The kind of piece a cell token letter makes, 0 for none (gems, holes, portals).
	 */
	public static int kindOf(char letter) {
		if (letter == 'k') return 2;
		if (letter == 'L') return 12;
		// A letter's position in this string is its kind, so 'h' at index 3 gives 3; a letter not
		// in the string gives -1 and so 0.
		int kind = "  ihybmostw lfnvuca".indexOf(letter);
		return kind > 1 && letter != ' ' ? kind : 0;
	}

	/**
	 * Letters of pieces that fill their cell, so no gem is in it.
	 */
	public static boolean isOccupying(char letter) {
		return "bmLfuvca".indexOf(letter) >= 0;
	}

	private static boolean hasGoodSlime(LevelData level, int width, int height) {
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (level.getCell(x, y).contains("l")) return true;
		return false;
	}

	public int getSlotCount() {
		return items.size() + extras.size();
	}

	public int getUsedSlotCount() {
		int used = 0;
		// Counts the targets still open, so a level with no targets reports 0 and is finished at
		// once.
		for (Counter c : items) if (c.getValue() != 0) used++;
		for (Counter c : extras) if (c.getValue() != 0) used++;
		return used;
	}

	public List<Integer> getLevelItems() {
		return levelItems;
	}

	public List<Integer> getLevelExtras() {
		return levelExtras;
	}

	public ArrayList<Counter> getItemCounters() {
		return items;
	}

	public ArrayList<Counter> getExtraCounters() {
		return extras;
	}

	/**
	 * True when every target is met.
	 */
	public boolean isFinished() {
		return getUsedSlotCount() == 0;
	}

	/**
	 * Changes what is left of a piece kind target by amount (negative when pieces go), if the
	 * level has that target; never below 0.
	 */
	public void changeItem(int kind, int amount) {
		change(items, kind, amount);
	}

	public void collectExtra(int colour) {
		change(extras, colour, -1);
	}

	private static void change(ArrayList<Counter> counters, int id, int amount) {
		for (Counter c : counters)
			if (c.getId() == id) c.setValue(Math.max(0, c.getValue() + amount));
	}
}
