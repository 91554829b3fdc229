/*
 * Serialises objects by reflection. encode collects the public getters marked with ProtoField,
 * sorts them by tag, invokes each one and passes the values to writeField. writeField writes a key
 * varint (the tag shifted left three bits plus the wire type), then either a varint payload or a
 * length prefix and bytes, recursing into encode for nested objects. The result is one byte array
 * with no outer length.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import schema.ProtoField;

/**
 * Encodes an object to protobuf (proto3) wire bytes from its getters tagged with ProtoField, in tag
 * order: int and long as varints, String as UTF-8, List as a repeated field, any other object as a
 * nested message. Fields holding their default (0, "", null) are left out.
 */
public final class ProtoEncoder {
    private static final int VARINT = 0;
    private static final int LENGTH_DELIMITED = 2;

    private ProtoEncoder() {
    }

    public static byte[] encode(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Method> getters = new ArrayList<>();
        for (Method method : message.getClass().getMethods()) {
            if (method.isAnnotationPresent(ProtoField.class)) {
                getters.add(method);
            }
        }
        // Sorting fixes the field order whatever order getMethods returns.
        getters.sort(Comparator.comparingInt(m -> m.getAnnotation(ProtoField.class).tag()));
        for (Method getter : getters) {
            Object value;
            try {
                value = getter.invoke(message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read " + getter, e);
            }
            int tag = getter.getAnnotation(ProtoField.class).tag();
            // Each element goes out under the same tag without the default check, so a 0 inside a
            // list is still written, while an empty list writes nothing.
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    writeField(out, tag, element);
                }
            } else if (!isDefault(value)) {
                writeField(out, tag, value);
            }
        }
        return out.toByteArray();
    }

    private static boolean isDefault(Object value) {
        // A nested object never counts as default, so one whose fields are all default is still
        // written as a zero-length field.
        return value == null
                || (value instanceof Number && ((Number) value).longValue() == 0)
                || (value instanceof String && ((String) value).isEmpty());
    }

    private static void writeField(ByteArrayOutputStream out, int tag, Object value) {
        if (value instanceof Long || value instanceof Integer) {
            // Tag 1 as a varint field gives the key 1 << 3 | 0 = 0x08. A length-delimited tag 2
            // gives 0x12.
            writeVarint(out, (long) tag << 3 | VARINT);
            // A negative int is sign-extended to a long and so takes ten bytes.
            writeVarint(out, ((Number) value).longValue());
            return;
        }
        byte[] bytes = value instanceof String
                ? ((String) value).getBytes(StandardCharsets.UTF_8)
                : encode(value);
        writeVarint(out, (long) tag << 3 | LENGTH_DELIMITED);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Seven bits per byte, low bits first, with the high bit set while more follow: 300
        // becomes 0xAC 0x02. The unsigned shift lets negative values end after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
