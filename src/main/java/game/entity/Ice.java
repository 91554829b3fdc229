/*
 * Builds a kind 2 piece with five atlas regions and shows the frame chosen by imageIndex at full
 * opacity. Calling setColour afterwards overrides region 1 with a colour texture from the shared
 * context, records the colour in lockId and shows it at reduced opacity.
 */
package game.entity;

import app.context.GameContext;
import app.graphics.TextureRegions;
import game.actor.Piece;

public class Ice extends Piece {

	public Ice(int imageIndex) {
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
		// imageIndex picks one of the regions keyed 1 to 5 above.
		setFrame(imageIndex);
		setAlpha(1.0f);
		setRecording(true);
	}

	public Ice setColour(int colour) {
		// Region 1 is replaced by the colour's texture from the shared context, and the frame
		// switches to it.
		putRegion(1, GameContext.getInstance().textures.regionAt(colour));
		// The inherited lockId field receives the colour value unchanged.
		lockId = colour;
		setFrame(1);
		// Colour ice is drawn at 75% opacity, compared with full opacity from the constructor.
		setAlpha(0.75f);
		return this;  // allows method chaining
	}

}
