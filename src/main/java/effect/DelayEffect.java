/*
 * Invisible node that counts its frames down by Settings.frameStep and marks itself finished at
 * zero. Example: 30 frames finish on the 30th update at frameStep 1, or on the 15th at frameStep
 * 2.
 */
package effect;

import app.util2.Settings;
import scene.SceneNode;

/**
 * Shows nothing and finishes after the given number of frames; the board waits for it.
 */
public class DelayEffect extends SceneNode {

	private float frames;

	public DelayEffect(int frames) {
		this.frames = frames;
	}

	@Override
	public void update() {
		super.update();
		frames -= Settings.frameStep;
		if (frames <= 0) markFinished();
	}
}
