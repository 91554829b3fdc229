/*
 * The spark takes the size and position of the cell's tile at scale 1.5, then shrinks and spins on
 * each update. When its scale reaches 0 it finishes once and may upgrade the cell's GemPiece.
 */
package spawn;

import app.graphics.TextureRegions;
import app.player2.GemPiece;
import app.util2.Settings;
import game.actor.Cell;
import scene.SceneNode;

/**
 * A spark over a cell; when it has shrunk away, the plain gem in the cell (if any) becomes a
 * random bonus gem.
 */
public class GemSpawn extends SceneNode {

	private Cell cell;

	public GemSpawn(Cell cell) {
		super(TextureRegions.regionP);
		this.cell = cell;
		setSize(cell.getTile().getWidth(), cell.getTile().getHeight());
		copyPositionFrom(cell.getTile());
		setScale(1.5f);
	}

	@Override
	public void update() {
		super.update();
		if (isFinished()) return;
		// Shrinking by 0.05 per step from 1.5 reaches 0 after 30 steps.
		setScale(getScale() - 0.05f * Settings.frameStep);
		addRotation(6 * Settings.frameStep);
		if (getScale() > 0) return;
		setScale(0);
		markFinished();
		if (cell.getPiece() instanceof GemPiece) {
			GemPiece gem = (GemPiece) cell.getPiece();
			// The upgrade argument is 1 to 4 inclusive; gems that are already upgraded or dead are
			// left alone.
			if (!gem.isUpgraded() && !gem.isDead()) gem.upgrade(1 + (int) (Math.random() * 4));
		}
	}
}
