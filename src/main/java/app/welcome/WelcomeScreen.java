package app.welcome;

import game.actor.Piece;

public class WelcomeScreen extends Piece {
	
	
	/* Constructor */
	
	public WelcomeScreen() {
		// Starts paused; nothing in this class ever unpauses it.
		setPaused(true);
	}
}
