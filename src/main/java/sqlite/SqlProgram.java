/*
 * Gives one bind method for each kind of parameter value (null, integer, floating point, text,
 * bytes), plus close to release the program.
 */
package sqlite;

/**
 * A compiled SQL program whose ? parameters are bound by one-based index.
 */
public interface SqlProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void close();
}
