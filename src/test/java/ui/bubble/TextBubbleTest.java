/*
 * Checks that a TextBubble runs its callback once per press inside it, never for a held finger, a
 * press outside or while paused, using GdxTestSupport's press and release to fake the input read
 * on each update.
 */
package ui.bubble;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import testing.GdxTestSupport;

public class TextBubbleTest {

	@BeforeClass
	public static void host() {
		GdxTestSupport.init(800, 600);
	}

	@Test
	public void runsItsCallbackOncePerTap() {
		int[] runs = new int[1];
		TextBubble button = new TextBubble(GdxTestSupport.region(4, 2));
		button.fitWidth(0.25f);
		button.setRawPosition(100, 100);
		button.setCallback(() -> runs[0]++);

		GdxTestSupport.press(150, 120);
		button.update();
		assertEquals(1, runs[0]);
		// After a tap the button shows pressed at an alpha near 0.4.
		assertEquals(0.4f, button.getAlpha(), 0.06f);
		// The finger stays down on the next frames: no new tap.
		GdxTestSupport.release();
		button.update();
		button.update();
		assertEquals(1, runs[0]);

		// A tap outside the button does nothing; the next tap on it runs the callback again.
		GdxTestSupport.press(700, 500);
		button.update();
		GdxTestSupport.release();
		GdxTestSupport.press(110, 110);
		button.update();
		GdxTestSupport.release();
		assertEquals(2, runs[0]);

		// Paused, the button ignores a press inside it.
		button.setPaused(true, true);
		GdxTestSupport.press(110, 110);
		button.update();
		GdxTestSupport.release();
		assertEquals(2, runs[0]);
	}
}
