/*
 * Offers static conversions of byte, int, short and long arrays to strings, each forwarding
 * unchanged to the same-named static method of ArrayStringConverter, which this final class
 * extends.
 */
package app.util;

public final class ArrayStrings extends ArrayStringConverter {
    public static String bytesToString(byte[] bytes) {
        return ArrayStringConverter.bytesToString(bytes);
    }

    public static String intsToString(int[] ints) {
        return ArrayStringConverter.intsToString(ints);
    }

    public static String shortsToString(short[] shorts) {
        return ArrayStringConverter.shortsToString(shorts);
    }

    public static String longsToString(long[] longs) {
        return ArrayStringConverter.longsToString(longs);
    }
}
