/*
 * Checks MathUtil's clamp, min and max helpers and its integer grids.
 */
package game.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class MathUtilTest {
    /** Example: clamping and resizing a grid. */
    @Test
    public void clampsKeepValueThenBoundsOrderAndResizeKeepsFittingRows() {
        // Argument order is value, then lower and upper bound: 9 clamped to 1..5 gives 5.
        assertEquals(5, MathUtil.clampInt(9, 1, 5));
        assertEquals(1L, MathUtil.clampLong(-3, 1, 5));
        assertEquals(2.5, MathUtil.clampDouble(2.5, 1, 5), 0);
        assertEquals(-1f, MathUtil.minFloat(-1f, 2f), 0);
        assertEquals(7L, MathUtil.maxLong(7, 2));

        IntGrid grid = MathUtil.createIntGrid(2, 3);
        grid.set(1, 0, 4);
        grid.set(1, 2, 8);
        // Resizing the 2 by 3 grid to 2 keeps width 2 and cuts the height to 2; the 4 set at (1,
        // 0) survives.
        IntGrid resized = MathUtil.resizeGrid(grid, 2);
        assertEquals(2, resized.getWidth());
        assertEquals(2, resized.getHeight());
        assertEquals(4, resized.get(1, 0));
        assertEquals(12, MathUtil.createNumberSeries(10, 3).get(2));
    }
}
