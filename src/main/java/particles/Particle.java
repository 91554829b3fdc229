/*
 * A star spark draws its direction and spin once, at construction; each update moves it along that
 * direction, slows it, turns it and lowers its alpha until it marks itself finished.
 */
package particles;

import app.graphics.AtlasRegions;
import app.util2.Settings;
import scene.SceneNode;

/**
 * A spark of a star burst: flies out from where it was placed in a random direction, spinning
 * and fading, and is finished once invisible.
 */
public class Particle extends SceneNode {

	private final float angle = (float) (Math.random() * Math.PI * 2);
	private final float spin = (float) (Math.random() * 8 - 4);
	private float speed = 0.08f;

	public Particle() {
		super(AtlasRegions.starFull);
	}

	@Override
	public void update() {
		super.update();
		if (isFinished()) return;
		// speed is a fraction of the spark's own width per frame, slowing down as it flies.
		translate((float) Math.cos(angle) * speed * getWidth() * Settings.frameStep,
				(float) Math.sin(angle) * speed * getWidth() * Settings.frameStep);
		// The decay is per update and not scaled by frameStep: after 10 updates the speed is about
		// 0.053.
		speed *= 0.96f;
		addRotation(spin * Settings.frameStep);
		// At 0.03 per step, a spark starting at alpha 1 finishes after about 34 steps.
		setAlpha(getAlpha() - 0.03f * Settings.frameStep);
		if (getAlpha() <= 0) markFinished();
	}
}
