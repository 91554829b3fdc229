/*
 * Passes each reported exception to every registered error callback, in registration order. The
 * copy-on-write list lets callbacks be added while handleError loops, and that loop goes over the
 * list as it stood when it began.
 */
package app.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.ErrorCallback;

/**
 * Passes the errors reported to it on to every registered error callback.
 */
public class EventDispatcher {
    private final List<ErrorCallback> errorCallbacks = new CopyOnWriteArrayList<>();

    public void addErrorCallback(ErrorCallback callback) {
        errorCallbacks.add(callback);
    }

    /**
     * Reports an error caught on the owner's behalf, such as by its ErrorListener.
     */
    static void handleError(EventDispatcher owner, Exception exc) {
        for (ErrorCallback callback : owner.errorCallbacks) {
            callback.onError(exc);
        }
    }
}
