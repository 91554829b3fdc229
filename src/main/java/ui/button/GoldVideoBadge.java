/*
 * The badge adds itself to parent and fits its width. It then lays out the ad icon, a "+100" text
 * and a gold icon by fractions of its own size. A tap runs watch, which marks the ad bridge idle
 * and detaches the badge.
 */
package ui.button;

import app.game2.ServiceLocator;
import app.graphics.AtlasRegions;
import app.text.Fonts;
import scene.SceneNode;
import ui.bubble.TextBubble;

/**
 * "Watch a video for 100 gold" badge. A tap asks for a rewarded ad in the idle state, whose reward
 * grants the gold (AdTimer.grantAdReward); the badge then leaves.
 */
public class GoldVideoBadge extends TextBubble {

	public GoldVideoBadge(SceneNode parent, float size) {
		super(AtlasRegions.wideButton);
		parent.addChild(this);
		fitWidth(size);
		addImageAt(AtlasRegions.adIcon, 0.3f, 0.2f, 0.5f, null);
		addTextPositioned(Fonts.mainMedium, "+100", 0.55f, 0.5f).setColorRgba(0x3a352fff);
		SceneNode gold = new SceneNode(AtlasRegions.goldIcon);
		addChild(gold);
		gold.fitSquare(0.2f);
		gold.setCenterScaled(0.82f, 0.5f);
		setCallback(this::watch);
	}

	private void watch() {
		ServiceLocator.getInstance().getAdBridge().markIdle();
		// The check keeps a badge that already has no parent from throwing on
		// getParent().removeChild.
		if (getParent() != null) getParent().removeChild(this);
	}
}
