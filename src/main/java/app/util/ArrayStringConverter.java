/*
 * Static helpers that delegate to Arrays.toString for byte, int, short and long arrays, so {1, 2}
 * becomes "[1, 2]" and an empty array "[]".
 */
package app.util;

import java.util.Arrays;

/**
 * Writes arrays as "[a, b, c]" ("null" for a null array).
 */
public class ArrayStringConverter {
    /**
     * Protected, so only subclasses and the package can create an instance.
     */
    protected ArrayStringConverter() {
    }

    public static String bytesToString(byte[] bytes) {
        return Arrays.toString(bytes);
    }

    public static String intsToString(int[] ints) {
        return Arrays.toString(ints);
    }

    public static String shortsToString(short[] shorts) {
        return Arrays.toString(shorts);
    }

    public static String longsToString(long[] longs) {
        return Arrays.toString(longs);
    }
}
