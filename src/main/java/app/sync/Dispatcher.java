/*
 * A single-method interface that receives each event together with its attempt number.
 */
package app.sync;

import model.Event;

/**
 * Sends one event; attempt counts from 1.
 */
public interface Dispatcher {
    void dispatch(Event event, int attempt);
}
