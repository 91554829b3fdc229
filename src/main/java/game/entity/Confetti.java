package game.entity;

import app.graphics.TileRegions;
import app.text.AudioManager;
import app.util2.Settings;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.actor.Piece;

import java.util.ArrayList;

public class Confetti extends Piece {
	private TextureRegion texture;  // the image used by this particle
	private float vx;  // horizontal velocity, resets to zero every frame
	private float vy;  // vertical step applied this frame
	private float lifeTime = 60;  // time before fade-out begins
	private float fadeDelay = 120;  // time before the alpha may rise again
	private boolean landed = false;  // whether the start sound has played
	private float drag = 0.03f;  // step size as a fraction of the height, shrinks every frame

	public Confetti() {
		super();
		pickTexture();
		setKind(9);
		setScore(11);
		showRegion(texture, 0.9f);  // random tile frame, 90% size
		removeStatus(1000);
		addStatus(1004);
	}

	// Randomly picks one of the eligible tile texture indices for this particle.
	private void pickTexture() {
		int index;
		ArrayList<Integer> list = new ArrayList<>();
		list.add(0);
		list.add(1);
		list.add(2);
		list.add(3);
		list.add(4);
		list.add(5);
		list.add(7);
		list.add(10);
		list.add(16);
		list.add(25);
		list.add(30);
		list.add(31);
		list.add(33);
		// The floor of random times size gives an index from 0 to size-1, so each of the 13
		// entries is equally likely.
		index = list.get((int) Math.floor(Math.random() * list.size()));
		texture = TileRegions.getRegion(index);
	}

	// Plays a sound on the first call, moves the particle by a shrinking step
	// and fades it out once its life time is up.
	@Override
	protected void updateDying() {
		if (!landed) {
			landed = true;  // sound fires on the first call only
			AudioManager.playSoundAt(AudioManager.treasure, 0.65f);
		}
		// drag shrinks 2% per frame, from 0.03 to about 0.0294 and then 0.0288, so the step gets
		// smaller.
		drag *= 0.98f;  // the step shrinks over time
		vy = -getHeight() * drag;
		vx = 0;
		translate(0, vy);
		// At frameStep 1, fading starts after 60 frames and then takes 100 more to reach zero.
		if (lifeTime > 0) lifeTime -= Settings.frameStep;  // count down lifetime
		else setAlpha(getAlpha() - Settings.frameStep * 0.01f);  // fade out over time once lifetime is up
		// Finishes once the whole sprite is below y = 0, or when it is fully transparent.
		if (getAbsoluteY() + getHeight() < 0 || getCombinedAlpha() <= 0) markFinished();  // remove when off screen or fully transparent
	}


	// While not dead: after a delay, raises the alpha again as long as the
	// parent is fully opaque.
	@Override
	protected void updateBehavior() {
		super.updateBehavior();
		if (!dead) {
			// This delay runs separately from lifeTime, so after 120 frames alpha can rise by
			// 0.025 per frame, outpacing the 0.01 fade while the parent is opaque.
			if (fadeDelay > 0) fadeDelay -= Settings.frameStep;
			else if (getParent() != null && getParent().getCombinedAlpha() == 1
					&& getAlpha() < 1.0f) setAlpha(getAlpha() + Settings.frameStep * 0.025f);
		}
	}

}
