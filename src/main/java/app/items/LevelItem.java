/*
 * A map button for one level that attaches itself to its parent and fits inside the given scales.
 * Locked buttons get greyed text, a half-bright tint and no stars. Unlocked buttons get dark text
 * and three star slots.
 */
package app.items;

import app.graphics.AtlasRegions;
import app.text.Fonts;
import scene.SceneNode;
import ui.bubble.TextBubble;

/**
 * One level button of the map: its number and the stars earned, greyed out while locked.
 */
public class LevelItem extends TextBubble {

	private final int world, level;
	private final boolean locked;

	public LevelItem(SceneNode parent, float xScale, float yScale, int world, int level, int stars, boolean locked) {
		super(AtlasRegions.atlasRegionA);
		this.world = world;
		this.level = level;
		this.locked = locked;
		parent.addChild(this);
		fitInside(xScale, yScale);
		// level is zero-based, so level 0 shows "1".
		addTextAligned(Fonts.mainLarge, "" + (level + 1), 0.5f, 0.42f, locked ? 0x8a857fff : 0x3a352fff);
		if (locked) {
			setColor(0.5f, 0.5f, 0.5f, 1f);
			return;
		}
		// Three small stars along the bottom edge, full for each star earned.
		for (int i = 0; i < 3; i++) {
			// With stars 2, i 0 and 1 give full stars and i 2 gives an empty one. Any stars value
			// above 3 still shows three full stars.
			addImage(stars > i ? AtlasRegions.starFull : AtlasRegions.starEmpty, 0.3f, 0.2f + i * 0.3f, 0.9f);
		}
	}

	public boolean isTapped() {
		return playIfReady();
	}

	public boolean isLocked() {
		return locked;
	}

	public int getWorld() {
		return world;
	}

	public int getLevel() {
		return level;
	}
}
