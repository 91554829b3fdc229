/*
 * A Piece whose only difference is that its paused flag starts set.
 */
package app.welcome;

import game.actor.Piece;

public class PausedActor extends Piece {
	
	
	/* Constructor */
	
	public PausedActor() {
		// Starts paused; nothing in this class ever unpauses it.
		setPaused(true);
	}
}
