/*
 * Builds a recorded kind-3 piece worth 40, fitted to the context's unit size, with status 1000
 * replaced by 1010 and 1012.
 */
package game.entity;

import app.context.GameContext;
import app.graphics.TextureRegions;
import game.actor.Piece;

public class Health extends Piece {

	public Health() {
		super();
		setKind(3);
		setRegion(TextureRegions.atlasRegionO);
		fitSize(GameContext.getInstance().unitSize);
		setScore(40);
		removeStatus(1000);
		addStatus(1010);
		addStatus(1012);
		setRecording(true);
	}

}
