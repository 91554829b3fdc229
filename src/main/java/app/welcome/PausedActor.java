package app.welcome;

import game.actor.PlayerActor;

public class PausedActor extends PlayerActor {
	
	
	/* Constructor */
	
	public PausedActor() {
		// Starts paused; nothing in this class ever unpauses it.
		setPaused(true);
	}
}
