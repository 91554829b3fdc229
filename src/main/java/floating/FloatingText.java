/*
 * Large-font label centred on a screen fraction. It is held for its frame count, then faded by
 * 0.05 per frame until it marks itself finished.
 */
package floating;

import app.text.Fonts;
import app.util2.Settings;
import ui.label.Label;

/**
 * A line of text centred at (x, y) as fractions of the screen, shown for the given frames, then
 * faded out.
 */
public class FloatingText extends Label {

	private float frames;

	public FloatingText(String text, float x, float y, int frames) {
		super(Fonts.mainLarge, text);
		this.frames = frames;
		// Example: x 0.5 on a 1080-wide screen with a label 200 wide puts the left edge at 440.
		setRawPosition(x * Settings.screenWidth - getWidth() / 2, y * Settings.screenHeight - getHeight() / 2);
	}

	@Override
	public void update() {
		super.update();
		frames -= Settings.frameStep;
		if (frames < 0) setAlpha(getAlpha() - 0.05f * Settings.frameStep);
		if (getAlpha() <= 0) markFinished();
	}
}
