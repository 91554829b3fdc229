/*
 * Registration contract: subscribe binds a handler to an event class and the executor it runs on.
 * The handler receives each event as a Published, whose get gives the payload object.
 */
package events;

import java.util.concurrent.Executor;

/**
 * Lets a component receive published events of one type on the executor it names.
 */
public interface Subscriber {
    void subscribe(Class<?> type, Executor executor, Handler handler);

    interface Handler {
        void handle(Published event);
    }

    /**
     * A published event; get returns its payload.
     */
    interface Published {
        Object get();
    }
}
