/*
 * Shows its hints in the order they were added, one at a time. update adds the current hint as a
 * child and lets it update; after MIN_FRAMES, a tap removes the hint and advances shown. Once
 * shown passes the last hint, markFinished is called.
 */
package hint;

import app.util2.TouchInput;
import java.util.ArrayList;
import scene.SceneNode;

/* The hints of one tutorial step, shown one after another above the level; a tap dismisses the one on screen */
public class HintLayer extends SceneNode {
	// Frames a hint stays up before a tap can dismiss it, so the tap that opened the level does not skip it.
	private static final int MIN_FRAMES = 20;

	private final ArrayList<HintGraphic> hints = new ArrayList<HintGraphic>();
	private int shown = 0;
	private int frames = 0;


	/* Constructor */

	public HintLayer() {
		resetSizeToScreen();
	}


	public void addHint(HintGraphic hint) {
		hints.add(hint);
	}


	/* True once every hint has been dismissed (at once when there are none) */

	public boolean isComplete() {
		return shown >= hints.size();
	}


	/* Override of parent */

	@Override
	public void update() {
		if (isComplete()) {
			markFinished();
			return;
		}

		HintGraphic hint = hints.get(shown);
		if (!hasChild(hint)) {
			addChild(hint);
			// The frame count restarts for each new hint.
			frames = 0;
		}
		super.update();

		// The tap is used up here, so it does not reach the board under the hint.
		if (++frames > MIN_FRAMES && TouchInput.isJustPressed()) {
			removeChild(hint);
			shown++;
		}
		// Cleared on every frame, so taps during the first frames are dropped rather than kept for
		// later.
		TouchInput.clearJustPressed();

		if (isComplete()) {
			markFinished();
		}
	}
}
