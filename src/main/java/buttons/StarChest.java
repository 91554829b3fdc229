/*
 * Draws a chest whose label counts up in update from the shown value towards the player's star
 * fill, capped at 15. isReady tells callers the count has caught up or the chest was opened.
 * playAnimation then switches it to the opened state, which freezes the count and shows the reward
 * text.
 */
package buttons;

import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.text.Fonts;
import app.util2.Settings;
import scene.SceneNode;
import ui.label.Label;

/**
 * Star chest: counts the star fill up to its current value (at most 15) and is ready once the count
 * has arrived; playAnimation opens it.
 */
public class StarChest extends SceneNode {

	private static final int CHEST_STARS = 15;

	private final Label counter;
	private float shown;
	private boolean opened = false;

	public StarChest(SceneNode parent, float size) {
		super(AtlasRegions.regionL);
		parent.addChild(this);
		fitWidth(size * 0.5f);
		// Starts at the current fill, so the count only animates when the fill rises after
		// construction.
		shown = Math.min(PlayerProgress.getInstance().getStarFill(), CHEST_STARS);
		counter = addLabel(Fonts.mainLarge, "", 0.5f, 1.1f);
		counter.setColorRgba(0x3a352fff);
		showCount();
	}

	private int target() {
		return Math.min(PlayerProgress.getInstance().getStarFill(), CHEST_STARS);
	}

	private void showCount() {
		counter.setText((int) shown + "/" + CHEST_STARS);
		counter.setCenterScaled(0.5f, 1.1f);
	}

	public boolean isReady() {
		return opened || (int) shown >= target();
	}

	public void playAnimation() {
		opened = true;
		setScale(1.15f);
		counter.setText("+300");
		counter.setCenterScaled(0.5f, 1.1f);
	}

	@Override
	public void update() {
		super.update();
		if (!opened && shown < target()) {
			// Rises 0.1 per frame at frameStep 1, so going from 10 to 15 takes 50 frames, and min
			// keeps it from passing the target.
			shown = Math.min(shown + 0.1f * Settings.frameStep, target());
			showCount();
		}
	}
}
