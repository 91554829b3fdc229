/*
 * Groups static helpers that wrap Math.min and Math.max for each primitive type, helpers that
 * clamp a value, and factories that create or resize IntGrid and NumberSeries values. Clamping
 * takes the min against the maximum first, then the max against the minimum. The protected
 * constructor stops instantiation outside the package except through subclasses.
 */
package game.util;

/**
 * Static min, max and clamp helpers, and grid and series factories.
 */
public class MathBase {
    protected MathBase() {
    }

    public static float minFloat(float a, float b) { return Math.min(a, b); }
    public static int minInt(int a, int b) { return Math.min(a, b); }
    public static long minLong(long a, long b) { return Math.min(a, b); }

    public static float maxFloat(float a, float b) { return Math.max(a, b); }
    public static int maxInt(int a, int b) { return Math.max(a, b); }
    public static long maxLong(long a, long b) { return Math.max(a, b); }

    /**
     * The value limited to [minimum, maximum].
     */
    public static double clampDouble(double value, double minimum, double maximum) { return Math.max(minimum, Math.min(maximum, value)); }
    /**
     * If minimum exceeds maximum, the result is minimum; for example clampFloat(5, 3, 1) gives
     * max(3, min(1, 5)) = 3.
     */
    public static float clampFloat(float value, float minimum, float maximum) { return Math.max(minimum, Math.min(maximum, value)); }
    public static int clampInt(int value, int minimum, int maximum) { return Math.max(minimum, Math.min(maximum, value)); }
    public static long clampLong(long value, long minimum, long maximum) { return Math.max(minimum, Math.min(maximum, value)); }

    public static IntGrid createIntGrid(int width, int height) { return new IntGrid(width, height); }

    /**
     * A grid of the source's width with size rows: the source's rows that fit are copied, added rows
     * are 0.
     */
    public static IntGrid resizeGrid(IntGrid source, int size) {
        IntGrid grid = new IntGrid(source.getWidth(), size);
        // Copies min(size, source height) rows: shrinking from 4 rows to 2 keeps rows 0 and 1, and
        // growing to 6 leaves rows 4 and 5 at 0.
        for (int y = 0; y < Math.min(size, source.getHeight()); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                grid.set(x, y, source.get(x, y));
            }
        }
        return grid;
    }

    public static NumberSeries createNumberSeries(int start, int size) { return new NumberSeries(start, size); }
}
