/*
 * A BlastEffect with no region of its own and size 1, so only two child beams show, crossing at
 * the tile centre. It keeps the parent's 20-frame fade and finish.
 */
package explosion;

import app.context.GameContext;
import app.graphics.TextureRegions;
import app.text.AudioManager;
import scene.SceneNode;

/**
 * Beams along the row and the column through a board tile, fading out in 20 frames.
 */
public class LineEffect extends BlastEffect {

	public LineEffect(int tileX, int tileY) {
		super(null, tileX, tileY, 1);
		float tile = GameContext.getInstance().tileSize;
		// Long enough to cross any board; the board clips it.
		float length = tile * 40;
		SceneNode row = new SceneNode(TextureRegions.regionQ);
		row.setSize(length, tile * 0.5f);
		addChild(row);
		// With tile 64 and length 2560 the row starts at -1248. It is a half-tile band placed a
		// quarter tile in from the tile's edge.
		row.setRawPosition(tile / 2 - length / 2, tile * 0.25f);
		SceneNode column = new SceneNode(TextureRegions.regionR);
		column.setSize(tile * 0.5f, length);
		addChild(column);
		column.setRawPosition(tile * 0.25f, tile / 2 - length / 2);
		AudioManager.playSound(AudioManager.magicExplosion);
	}

	@Override
	public void update() {
		super.update();
		// Forces scale 1 after the parent's growth step, so the beams never stretch.
		setScale(1);
	}
}
