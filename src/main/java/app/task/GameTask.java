/*
 * A single run method with no arguments or result; any state it needs lives in the implementation.
 */
package app.task;

/**
 * A piece of work run once per frame (node updaters) or once from a queue.
 */
public interface GameTask {

	void run();
}
