/*
 * isSet reads the id's tutorial-done entry from the PlayerProgress singleton and, when asked to
 * mark, writes it, still returning the value it read before the write.
 */
package progress;

import app.player.PlayerProgress;

/* One-time flags, kept in the player's saved tutorial list under ids no step uses (16, 19) */
public class ProgressFlags {


	/* Whether the flag was set before this call; with mark it is set now, so later calls answer true */

	public static boolean isSet(int id, boolean mark) {
		PlayerProgress progress = PlayerProgress.getInstance();
		boolean set = progress.isTutorialDone(id);

		if (mark && !set) {
			progress.setTutorialDone(id);
		}
		return set;
	}
}
