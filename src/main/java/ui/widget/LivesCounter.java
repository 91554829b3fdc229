/*
 * Adds itself to parent, places an energy icon and a white count label, and rewrites the count
 * only when the value differs from shown. The value is -1 for unlimited energy and otherwise the
 * energy itself. update runs the node's own update first, then the refresh, then the tap check.
 */
package ui.widget;

import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.scene.RewardScreen;
import app.text.Fonts;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import scene.SceneNode;
import ui.label.Label;
import ui.popup.PopupManager;
import ui.slider.LifeTimerLabel;

/**
 * Lives counter: a heart with the player's energy, refreshed every update ("∞" while energy is
 * unlimited). With opensRewards set, a tap on it opens the energy offers.
 */
public class LivesCounter extends SceneNode {

	private final Label countLabel;
	private final boolean opensRewards;
	/**
	 * -2 matches no value that refresh can produce, so the first refresh always writes the label.
	 */
	private int shown = -2;

	public LivesCounter(SceneNode parent, float size, boolean opensRewards) {
		setRegion(AtlasRegions.regionB);
		parent.addChild(this);
		fitWidth(size);
		this.opensRewards = opensRewards;

		SceneNode icon = new SceneNode(AtlasRegions.energyIcon);
		addChild(icon);
		icon.fitHeight(1.3f);
		icon.setCenterScaled(0.1f, 0.5f);

		countLabel = addLabel(Fonts.mainMediumBold, "", 0.6f, 0.5f);
		countLabel.setColorRgba(0xFFFFFFFF);
		refresh();
	}

	public void setFontStyle(BitmapFont font, int color) {
		countLabel.setFont(font);
		countLabel.setColorRgba(color);
		// Resetting shown forces the text to be set and re-centred with the new font, even when
		// the value has not changed.
		shown = -2;
		refresh();
	}

	/**
	 * Adds the time to the next life under the counter: size is its font box width and y its centre,
	 * as fractions of this widget.
	 */
	public void addButton(float size, float y) {
		SceneNode box = addImage(AtlasRegions.textBox, size, 0.5f, y);
		LifeTimerLabel timer = new LifeTimerLabel(Fonts.mainMedium);
		timer.setColorRgba(0x3a352fff);
		box.addChild(timer);
		timer.deferPosition(0.5f, 0.5f);
	}

	private void refresh() {
		int value = PlayerProgress.getInstance().hasInfiniteEnergy() ? -1 : PlayerProgress.getInstance().getEnergy();
		if (value == shown) return;
		shown = value;
		// Any negative value shows ∞, not only -1.
		countLabel.setText(value < 0 ? "\u221E" : "" + value);
		// Re-centred after each change because the width follows the text, e.g. from "9" to "10".
		countLabel.setCenterScaled(0.6f, 0.5f);
	}

	@Override
	public void update() {
		super.update();
		refresh();
		if (opensRewards && isJustTapped())
			PopupManager.getInstance().show(new RewardScreen(1));
	}
}
