/*
 * Starts with status 1022 set and status 1023 holding the given initial count.
 */
package game.entity;

import app.screen.CounterBase;

public class Counter extends CounterBase {

	public Counter(int initialCount) {
		super();
		addStatus(1022);
		setStatus(1023, initialCount);
	}

}
