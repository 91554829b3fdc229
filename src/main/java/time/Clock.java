package time;

/**
 * A time source; EventRuntime holds a wall clock and a monotonic one.
 */
public interface Clock {
}
