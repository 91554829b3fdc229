/*
 * Process-wide holder, created lazily by getInstance and dropped by clear, through which board
 * pieces read shared sizes, screen area and image sources. Its fields are public and written
 * directly.
 */
package app.context;

import app.geom.Bounds;
import app.player2.GemPiece;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * What the pieces of the current board share: its cell size in pixels, its screen area, the
 * number of gem colours and where the piece images come from. The board fills it in when it
 * builds a level; clear() drops it.
 */
public class GameContext {

	/** Gem images: one per gem variant, and the change a gem takes when it is upgraded. */
	public interface Skins {
		TextureRegion getRegion(int variant);

		void applyUpgrade(GemPiece ship, int part);
	}

	/** Images by index (colour ice by gem colour, level extras by id). */
	public interface Regions {
		TextureRegion regionAt(int index);
	}

	/** Images by id. */
	public interface Assets {
		TextureRegion getRegion(int id);
	}

	/** Counts the time since a piece last arrived on its tile (reset on each arrival). */
	public static class Events {
		public float idleTime = 0f;

		public void reset() {
			idleTime = 0f;
		}
	}

	private static GameContext instance;

	// One board cell in pixels, read under three names.
	public float tileSize;
	public float unitSize;
	public float cellSize;

	// Board area on screen in pixels (y up, as a clip area), and the tile area pieces are
	// hidden in while collisionEnabled is set.
	public Bounds gameArea;
	public boolean collisionEnabled = false;
	public int areaX;
	public int areaY;
	public int areaWidth;
	public int areaHeight;

	public int colourCount;
	// per-game analytics slot, set by MainGame
	public tracking.Analytics analytics;

	public Skins skins;
	public Regions textures;
	// Gem image of a colour; the level map's start dialog shows colour targets before any board set it.
	public Assets assets = colour -> app.graphics.TileRegions.getRegion(64 + colour);
	public final Events events = new Events();

	public static GameContext getInstance() {
		// Creation is lazy and unsynchronised. After clear(), the next call builds a context with
		// default fields, while holders of the old one keep its stale values.
		if (instance == null)
			instance = new GameContext();
		return instance;
	}

	/**
	 * Returns the same object as getInstance(), including its lazy creation.
	 */
	public static GameContext instance() {
		return getInstance();
	}

	public static void clear() {
		instance = null;
	}

	/**
	 * Writing all three keeps tileSize, unitSize and cellSize equal; assigning one field directly
	 * lets them drift apart.
	 */
	public void setTileSize(float size) {
		tileSize = size;
		unitSize = size;
		cellSize = size;
	}
}
