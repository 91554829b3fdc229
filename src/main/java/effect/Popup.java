/*
 * Label showing "+value" centred on a board tile. It rises every frame, fades, and marks itself
 * finished at alpha 0.
 */
package effect;

import app.context.GameContext;
import app.text.Fonts;
import app.util2.Settings;
import ui.label.Label;

/**
 * "+value" over a board tile that rises and fades out. big uses the large font.
 */
public class Popup extends Label {

	private float time = 0;

	public Popup(int value, int tileX, int tileY, boolean big) {
		super(big ? Fonts.mainLarge : Fonts.mainMediumBold, "+" + value);
		float size = GameContext.getInstance().tileSize;
		// Tile centre minus half the label size centres the text: tile 2 with tileSize 64 and
		// width 40 puts x at 140.
		setRawPosition((tileX + 0.5f) * size - getWidth() / 2, (tileY + 0.5f) * size - getHeight() / 2);
		setColorRgba(0xFFE066FF);
	}

	@Override
	public void update() {
		super.update();
		time += Settings.frameStep;
		translateY(-GameContext.getInstance().tileSize * 0.01f * Settings.frameStep);
		// It rises at full alpha for 30 frames, then loses 0.05 alpha per frame, so it finishes
		// about 20 frames later at frameStep 1.
		if (time > 30) setAlpha(getAlpha() - 0.05f * Settings.frameStep);
		if (getAlpha() <= 0) markFinished();
	}
}
