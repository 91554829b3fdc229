package app.util2;

public class Settings {

	/**
	 * uiScale also serves as the per-tick step in LevelIntroDialog, for both the countdown and the
	 * scroll.
	 */
	public static float uiScale = 1;
	
	public static int frameCount = 0;
	
	public static boolean soundOn = true;
	
	public static int coins = 0;
	
	/**
	 * Difficulty scales the LevelIntroDialog scroll speed, so 0 means no scrolling.
	 */
	public static int difficulty = 0;
	
	public static int highScore = 0;
}
