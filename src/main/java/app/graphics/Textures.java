/*
 * Holds the game's textures as static fields, loaded by file name through SessionManager, and then
 * builds the region tables from them. loadTextures loads every texture first and calls
 * AtlasRegions, TileRegions and TextureRegions afterwards, since each of those cuts regions from
 * textures set here.
 */
package app.graphics;

import app.text.SessionManager;
import com.badlogic.gdx.graphics.Texture;

public class Textures {

	// Texture
	public static Texture gridTexture;
	public static Texture itemsATexture;
	public static Texture itemsBTexture;
	public static Texture extraTexture;
	
	public static Texture interfaceATexture;
	public static Texture interfaceBTexture;
	
	public static Texture backgroundTexture;

	public static Texture displacementTexture;
	
	
	/**
	 * Clears only five references; backgroundTexture, interfaceATexture and interfaceBTexture keep
	 * theirs.
	 */
	public static void disposeTextures() {
		itemsBTexture = null;
		itemsATexture = null;
		gridTexture = null;
		extraTexture = null;
		displacementTexture = null;
	}
	
	public static Texture getBackground() {
		return backgroundTexture;
	}
	
	public static void loadTextures() {
		
		backgroundTexture = SessionManager.getInstance().loadTexture("Background.jpg");
		gridTexture = SessionManager.getInstance().loadTexture("GridNew.png");

		itemsATexture = SessionManager.getInstance().loadTexture("ItemsA.png");
		itemsBTexture = SessionManager.getInstance().loadTexture("ItemsB.png");
		displacementTexture = SessionManager.getInstance().loadTexture("Displacement.jpg");
		interfaceATexture = SessionManager.getInstance().loadTexture("InterfaceNewA.png");
		
		interfaceBTexture = SessionManager.getInstance().loadTexture("InterfaceNewB.png");
		
		AtlasRegions.loadRegions();
		TileRegions.loadRegions();
		TextureRegions.loadRegions();
	}
}
