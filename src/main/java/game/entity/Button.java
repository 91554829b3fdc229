/*
 * A kind-18 piece with score 29 shows one atlas region at 0.95 size when side is 0, and another
 * for any other side.
 */
package game.entity;

import app.graphics.AtlasRegions;
import game.actor.Piece;

public class Button extends Piece {

	public Button(final int side) {
		super();
		setKind(18);
		setScore(29);
		showRegion(side == 0 ? AtlasRegions.regionD : AtlasRegions.regionC, 0.95f);
		addStatus(1011);
	}

	@Override
	protected void onDeath() {
		super.onDeath();
	}

}
