/*
 * Checks ArrayStrings' text for byte, int, short and long arrays, including an empty array and
 * null.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayStringsTest {
    /** Example: each array type written as text. */
    @Test
    public void eachArrayTypeIsWrittenAsItsElements() {
        assertEquals("[1, -2]", ArrayStrings.bytesToString(new byte[] {1, -2}));
        assertEquals("[3]", ArrayStrings.intsToString(new int[] {3}));
        assertEquals("[]", ArrayStrings.shortsToString(new short[0]));
        assertEquals("[9000000000]", ArrayStrings.longsToString(new long[] {9000000000L}));
        // A null array gives the text "null" rather than throwing.
        assertEquals("null", ArrayStrings.intsToString(null));
    }
}
