package app.enemy;

import app.menu.MainMenuScreen;

public class Mob extends MainMenuScreen {

    public Mob() {
        // Every mob starts paused.
        setPaused(true);
    }

}
