package analytics;

import app.player.PlayerProgress;

import app.screens.ScreenManager;

import app.scene.ShopScreen;

import ui.popup.PopupManager;

public class LevelState {

	public int worldIndex, levelIndex;

	public int turnCount = 0;

	/**
	 * Levels finished (won, lost or left) in this run; interstitials start once it is above zero.
	 */
	public int sessionCount = 0;
	
	private static LevelState instance;
	
	/**
	 * The next getInstance builds a fresh state at world 0, level 0.
	 */
	public static void reset() {
		instance = null;
	}
	
	public static LevelState getInstance() {
		if(instance == null) {
			instance = new LevelState();
		}
		return instance;
	}
	
	public int getScreenId() {
		// Every world except 0, and any unlisted level in world 0, opens screen 1, a level.
		int code = 1;
		if(worldIndex == 0) {
			switch (levelIndex) {
			case 0: code = 100; break;
			case 1: code = 101; break;
			case 3: code = 102; break;
			case 5: code = 113; break;
			case 8: code = 104; break;
			case 13: code = 122; break;
			case 21: code = 108; break;
			case 34: code = 106; break;
			case 49: code = 115; break;
			case 69: code = 110; break;
			}
		}
		return code;
	}
	
	public LevelState() {
		levelIndex = worldIndex = 0;
	}

	public void retryLevel() {
		enterLevel(worldIndex, levelIndex);
	}
	
	public void enterLevel(int world, int level) {
		if (PlayerProgress.getInstance().hasEnergy()) {
			// Energy is only held here; ResultDialog spends it if the level is lost.
			PlayerProgress.getInstance().holdEnergy();
			setLevel(world, level);
			// The level is opened on its screen.
			ScreenManager.getInstance().switchTo(getScreenId());
		} else {
			// With no energy, the shop opens and the level stays unchanged.
			PopupManager.getInstance().show(new ShopScreen());
		}
	}
	
	public void setLevel(int world, int level) {
		// The turn count restarts on every entry, retries included.
		turnCount = 0;
		worldIndex = world;
		levelIndex = level;
	}
	
}
