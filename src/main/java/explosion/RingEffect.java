/*
 * Size 3 makes the ring grow from one tile to three over 20 frames. It plays only the explosion
 * sound, since the protected constructor plays none.
 */
package explosion;

import app.graphics.TextureRegions;
import app.text.AudioManager;

/**
 * A ring that opens over the three by three tiles a bomb clears.
 */
public class RingEffect extends BlastEffect {

	public RingEffect(int tileX, int tileY) {
		super(TextureRegions.atlasRegionU, tileX, tileY, 3);
		AudioManager.playSound(AudioManager.magicExplosion);
	}
}
