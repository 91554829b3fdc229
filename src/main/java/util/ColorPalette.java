/*
 * Two static tables are read by id. getColor falls back to opaque white outside COLORS, e.g. for
 * id 7. costOf indexes COSTS without a check, and hasEntry tells which ids it accepts.
 */
package util;

/**
 * Table by id: the RGBA8888 colour shown for a gem colour or item type, and the gold price of the
 * bonus items sold in the shop (hammer 0, swap 1, bomb 2).
 */
public class ColorPalette {

	private static final int[] COLORS = {
			0xE53935FF, // red
			0x43A047FF, // green
			0x1E88E5FF, // blue
			0xFDD835FF, // yellow
			0x8E24AAFF, // purple
			0xFB8C00FF, // orange
	};

	private static final int[] COSTS = {100, 100, 150};

	public static int getColor(int id) {
		if (id < 0 || id >= COLORS.length) return 0xFFFFFFFF;
		return COLORS[id];
	}

	public static boolean hasEntry(int id) {
		return id >= 0 && id < COSTS.length;
	}

	public static int costOf(int id) {
		return COSTS[id];
	}
}
