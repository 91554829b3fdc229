/*
 * Builds a recorded kind-5 piece worth 41 with five atlas regions under keys 1 to 5, registered
 * before setFrame applies the given index.
 */
package game.entity;

import app.graphics.TextureRegions;
import game.actor.Piece;

public class Shield extends Piece {

	public Shield(int imageIndex) {
		super();
		setKind(5);
		setScore(41);
		addStatus(1010);
		addStatus(1011);
		putRegion(1, TextureRegions.atlasRegionV);
		putRegion(2, TextureRegions.atlasRegionW);
		putRegion(3, TextureRegions.atlasRegionX);
		putRegion(4, TextureRegions.atlasRegionY);
		putRegion(5, TextureRegions.atlasRegionZ);
		setFrame(imageIndex);
		setRecording(true);
	}
}
