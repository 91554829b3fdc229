/*
 * Static helper that lets ErrorCallback implementations route onErrorWithMessage into onError.
 */
package app.callback;

/**
 * The shared behaviour of ErrorCallback implementations.
 */
public final class ErrorCallbackDefaults {
    private ErrorCallbackDefaults() {
    }

    /**
     * Reports the error through onError; a message is kept as a new Exception with the error as
     * its cause.
     */
    public static void onErrorWithMessage(ErrorCallback callback, Exception exc, String message) {
        // A null message passes exc through unchanged. Otherwise, for example, (io, "upload")
        // reaches onError as Exception("upload") whose getCause() is io.
        callback.onError(message == null ? exc : new Exception(message, exc));
    }
}
