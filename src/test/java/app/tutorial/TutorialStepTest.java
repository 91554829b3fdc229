/*
 * Opens every tutorial step in turn on one running game. Each step is opened from the map, or else
 * switched to directly by its screen id. For each step the test checks that it is marked done,
 * that input only removes hints until the hints are gone, and that a scripted swap then scores. At
 * the end it checks the three hammers granted, flag 16, and that a finished step's level opens as
 * a plain level. In STEPS, a row longer than four values scripts a board.
 */
package app.tutorial;

import static org.junit.Assert.*;

import analytics.LevelState;
import app.game.GameScreen;
import app.player.PlayerProgress;
import app.player2.GemPiece;
import app.screens.ScreenManager;
import game.actor.Cell;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import progress.ProgressFlags;
import scene.GameSession;
import scene.SceneNode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TutorialStepTest {
	// step, world-0 level, 1 if the map opens the step from that level (else it is reached by its screen id over
	// it), hints; then for a scripted board the gem to move and the gem to swap it with (x, y, colour each)
	private static final int[][] STEPS = {
		{0, 0, 1, 3, 4, 2, 0, 3, 2, 1}, {1, 1, 1, 3, 3, 2, 0, 3, 3, 1}, {2, 3, 1, 2, 2, 1, 0, 2, 2, 1}, {13, 5, 1, 3},
		{4, 8, 1, 1}, {22, 13, 1, 1}, {8, 21, 1, 2}, {6, 34, 1, 1}, {15, 49, 1, 2}, {10, 69, 1, 3, 3, 4, 1, 3, 3, 2},
		{3, 2, 0, 1, 3, 0, 0, 3, 1, 1}, {5, 10, 0, 2}, {7, 7, 0, 2}, {9, 9, 0, 2}, {11, 6, 0, 1},
		{14, 29, 0, 3, 4, 3, 0, 3, 3, 1}, {17, 2, 0, 2}, {18, 2, 0, 2}, {20, 30, 0, 4}, {21, 2, 0, 2}, {23, 15, 0, 3},
		{24, 15, 0, 2}};

	private GameSession game;

	@Test
	public void eachStepScriptsItsBoardKeepsInputOffUntilItsHintsAreTappedAwayAndRunsOnce() {
		game = GameSession.start();
		// Records the hammer count before any step, so the +3 at the end counts only what the
		// steps granted.
		int hammers = PlayerProgress.getInstance().getItem(0);

		for (int[] s : STEPS) {
			String name = "step " + s[0];
			// A step's screen id is 100 plus its step number, so step 13 is expected at screen
			// 113.
			TutorialStep step = (TutorialStep) open(s[1], s[2] == 1, 100 + s[0]);
			// The step is marked done as soon as it opens, before any hint is tapped.
			assertTrue(name, PlayerProgress.getInstance().isTutorialDone(s[0]));
			boolean scripted = s.length > 4;
			GemPiece first = scripted ? gem(step, s[4], s[5], s[6], name) : null;
			GemPiece second = scripted ? gem(step, s[7], s[8], s[9], name) : null;

			// Each tap (on the scripted gems in turn, else mid-board) takes one hint away; the board does not move.
			for (int taps = 0; taps < s[3]; taps++) {
				assertFalse(name, step.hintLayer.isComplete());
				// Scripted steps alternate taps on the first and second gem, starting with the
				// first. Other steps tap cell (2, 2) each time.
				Cell cell = !scripted ? step.getCellAt(2, 2) : taps % 2 == 0 ? step.getCellAt(s[4], s[5]) : step.getCellAt(s[7], s[8]);
				game.frames(22).tap(cell.getTile());
				if (scripted) {
					assertSame(name, first, step.getCellAt(s[4], s[5]).getPiece());
					assertSame(name, second, step.getCellAt(s[7], s[8]).getPiece());
				}
			}
			assertTrue(name, step.hintLayer.isComplete());
			// isComplete turns true with the last tap, but isFinished needs two more frames.
			game.frames(2);
			assertTrue(name, step.hintLayer.isFinished());

			// Then the level plays on: the scripted swap makes its line.
			if (scripted) {
				// The 120 frames let the swap, the match and the scoring play out before the score
				// is read.
				game.tap(first).tap(second).frames(120);
				assertTrue(name, step.getTotalScore() > 0);
			}
		}
		assertEquals(hammers + 3, PlayerProgress.getInstance().getItem(0));
		assertTrue(ProgressFlags.isSet(16, false));

		// A done step is not shown again: its level opens as a plain level.
		assertFalse(open(0, true, 100) instanceof TutorialStep);
	}

	/**
	 * The map path refills energy first, because entering a level with no energy opens the shop
	 * instead. The other path sets the level and switches straight to the screen id. Either way,
	 * the method waits up to 100 frames for a GameScreen with that id, and then asserts the id.
	 */
	private GameScreen open(int level, boolean map, int id) {
		game.onGl(() -> {
			if (!map) {
				LevelState.getInstance().setLevel(0, level);
				ScreenManager.getInstance().switchTo(id);
			}
			else {
				PlayerProgress.getInstance().refillEnergy();
				LevelState.getInstance().enterLevel(0, level);
			}
		});
		for (int i = 0; i < 100 && !(game.screen() instanceof GameScreen && game.screenId() == id); i++)
			game.frames(1);
		assertEquals(id, game.screenId());
		return (GameScreen) game.screen();
	}

	/**
	 * Checks that the piece at (x, y) has the expected colour variant. The cast fails if that cell
	 * holds anything other than a GemPiece.
	 */
	private static GemPiece gem(TutorialStep step, int x, int y, int colour, String name) {
		SceneNode piece = step.getCellAt(x, y).getPiece();
		assertEquals(name, colour, ((GemPiece) piece).getVariant());
		return (GemPiece) piece;
	}
}
