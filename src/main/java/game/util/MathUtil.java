/*
 * Every method returns the result of its same-named MathBase counterpart, except createVector2,
 * which goes through Vector2Factory. No argument is checked or changed here, so ranges and null
 * handling are those of the callees.
 */
package game.util;

/**
 * @brief Helper that forwards to the static methods of MathBase and Vector2Factory.
 */
public final class MathUtil extends MathBase {

    public static Vector2 createVector2(float x, float y) { return Vector2Factory.createVector2(x, y); }

    /**
     * Calls name MathBase explicitly because these static methods hide the inherited ones with the
     * same signature, and an unqualified call would recurse into itself.
     */
    public static float minFloat(float a, float b) { return MathBase.minFloat(a, b); }
    public static int minInt(int a, int b) { return MathBase.minInt(a, b); }
    public static long minLong(long a, long b) { return MathBase.minLong(a, b); }

    public static float maxFloat(float a, float b) { return MathBase.maxFloat(a, b); }
    public static int maxInt(int a, int b) { return MathBase.maxInt(a, b); }
    public static long maxLong(long a, long b) { return MathBase.maxLong(a, b); }

    /**
     * All four clamp overloads take value, minimum, maximum in that order and pass them through
     * unchanged.
     */
    public static double clampDouble(double value, double minimum, double maximum) { return MathBase.clampDouble(value, minimum, maximum); }
    public static float clampFloat(float value, float minimum, float maximum) { return MathBase.clampFloat(value, minimum, maximum); }
    public static int clampInt(int value, int minimum, int maximum) { return MathBase.clampInt(value, minimum, maximum); }
    public static long clampLong(long value, long minimum, long maximum) { return MathBase.clampLong(value, minimum, maximum); }

    public static IntGrid createIntGrid(int width, int height) { return MathBase.createIntGrid(width, height); }
    /**
     * Takes a single size, unlike createIntGrid's separate width and height.
     */
    public static IntGrid resizeGrid(IntGrid source, int size) { return MathBase.resizeGrid(source, size); }
    public static NumberSeries createNumberSeries(int start, int size) { return MathBase.createNumberSeries(start, size); }
}
