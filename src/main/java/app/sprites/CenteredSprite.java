package app.sprites;

import app.util2.Settings;
import com.badlogic.gdx.graphics.Texture;
import scene.SceneNode;

public class CenteredSprite extends SceneNode {

	// Constructor
	public CenteredSprite(Texture texture) {
		
		// Blending is turned off, so the texture is drawn opaque.
		setBlendingEnabled(false);
		setTexture(texture);
		initSprite();
	}
	
	// Init
	private void initSprite() {
		
		fitWidth(1f);
		
		// Fit width first. Fit height instead only when the height is below Settings.screenHeight.
		if (getHeight() < Settings.screenHeight) {
			fitHeight(1f);
		}
		
		setCenterScaled(0.5f, 0.5f);
	}
}
