package app.menu;

import game.actor.Piece;

public class MobBase extends Piece {
	
	
	/* Constructor */
	
	public MobBase() {
		// Status 1019 is added once, at construction.
		addStatus(1019);
	}
}
