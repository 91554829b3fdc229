/*
 * Tile-sized sprite that grows and fades on each update and finishes after 20 frames. The public
 * constructors pick the default region and play a sound. The protected one lets subclasses supply
 * the region and final size, and plays nothing.
 */
package explosion;

import app.context.GameContext;
import app.graphics.TextureRegions;
import app.text.AudioManager;
import app.util2.Settings;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import scene.SceneNode;

/**
 * A flash over a board tile that swells to size tiles (3 times scale) and fades out in 20 frames;
 * the base of the line and ring effects.
 */
public class BlastEffect extends SceneNode {

	protected float time = 0;
	private float growth;

	public BlastEffect(int tileX, int tileY) {
		this(tileX, tileY, 1);
	}

	public BlastEffect(int tileX, int tileY, float scale) {
		this(TextureRegions.regionB, tileX, tileY, 3 * scale);
		AudioManager.playSound(AudioManager.magicColor);
	}

	protected BlastEffect(TextureRegion region, int tileX, int tileY, float size) {
		super(region);
		float tile = GameContext.getInstance().tileSize;
		setSize(tile, tile);
		setRawPosition(tileX * tile, tileY * tile);
		// Spreads size minus 1 over 20 frames: size 3 gives 0.1 per frame, so scale goes from 1 to
		// 3.
		growth = (size - 1) / 20;
	}

	@Override
	public void update() {
		super.update();
		time += Settings.frameStep;
		setScale(getScale() + growth * Settings.frameStep);
		// Alpha falls linearly, 0.5 at frame 10 and 0 when time reaches 20.
		setAlpha(1 - time / 20);
		if (time >= 20) markFinished();
	}
}
