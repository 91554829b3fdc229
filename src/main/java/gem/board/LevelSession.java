/*
 * Builds three boosters for one level and hands them out by index; only the one built from the
 * constructor's moves count limits play.
 */
package gem.board;

import booster.Booster;

/**
 * The counts one level spends: booster 0 the hammer, 1 the moves, 2 the swap.
 */
public class LevelSession {

	private Booster[] boosters;

	public LevelSession(int moves) {
		boosters = new Booster[] { new Booster(0, 0), new Booster(moves, -1), new Booster(0, 1) };
	}

	public Booster getBooster(int index) {
		// The index must be 0 to 2, or the array access throws.
		return boosters[index];
	}

	/**
	 * The count that limits the level, and whose rest turns into bonus gems when it is won.
	 */
	public Booster getActiveBooster() {
		return boosters[1];
	}
}
