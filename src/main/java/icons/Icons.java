/*
 * Maps a kind number to a texture region with a switch, so each target can be shown by its
 * picture.
 */
package icons;

import app.graphics.AtlasRegions;
import app.graphics.TextureRegions;
import app.graphics.TileRegions;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The picture of a level target, by piece kind (see gem.board.GemBoard).
 */
public class Icons {

	public static TextureRegion get(int kind) {
		// Kinds 0, 1, 11 and anything above 18 take the default; for example, kind 12, the slime
		// target Inventory builds, returns atlasRegionH.
		switch (kind) {
			case 2: return TextureRegions.atlasRegionP;
			case 3: return TextureRegions.atlasRegionO;
			case 4: return TextureRegions.regionA;
			case 5: return TextureRegions.atlasRegionV;
			case 6: return TextureRegions.regionD;
			case 7: return TextureRegions.regionF;
			case 8: return TextureRegions.regionI;
			// Kinds 9 and 18 come from TileRegions and AtlasRegions rather than TextureRegions.
			case 9: return TileRegions.getRegion(0);
			case 10: return TextureRegions.atlasRegionA;
			case 12: return TextureRegions.atlasRegionH;
			case 13: return TextureRegions.atlasRegionI;
			case 14: return TextureRegions.regionE;
			case 15: return TextureRegions.iceCrawler;
			case 16: return TextureRegions.spider;
			case 17: return TextureRegions.atlasRegionM;
			case 18: return AtlasRegions.regionD;
			default: return TextureRegions.regionB;
		}
	}
}
