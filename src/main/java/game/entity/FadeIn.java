package game.entity;

import app.context.GameContext;
import app.graphics.TextureRegions;
import game.actor.Piece;

public class FadeIn extends Piece {
	private boolean done = false;  // true once fade-in finished

	public FadeIn() {
		super();
		setKind(13);
		setScore(21);
		setRegion(TextureRegions.atlasRegionI);
		setSize(GameContext.getInstance().unitSize, GameContext.getInstance().unitSize);
		addStatus(1015);
		removeStatus(1000);
		addStatus(1010);
		addStatus(1011);
		addStatus(1008);
		addStatus(1005);
	}

	@Override
	public void onSpawn() {
		// Alpha is reset when spawned rather than in the constructor.
		setAlpha(0.0f);  // start fully transparent for the fade-in effect
	}

	// Gradually increase alpha each frame until fully visible.
	@Override
	public void update() {
		super.update();
		if (!done) {
			// Steps of 0.05 reach full opacity in about 20 updates, and done then stops further
			// alpha changes.
			if (getAlpha() < 1) setAlpha(getAlpha() + 0.05f);
			if (getAlpha() >= 1) done = true;
		}
	}

}
