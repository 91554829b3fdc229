/*
 * Cuts 128-pixel square tiles into one list, filled in order: 64 from itemsATexture, eight per
 * row, then 36 from itemsBTexture, giving ids 0 to 63 and then 64 to 99.
 */
package app.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class TileRegions {

	// Instance
	public static ArrayList<TextureRegion> regions;
	
	
	public static TextureRegion getRegion(int id) {
		return regions.get(id);
	}
	
	public static void loadRegions() {

		regions = new ArrayList<TextureRegion>();
		Texture texture = Textures.itemsATexture;
		
		// Index 10 gives column 2 and row 1, so x 256 and y 128.
		for (int i = 0; i < 8 * 8; i++) {
			regions.add(new TextureRegion(texture,
					(i % 8) * 128, (i / 8) * 128, 128, 128));
		}
		
		texture = Textures.itemsBTexture;

		for (int i = 0; i < 6 * 6; i++) {
			regions.add(new TextureRegion(texture,
					(i % 8) * 128, (i / 8) * 128, 128, 128));
		}
	}
}
