/*
 * Adapts an EventDispatcher to ErrorCallback. Plain errors go to the dispatcher's static
 * handleError with this owner, and errors that carry a message go through ErrorCallbackDefaults.
 */
package app.events;

import app.callback.ErrorCallback;
import app.callback.ErrorCallbackDefaults;

public final class ErrorListener implements ErrorCallback {

    public final EventDispatcher owner;

    public ErrorListener(EventDispatcher owner){
        this.owner = owner;
    }

    @Override
    public final void onError(Exception exc){
        EventDispatcher.handleError(owner, exc);
    }

    @Override
    public void onErrorWithMessage(Exception exc, String message) {
        ErrorCallbackDefaults.onErrorWithMessage(this, exc, message);
    }



}
