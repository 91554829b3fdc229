/*
 * load copies two regions out of AtlasRegions, so it must run after those fields are set, or next
 * and previous stay null.
 */
package app.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Page arrows of the level map. Set by AtlasRegions.loadRegions.
 */
public class ButtonRegions {

	public static TextureRegion next;
	public static TextureRegion previous;

	public static void load() {
		next = AtlasRegions.atlasRegionO;
		previous = AtlasRegions.atlasRegionP;
	}
}
