/*
 * Generic callback whose single method receives each new value of type T.
 */
package constraints;

/**
 * Told the tracked value when a listener is added and whenever it changes.
 */
public interface ConstraintListener<T> {
    void onStateChanged(T state);
}
