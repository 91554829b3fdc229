/*
 * Sets up a kind 10 piece with four atlas regions keyed 1 to 4 and shows the one chosen by
 * imageIndex. It replaces status 1000 with statuses 1010, 1011 and 1008, and turns recording on.
 */
package game.entity;

import app.graphics.TextureRegions;
import game.actor.Piece;

public class Glass extends Piece {

	public Glass(int imageIndex) {
		super();
		setKind(10);
		putRegion(1, TextureRegions.atlasRegionA);
		putRegion(2, TextureRegions.atlasRegionB);
		putRegion(3, TextureRegions.atlasRegionC);
		putRegion(4, TextureRegions.atlasRegionD);
		// imageIndex selects one of the four regions keyed 1 to 4 above.
		setFrame(imageIndex);
		setScore(42);
		removeStatus(1000);
		addStatus(1010);
		addStatus(1011);
		addStatus(1008);
		setRecording(true);
	}

}
