package app.menu;

import game.actor.PlayerActor;

public class MobBase extends PlayerActor {
	
	
	/* Constructor */
	
	public MobBase() {
		// Status 1019 is added once, at construction.
		addStatus(1019);
	}
}
