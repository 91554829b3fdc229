package game.entity;

import app.context.GameContext;
import app.graphics.TextureRegions;
import game.actor.PlayerActor;

public class Slot extends PlayerActor {

	public Slot(int imageIndex) {
		super();
		setKind(2);
		setScore(20);
		removeStatus(1000);
		addStatus(1012);
		putRegion(1, TextureRegions.atlasRegionP);
		putRegion(2, TextureRegions.atlasRegionQ);
		putRegion(3, TextureRegions.atlasRegionR);
		putRegion(4, TextureRegions.atlasRegionS);
		putRegion(5, TextureRegions.atlasRegionT);
		setFrame(imageIndex);
		setAlpha(1.0f);
		setRecording(true);
	}

	public Slot setLevel(int i) {
		// Region 1 is replaced by the level texture from the shared context, and the frame
		// switches to it.
		putRegion(1, GameContext.getInstance().textures.regionAt(i));
		lockId = i;
		setFrame(1);
		// Level slots are drawn at 75% opacity, compared with full opacity from the constructor.
		setAlpha(0.75f);
		return this;  // allows method chaining
	}

}
