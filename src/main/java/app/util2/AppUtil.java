/*
 * Static helpers shared across the app. They keep one Preferences reference, format elapsed
 * seconds as text, and measure point distance. They also test rectangle overlap, including a hit
 * test against the current libGDX input position.
 */
package app.util2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class AppUtil {

	private static Preferences preferences;
	
	public static void flushPreferences() {
		// After a flush the reference is cleared, so getPreferences returns null until
		// setPreferences runs again. A failing flush is printed, not rethrown.
		try {
			if(preferences != null) {
				preferences.flush();
			}
			preferences = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Distance between two points
	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
	}

	public static Preferences getPreferences() {
		return preferences;
	}
	
	//Returns elapsed time with the format HH:MM:SS
	public static String formatHms(int elapsedTime) {
		// For 3725 the seconds are 5, the minutes 62 and the hours 1, and the minutes wrap to 2,
		// giving "01:02:05". Hours of 100 or more print with three digits.
		int secs = elapsedTime % 60;
		int mins = elapsedTime / 60;
		int hours = mins / 60;
		mins = mins % 60;
		return (hours < 10 ? "0" : "") + hours + ":" + (mins < 10 ? "0" : "") + mins + ":" + (secs < 10 ? "0" : "") + secs;
	}
	
	//Returns elapsed time with the format MM:SS
	public static String formatMs(int elapsedTime) {
		// Minutes do not wrap into hours here, so 3725 gives "62:05".
		int secs = elapsedTime % 60;
		int mins = elapsedTime / 60;
		return (mins < 10 ? "0" : "") + mins + ":" + (secs < 10 ? "0" : "") + secs;
	}

	//Checks the rectangle against a 1x1 area at the input position
	public static boolean overlapsTouch(float x, float y, float w, float h) {
		return AppUtil.rectsOverlap(x, y, w, h, Gdx.input.getX(), Gdx.input.getY(), 1, 1);
	}

	public static boolean rectsOverlap(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// The comparisons are strict, so rectangles that only share an edge do not overlap. For
		// example, x1 0 with w1 10 against x2 10 returns false.
		if (x1 >= x2 + w2)
			return false;
		if (x1 + w1 <= x2)
			return false;
		if (y1 >= y2 + h2)
			return false;
		if (y1 + h1 <= y2)
			return false;
		return true;
	}

	public static void setPreferences(Preferences preferences) {
		AppUtil.preferences = preferences;
	}
}
