/*
 * Maps a numeric screen id to a new BaseScreen on every call, so nothing is cached or reused. Ids
 * of 100 and above become a tutorial step, which is checked against PlayerProgress before any
 * tutorial class is built. The rest go through a fixed switch.
 */
package core;

import app.screens.BaseScreen;

/**
 * Builds the screen for a ScreenManager id: 1 a level, 2 the level map, 10 the test board,
 * 100+n tutorial step n.
 */
public class ScreenFactory {

	public static BaseScreen createScreen(int id) {
		// Example: id 105 becomes step 5, a PairedHintStep unless step 5 is already done.
		if (id >= 100)
			return createTutorial(id - 100);
		switch (id) {
		case 1: return new app.game.GameScreen();
		case 2: return new app.level.LevelScene();
		case 10: return new app.game.PuzzleGame();
		default:
			// Any id below 100 other than 1, 2 and 10 throws, unlike an unknown tutorial step.
			throw new IllegalArgumentException("No screen with id " + id);
		}
	}

	/* Tutorial step n; a step already done gives the plain level, so it is not shown twice */
	private static BaseScreen createTutorial(int step) {
		if (app.player.PlayerProgress.getInstance().isTutorialDone(step))
			return new app.game.GameScreen();
		switch (step) {
		case 0: return new app.tutorial.ThreeTargetStep();
		case 1: return new app.tutorial.OverlayStep();
		case 2: return new app.tutorial.DualRouteStep();
		case 3: return new app.tutorial.BranchStep();
		case 4: return new app.tutorial.PulseHintStep();
		case 5: return new app.tutorial.PairedHintStep();
		case 6: return new app.tutorial.SingleArrowStep();
		case 7: return new app.tutorial.MultiTileHintStep();
		case 8: return new app.tutorial.GridHintStep();
		case 9: return new app.tutorial.ListHintStep();
		case 10: return new app.tutorial.RouteHintStep();
		case 11: return new app.tutorial.IconPulseStep();
		case 13: return new app.tutorial.TripleTextStep();
		case 14: return new app.tutorial.RouteBranchStep();
		case 15: return new app.tutorial.ConditionalHintStep();
		case 17: return new app.tutorial.DoubleTextStep();
		case 18: return new app.tutorial.ConditionalRouteStep();
		case 20: return new app.tutorial.QuadArrowStep();
		case 21: return new app.tutorial.TwoTileStep();
		case 22: return new app.tutorial.SingleTextStep();
		case 23: return new app.tutorial.TripleArrowStep();
		case 24: return new app.tutorial.DoubleArrowStep();
		// Steps with no case here, such as 12, 16, 19 or 25 and above, fall back to the plain
		// level.
		default: return new app.game.GameScreen();
		}
	}
}
