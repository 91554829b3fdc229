/*
 * Base for a named start-up step that counts as done once its condition holds or its timeout has
 * passed. start stamps the start time and then runs onInitialize, and poll measures from that
 * stamp, so start must come first. Before start the stamp is 0, which makes poll report a timeout
 * at once. poll logs the duration only the first time the condition holds.
 */
package ads;

public abstract class TimedInitializer {
    private String name;
    private long startTime;
    private int timeoutMillis;
    private boolean initialized;

    protected TimedInitializer(String name, int timeoutMillis) {
        this.name = name;
        this.timeoutMillis = timeoutMillis;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        onInitialize();
        System.out.println("START INITIALIZE " + name);
    }

    // Done once the condition holds or the timeout has passed.
    public boolean poll() {

        if (checkCondition() && !initialized) {
            float durationSeconds = (System.currentTimeMillis() - startTime) / 1000f;
            System.out.println("INITIALIZED " + name + " FOR " + durationSeconds);
            initialized = true;
        }

        // Strictly greater, so the step is not timed out at exactly timeoutMillis.
        boolean timedOut = System.currentTimeMillis() - startTime > timeoutMillis;

        if (timedOut) {
            System.out.println("INITIALIZER " + name + " TIMEOUT");
        }

        return checkCondition() || timedOut;
    }

    protected abstract boolean checkCondition();

    protected abstract void onInitialize();
}
