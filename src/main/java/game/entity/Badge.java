/*
 * Configures a recorded piece of kind 7 and score 24 with three regions under keys 1 to 3, then
 * picks its frame from the given index.
 */
package game.entity;

import app.graphics.TextureRegions;
import game.actor.Piece;

public class Badge extends Piece {

	public Badge(int imageIndex) {
		super();
		setKind(7);
		setScore(24);
		putRegion(1, TextureRegions.regionF);
		putRegion(2, TextureRegions.regionG);
		putRegion(3, TextureRegions.regionH);
		setFrame(imageIndex);
		addStatus(1011);
		addStatus(1013);
		addStatus(1003);
		addStatus(1002);
		setRecording(true);
	}

}
