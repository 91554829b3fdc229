/*
 * Wraps a name string as a key, and DEFAULT is one shared instance. No equals is defined, so two
 * keys with the same name are still different objects.
 */
package app.factory;

/**
 * Names the kind of result made from an input.
 */
public final class ResultKey {
    /** The key of results made without one. */
    public static final ResultKey DEFAULT = new ResultKey("default");

    private final String name;

    public ResultKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
