/*
 * Gives the stored events as an iterable of Event or a subtype.
 */
package persistence;

import model.Event;

/**
 * Holds the events waiting to be uploaded.
 */
public interface EventStore {
    Iterable<? extends Event> loadEvents();
}
