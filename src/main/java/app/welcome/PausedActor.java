package app.welcome;

import game.actor.PlayerActor;

public class WelcomeScreen extends PlayerActor {
	
	
	/* Constructor */
	
	public WelcomeScreen() {
		// Starts paused; nothing in this class ever unpauses it.
		setPaused(true);
	}
}
