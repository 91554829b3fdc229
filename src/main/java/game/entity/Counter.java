package game.entity;

import app.screen.HomeScreen;

/**
 * A home screen with a count in status 1023, seeded from initialCount.
 */
public class Counter extends HomeScreen {

	public Counter(int initialCount) {
		super();
		addStatus(1022);
		setStatus(1023, initialCount);
	}

}
