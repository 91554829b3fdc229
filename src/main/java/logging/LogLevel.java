/*
 * Orders levels by declaration, so a filter only compares ordinals.
 */
package logging;

/**
 * Log levels from the most to the least verbose.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR;

    /**
     * Whether a message of the given level passes when this is the current level.
     */
    public boolean accepts(LogLevel messageLevel) {
        // Example: INFO accepts ERROR, since 4 >= 2, but not DEBUG, since 1 < 2.
        return messageLevel.ordinal() >= ordinal();
    }
}
