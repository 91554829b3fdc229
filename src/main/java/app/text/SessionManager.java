/*
 * A lazily created singleton that loads assets in steps. load resets the counters, prepare queues
 * four loader groups, and each update runs one group and counts it so getProgress can drive a
 * loading bar. start drains whatever remains and ensures the level data in one call. Textures and
 * fonts are cached by file name until the static dispose clears them and drops the singleton.
 */
package app.text;

import app.graphics.Textures;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the game's assets: prepare queues the asset groups (textures with their regions, fonts,
 * sounds and music, particle effects), update loads one group per frame and getProgress reports
 * 0..1; advance then loads the level data. Textures and fonts stay owned here until dispose; sounds
 * and music belong to AudioManager, which disposes them.
 */
public class SessionManager {

	private static SessionManager instance;

	/**
	 * Pending loader groups, run front to back in prepare's order.
	 */
	private final ArrayList<Runnable> queue = new ArrayList<Runnable>();
	/**
	 * queued and loaded only grow between load calls. Calling prepare twice doubles both queued
	 * and the queue.
	 */
	private int queued = 0;
	private int loaded = 0;

	private final HashMap<String, Texture> textures = new HashMap<String, Texture>();
	private final HashMap<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
	private final HashMap<String, FreeTypeFontGenerator> generators = new HashMap<String, FreeTypeFontGenerator>();

	// Latin from FreeType's default set, the Cyrillic letters LocalStrings uses and the endless-energy sign
	private static final String FONT_CHARS = FreeTypeFontGenerator.DEFAULT_CHARS + cyrillic() + "\u221e";

	public static void init() {
		// Always makes a new instance, unlike getInstance, which keeps an existing one.
		instance = new SessionManager();
	}

	public static SessionManager getInstance() {
		if (instance == null)
			instance = new SessionManager();
		return instance;
	}

	public static SessionManager get() {
		return getInstance();
	}

	/** Shaders every screen shares. */
	public static void loadShared() {
		DefaultShaders.load();
	}

	/** Starts a new load: nothing queued, nothing loaded. */
	public void load() {
		queue.clear();
		queued = 0;
		loaded = 0;
	}

	/** Queues the asset groups; textures first, since the region tables and screens need them. */
	public void prepare() {
		queue.add(Textures::loadTextures);
		queue.add(Fonts::load);
		queue.add(AudioManager::loadAll);
		queue.add(ParticleEffects::loadEffects);
		// queued counts groups, not files, so progress moves in quarters: 0, 0.25, 0.5, 0.75 and
		// 1.
		queued += 4;
	}

	/** Loads the next queued group. */
	public void update() {
		if (queue.isEmpty())
			return;
		// The group is removed before it runs. If it throws, the next update does not retry it,
		// and loaded is not incremented for it.
		queue.remove(0).run();
		loaded++;
	}

	public float getProgress() {
		// Before prepare, progress reports 0 instead of computing 0/0.
		if (queued == 0)
			return 0;
		return loaded / (float) queued;
	}

	/** After the assets: loads the level data unless it is loaded already. */
	public void advance() {
		LevelLoader.ensureLevels();
	}

	/** Loads whatever is still queued, so every asset is in place when the game begins. */
	public void start() {
		while (!queue.isEmpty())
			update();
		LevelLoader.ensureLevels();
	}

	/** Frees what only loading needed: the font generators. */
	public void cleanup() {
		for (FreeTypeFontGenerator generator : generators.values())
			generator.dispose();
		generators.clear();
	}

	/** Disposes the textures and fonts loaded here. */
	public static void dispose() {
		// Returns at once when there is no instance, so a second call does nothing.
		if (instance == null)
			return;
		instance.cleanup();
		for (Texture texture : instance.textures.values())
			texture.dispose();
		for (BitmapFont font : instance.fonts.values())
			font.dispose();
		instance.textures.clear();
		instance.fonts.clear();
		instance = null;
	}

	public Texture loadTexture(String name) {
		Texture texture = textures.get(name);
		// Each file is loaded and given linear filtering once. Later calls return the same
		// Texture, which this cache keeps until dispose.
		if (texture == null) {
			texture = new Texture(AssetPaths.getFile(name));
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.put(name, texture);
		}
		return texture;
	}

	/** A new Sound each call, so AudioManager can reload audio after a failure. */
	public Sound getSound(String name) {
		return Gdx.audio.newSound(AssetPaths.getFile(name));
	}

	public Music getMusic(String name) {
		return Gdx.audio.newMusic(AssetPaths.getFile(name));
	}

	/** A font from a .ttf, sized from its name (S, M, L, XL, Nums) and scaled to the screen. */
	public BitmapFont getFont(String ttf) {
		BitmapFont font = fonts.get(ttf);
		// Cached by file name, so the size is fixed by the scale at the first request. A later
		// change to Fonts.getScale does not resize a cached font.
		if (font != null)
			return font;

		FreeTypeFontGenerator generator = generators.get(ttf);
		if (generator == null) {
			generator = new FreeTypeFontGenerator(AssetPaths.getFile(ttf));
			generators.put(ttf, generator);
		}
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// For example, FontMainL at scale 1.5 gives round(66) = 66 pixels, and any result under 8
		// is raised to 8.
		parameter.size = Math.max(8, Math.round(baseSize(ttf) * Fonts.getScale()));
		parameter.characters = FONT_CHARS;
		parameter.minFilter = Texture.TextureFilter.Linear;
		parameter.magFilter = Texture.TextureFilter.Linear;
		font = generator.generateFont(parameter);
		fonts.put(ttf, font);
		return font;
	}

	// pixel size at a 768 pixel wide screen
	private static int baseSize(String ttf) {
		// Names that match none of the tested prefixes, for example FontMainM.ttf, get 32.
		if (ttf.startsWith("FontNums"))
			return 40;
		if (ttf.startsWith("FontMainXL"))
			return 64;
		if (ttf.startsWith("FontMainL"))
			return 44;
		if (ttf.startsWith("FontMainS"))
			return 24;
		return 32;
	}

	private static String cyrillic() {
		StringBuilder chars = new StringBuilder("\u0401\u0451");
		for (char c = '\u0410'; c <= '\u044f'; c++)
			chars.append(c);
		return chars.toString();
	}
}
