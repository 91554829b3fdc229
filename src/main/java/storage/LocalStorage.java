/*
 * Offers a static clear method, called without creating an instance.
 */
package storage;

/**
 * Static local data of the process, dropped with the activity's assets.
 */
public class LocalStorage {
    public static void clear() {
    }
}
