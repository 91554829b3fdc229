/*
 * Builds the level's top and bottom bars once in the constructor. Each update then reads the
 * session's counts and the screen's score and selection back into the labels and the button tints.
 * Button presses go back to GameScreen through selectBooster, or open the settings popup, and the
 * next update shows the result. The info panel and the two booster buttons are exposed so that
 * other code can point at them.
 */
package hud;

import app.game.GameScreen;
import app.graphics.AtlasRegions;
import app.graphics.TileRegions;
import app.scene.SettingsScreen;
import app.text.Fonts;
import app.ui.ItemGrid;
import app.ui.StarMeter;
import app.util2.Settings;
import gem.board.LevelSession;
import inventory.Inventory;
import scene.SceneNode;
import ui.bubble.TextBubble;
import ui.label.Label;
import ui.popup.PopupManager;

/**
 * The bars of a level: above the board the moves left, the targets, the score with its stars and
 * the settings button; below it the hammer and swap boosters with the player's counts.
 */
public class HudInfo extends SceneNode {

	private GameScreen screen;
	private LevelSession session;
	private SceneNode infoPanel;
	private StarMeter meter;
	private Label movesLabel, scoreLabel, hammerLabel, swapLabel;
	private TextBubble settingsButton, hammerButton, swapButton;

	public HudInfo(GameScreen screen, Inventory inventory, LevelSession session) {
		this.screen = screen;
		this.session = session;
		resetSizeToScreen();

		SceneNode top = new SceneNode(AtlasRegions.atlasRegionN);
		addChild(top);
		top.fitWidth(1);
		// Doubles the height that fitWidth gave, which stretches the top image.
		top.setHeight(top.getHeight() * 2);
		movesLabel = top.addLabel(Fonts.mainLarge, "", 0.12f, 0.5f);
		infoPanel = new SceneNode();
		top.addChild(infoPanel);
		infoPanel.setSize(top.getWidth() * 0.5f, top.getHeight() * 0.45f);
		infoPanel.setCenterScaled(0.5f, 0.35f);
		// The grid is built into infoPanel and is not kept here.
		new ItemGrid(inventory, infoPanel, 1, 1);
		meter = new StarMeter(top, 0.5f);
		meter.setCenterScaled(0.5f, 0.8f);
		scoreLabel = top.addLabel(Fonts.mainMedium, "", 0.85f, 0.8f);
		settingsButton = top.addNode(AtlasRegions.regionJ, 0.1f, 0.9f, 0.35f);

		SceneNode bottom = new SceneNode(AtlasRegions.atlasRegionB);
		addChild(bottom);
		bottom.fitWidth(1);
		// Places the bottom bar so that its far edge stops short of this node's height by the
		// banner's height.
		bottom.setRawPosition(0, getHeight() - bottom.getHeight() - Settings.bannerHeight);
		hammerButton = bottom.addNode(TileRegions.getRegion(40), 0.14f, 0.35f, 0.5f);
		hammerLabel = hammerButton.addLabel(Fonts.mainMediumBold, "", 0.9f, 0.85f);
		swapButton = bottom.addNode(TileRegions.getRegion(41), 0.14f, 0.65f, 0.5f);
		swapLabel = swapButton.addLabel(Fonts.mainMediumBold, "", 0.9f, 0.85f);
		// Fills the labels before the first frame.
		refresh();
	}

	public void setTiers(int tier1, int tier2, int tier3) {
		meter.layout(tier1, tier2, tier3);
	}

	public SceneNode getInfoPanel() {
		return infoPanel;
	}

	public SceneNode getHammerButton() {
		return hammerButton;
	}

	public SceneNode getSwapButton() {
		return swapButton;
	}

	private void refresh() {
		// Each label is re-centred at the same point it was given when it was created.
		setText(movesLabel, "" + session.getActiveBooster().getCount(), 0.12f, 0.5f);
		setText(scoreLabel, "" + screen.getTotalScore(), 0.85f, 0.8f);
		setText(hammerLabel, "" + session.getBooster(0).getCount(), 0.9f, 0.85f);
		setText(swapLabel, "" + session.getBooster(2).getCount(), 0.9f, 0.85f);
		meter.setValue(screen.getTotalScore());
		// The chosen booster is lit, the other dimmed while one is chosen.
		hammerButton.setColor(1, 1, screen.getSelectedBooster() == 0 ? 0.5f : 1, hammerButton.getAlpha());
		// The screen numbers the boosters 0 for the hammer and 1 for the swap, while the session
		// keeps the swap at index 2.
		swapButton.setColor(1, 1, screen.getSelectedBooster() == 1 ? 0.5f : 1, swapButton.getAlpha());
	}

	private static void setText(Label label, String text, float x, float y) {
		// Unchanged text returns early, so the per-frame refresh does no relayout; new text is
		// re-centred because its width may change.
		if (text.equals(label.getText())) return;
		label.setText(text);
		label.setCenterScaled(x, y);
	}

	@Override
	public void update() {
		super.update();
		// Refresh runs every frame, so counts and score follow play without any notification.
		refresh();
		if (hammerButton.playIfReady()) screen.selectBooster(0);
		if (swapButton.playIfReady()) screen.selectBooster(1);
		if (settingsButton.playIfReady()) PopupManager.getInstance().show(new SettingsScreen(false));
	}
}
