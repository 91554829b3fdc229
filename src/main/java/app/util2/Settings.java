package app.util2;

public class Settings {

	/**
	 * Frames of 1/60 s that the last frame took (at most 15); timers and animations advance by it.
	 * LevelIntroDialog also steps its countdown and scroll by it.
	 */
	public static float frameStep = 1;
	
	/**
	 * Height in pixels kept free at the bottom for the banner ad; 0 without a banner.
	 */
	public static int bannerHeight = 0;
	
	public static boolean soundOn = true;
	
	/**
	 * Batch flushes and shader switches in the current frame; MainGame resets it every frame.
	 */
	public static int batchFlushes = 0;
	
	/**
	 * Screen size in pixels, set when rendering starts. The width also scales the LevelIntroDialog
	 * scroll speed, so 0 means no scrolling.
	 */
	public static int screenWidth = 0;
	
	public static int screenHeight = 0;
}
