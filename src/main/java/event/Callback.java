/*
 * Single method with no arguments or result, so a lambda can serve as the tap action.
 */
package event;

/**
 * Action run when a button is tapped.
 */
public interface Callback {

	void run();
}
