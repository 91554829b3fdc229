/*
 * Builds a kind 12 piece one grid unit square that starts transparent. On each update it raises
 * alpha by 0.05 until alpha reaches 1, then sets done so that later updates skip the fade.
 */
package game.entity;

import app.context.GameContext;
import app.graphics.TextureRegions;
import game.actor.Piece;

public class Slime extends Piece {
	private boolean done = false;

	public Slime() {
		super();
		setKind(12);
		setScore(10);
		setRegion(TextureRegions.atlasRegionH);
		setSize(GameContext.getInstance().unitSize, GameContext.getInstance().unitSize);
		removeStatus(1000);
		addStatus(1018);
		// Alpha starts at zero in the constructor, unlike FadeIn, which sets it in onSpawn.
		setAlpha(0.0f);
	}

	// Gradually increases alpha over time to fade in from transparent.
	@Override
	public void update() {
		super.update();
		if (!done) {
			// Starting from 0, it takes about 20 updates to reach 1.
			if (getAlpha() < 1) setAlpha(getAlpha() + 0.05f);
			if (getAlpha() >= 1) done = true;  // mark fade-in complete
		}
		// The tint is reapplied on every update while priority is 1, independent of the fade.
		if (getPriority() == 1) setColorRgba(0xFFAAAAFF);
	}

}
