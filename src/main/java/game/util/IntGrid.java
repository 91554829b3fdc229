/*
 * Stores values row by row as rows[y][x], so get and set take x first but index the outer array by
 * y. Width is kept in its own field, so it is still reported correctly when the height is 0 and
 * there are no rows.
 */
package game.util;

/**
 * A grid of ints, width columns by height rows, all 0 at first.
 */
public final class IntGrid {
    private final int[][] rows;
    private final int width;

    public IntGrid(int width, int height) {
        this.width = width;
        this.rows = new int[height][width];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return rows.length;
    }

    public int get(int x, int y) {
        return rows[y][x];
    }

    public void set(int x, int y, int value) {
        rows[y][x] = value;
    }
}
