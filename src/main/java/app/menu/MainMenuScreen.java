package app.menu;

import game.actor.Piece;

public class MainMenuScreen extends Piece {
	
	
	/* Constructor */
	
	public MainMenuScreen() {
		// Status 1019 is added once, when the menu is constructed.
		addStatus(1019);
	}
}
