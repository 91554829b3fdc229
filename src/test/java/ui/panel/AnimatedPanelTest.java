/*
 * Checks AnimatedPanel's life on a bare 800x600 screen node: it fades in over updates, runs its
 * logic once per update, closes on its ok button and removes itself. Panel counts runLogic calls
 * so the test can see when logic stops.
 */
package ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.graphics.AtlasRegions;

import org.junit.BeforeClass;
import org.junit.Test;

import testing.GdxTestSupport;
import scene.SceneNode;
import ui.bubble.TextBubble;

public class AnimatedPanelTest {

	static class Panel extends AnimatedPanel {
		int logicRuns;
		TextBubble ok;

		Panel() {
			super(0.8f, 0.9f);
			ok = addButton(0.35f, 0.85f);
		}

		@Override
		protected void runLogic() {
			logicRuns++;
		}
	}

	@BeforeClass
	public static void host() throws Exception {
		GdxTestSupport.init(800, 600);
		// Fills AtlasRegions' fields so the panel and its button have regions to use.
		GdxTestSupport.fillRegions(AtlasRegions.class);
	}

	@Test
	public void fadesInRunsClosesOnOkAndIsRemoved() {
		SceneNode screen = new SceneNode();
		screen.setSize(800, 600);
		Panel panel = new Panel();
		screen.addChild(panel);

		assertEquals(0f, panel.getAlpha(), 0f);
		// 25 updates take the alpha from 0 to exactly 1, and logic already runs during the fade.
		for (int i = 0; i < 25; i++) screen.update();
		assertEquals(1f, panel.getAlpha(), 0f);
		assertTrue(panel.logicRuns > 0);

		int runs = panel.logicRuns;
		screen.update();
		// Once shown, each update runs the logic exactly once.
		assertEquals(runs + 1, panel.logicRuns);
		assertFalse(panel.isFinished());

		GdxTestSupport.press((int) panel.ok.getCenterX(), (int) panel.ok.getCenterY());
		screen.update();
		GdxTestSupport.release();
		// Capped at 25 updates so a panel that never leaves fails the assertion instead of looping
		// forever.
		for (int i = 0; i < 25 && screen.hasChild(panel); i++) screen.update();
		assertFalse(screen.hasChild(panel));
		assertTrue(panel.isFinished());
		// runs + 2 is the earlier update plus the tap's update; no logic runs while the panel
		// fades out.
		assertEquals(runs + 2, panel.logicRuns);
	}

	@Test
	public void finishedBeforeFadingInStillCloses() {
		SceneNode screen = new SceneNode();
		Panel panel = new Panel();
		screen.addChild(panel);
		// finish() before any fade-in update still removes the panel on the next update.
		panel.finish();
		screen.update();
		assertFalse(screen.hasChild(panel));
		assertTrue(panel.isFinished());
	}
}
