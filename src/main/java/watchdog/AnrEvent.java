/*
 * Uses the main thread's stack in place of the constructing thread's own, with the timeout in the
 * message.
 */
package watchdog;

/**
 * An application-not-responding report: the main thread's stack at the time it did not answer.
 */
public class AnrEvent extends Error {
    public AnrEvent(Thread mainThread, long timeoutMillis) {
        super("Main thread did not answer within " + timeoutMillis + " ms");
        setStackTrace(mainThread.getStackTrace());
    }
}
