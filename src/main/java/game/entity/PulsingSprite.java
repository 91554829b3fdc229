/*
 * A kind-4 piece carries a child image that bobs around 0.85 of its height, driven by its own
 * updater. Once dying, it plays a sound a single time, then grows, rises, fades and spins each
 * update until fully transparent.
 */
package game.entity;

import app.context.GameContext;
import app.graphics.TextureRegions;
import app.text.AudioManager;
import game.actor.Piece;
import scene.SceneNode;

public class PulsingSprite extends Piece {
	/**
	 * Sine phase in radians, advanced 0.1 per pulse and wrapped below 2π, so one bob takes about
	 * 63 calls and moves ±0.05.
	 */
	private float phase;
	private boolean started = false;

	public PulsingSprite() {
		super();
		setKind(4);
		setRegion(TextureRegions.regionA);
		fitSize(GameContext.getInstance().unitSize);
		setScore(22);
		addStatus(1003);
		addStatus(1013);
		addStatus(1002);
		addStatus(1009);
		final SceneNode node = addImage(TextureRegions.regionK, 0.35f, .5f, .9f);
		node.setUpdater(() -> pulse(node));
	}

	private void pulse(final SceneNode node) {
		phase += .1f;
		if (phase >= Math.PI * 2) phase -= Math.PI * 2;  // wrap phase to keep it cycling
		node.setCenteredYScaled(0.85f + (float) Math.sin(phase) * .05f);
	}

	@Override
	protected void updateDying() {
		// The sound plays only once, on the first dying update.
		if (!started) {
			started = true;
			AudioManager.playSound(AudioManager.treasure);
		}
		setScale(getScale() + 0.0025f);
		translate(0, -getHeight() * 0.01f);
		setAlpha(getAlpha() - 0.01f);
		addRotation(-1);
		// With alpha falling 0.01 per update, a fully opaque sprite needs roughly 100 updates to
		// get here.
		if (getCombinedAlpha() == 0) markFinished();
	}	
	
}
