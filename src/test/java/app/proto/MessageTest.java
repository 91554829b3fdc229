/*
 * Checks that a Message assembled through its builders serialises to an exact expected byte
 * sequence, field by field. Unset fields add nothing, so an empty message gives no bytes at all.
 * It also checks that a built message stays fixed: later changes to its builder, or to a list
 * handed to a nested builder, must not show up in its encoding.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MessageTest {
    /**
     * Narrows each int to a byte, so values above 127 such as 0xAC can be written in the table as
     * unsigned numbers.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    /** Example: build a Message and encode it. */
    @Test
    public void builtMessageEncodesToTheWireBytesOfItsTags() {
        // The header's end is set before its start, yet the expected bytes put start first: the
        // output follows field order, not call order. The second entry is a Category with every
        // field at its default, and it still appears, as a zero-length entry.
        Message message = Message.newBuilder()
                .setHeader(Interval.newBuilder().setEnd(2).setStart(300).build())
                .addEntry(Category.newBuilder().setName("a").build())
                .addEntry(Category.newBuilder().build())
                .setOptions(Selection.newBuilder().setSpan(Range.newBuilder().setStart(3).setEnd(4).build()).build())
                .setLabel("x")
                .build();

        assertArrayEquals(bytes(
                0x0A, 5, 0x08, 0xAC, 0x02, 0x10, 2,          // 1 header: start 300 (two-byte varint), end 2
                0x12, 3, 0x0A, 1, 'a',                       // 2 entry: name "a"
                0x12, 0,                                     // 2 entry: all defaults, empty
                0x1A, 6, 0x0A, 4, 0x08, 3, 0x10, 4,          // 3 options: span 3..4
                0x22, 1, 'x'),                               // 4 label
                message.toByteArray());
        assertArrayEquals(new byte[0], Message.newBuilder().build().toByteArray());
    }

    @Test
    public void builtMessagesKeepTheirEntriesWhenTheBuilderOrItemListChangesLater() {
        List<Item> items = new ArrayList<>();
        Category category = Category.newBuilder().setItems(items).build();
        // The item is added after the Category was built. The expected encoding has no items, so
        // the build must not keep reading the caller's list.
        items.add(new Item());
        Message.MessageBuilder builder = Message.newBuilder().addEntry(category);
        Message first = builder.build();
        // Adding a second entry to the same builder and building again must leave `first` with its
        // one entry.
        builder.addEntry(Category.newBuilder().build()).build();

        assertArrayEquals(bytes(0x12, 0), first.toByteArray());   // one entry, with no items
    }
}
