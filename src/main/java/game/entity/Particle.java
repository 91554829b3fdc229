package game.entity;

import app.graphics.TextureRegions;
import app.util2.Settings;
import game.actor.Piece;

public class Particle extends Piece {
	private float driftX, driftY;  // set in die() and applied each frame

	public Particle(int imageIndex) {
		super();
		setKind(8);
		setScore(28);
		// Sets the scale field directly to 65%.
		scale = 0.65f;
		putRegion(1, TextureRegions.regionI);
		putRegion(2, TextureRegions.regionJ);
		setFrame(imageIndex);
		removeStatus(1000);
		addStatus(1012);
		addStatus(1014);
	}

	// Assigns a random sideways speed (2-4% of the width, either direction)
	// and an initial vertical speed (7-10% of the height, negative).
	@Override
	public void die() {
		super.die();
		driftX = ((float)Math.random() * 0.02f + 0.02f) * getWidth();
		if (Math.random() > 0.5) driftX = -driftX;  // randomly flip left or right
		driftY = - ((float) Math.random() * 0.03f + 0.07f) * getHeight();
	}

	// Adds a constant pull to the vertical speed, spins the sprite, and moves it.
	// Finishes once its y position reaches the limit.
	@Override
	public void updateDying() {
		// Each frame adds 0.5% of the height, so a start of -7% to -10% turns positive after 14 to
		// 20 frames.
		driftY += getHeight() * 0.005f;
		// Spin follows the horizontal speed, so left and right movers rotate in opposite
		// directions.
		addRotation(driftX * 5);
		translate(driftX, driftY);
		if (getAbsoluteY() >= Settings.screenHeight) markFinished();
	}

}
