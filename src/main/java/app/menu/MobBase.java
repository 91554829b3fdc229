package app.menu;

import game.actor.PlayerActor;

public class MainMenuScreen extends PlayerActor {
	
	
	/* Constructor */
	
	public MainMenuScreen() {
		// Status 1019 is added once, when the menu is constructed.
		addStatus(1019);
	}
}
