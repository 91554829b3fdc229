/*
 * Error listener with a plain form and a form that carries a message.
 */
package app.callback;

/**
 * Receives the errors of an operation.
 */
public interface ErrorCallback {
    void onError(Exception exc);

    void onErrorWithMessage(Exception exc, String message);
}
