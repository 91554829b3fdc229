/*
 * Holds one static clear method, callable without an instance.
 */
package state;

/**
 * Static state of the process, dropped with the activity's services.
 */
public class GlobalState {
    public static void clear() {
    }
}
