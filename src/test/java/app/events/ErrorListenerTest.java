/*
 * Checks that an ErrorListener built over an EventDispatcher delivers both of its error calls to
 * the callbacks registered on that dispatcher.
 */
package app.events;

import static org.junit.Assert.*;

import app.callback.ErrorCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ErrorListenerTest {
    /** Example: a dispatcher's ErrorListener handed to an operation reports its errors to the dispatcher. */
    @Test
    public void errorsReachTheOwningDispatchersCallbacks() {
        List<Exception> received = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.addErrorCallback(new ErrorCallback() {
            @Override public void onError(Exception exc) { received.add(exc); }
            // Calling fail() here means the test passes only if the message variant also arrives
            // through onError, never through onErrorWithMessage.
            @Override public void onErrorWithMessage(Exception exc, String message) { fail(); }
        });
        ErrorListener listener = new ErrorListener(dispatcher);
        Exception failure = new IllegalStateException("offline");

        listener.onError(failure);
        listener.onErrorWithMessage(failure, "while loading");

        assertSame(failure, received.get(0));
        // The message call arrives as a new exception that carries the given text and wraps the
        // original as its cause.
        assertEquals("while loading", received.get(1).getMessage());
        assertSame(failure, received.get(1).getCause());
    }
}
