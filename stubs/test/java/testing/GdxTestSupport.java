// Test-only stand-in for the device in plain JUnit tests: libGDX's Gdx backends and the preferences.
package testing;

import app.util2.Settings;
import app.util2.TouchInput;
import input.InputManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the device in plain JUnit tests (no Android, no GPU): libGDX's Gdx.gl (FakeGL, with
 * a log of the GL calls made), Gdx.graphics (a screen of Settings.screenWidth x screenHeight),
 * Gdx.input (a touch screen driven through TouchInput's own processor), Gdx.files and Gdx.app;
 * and the device's preferences as a map.
 */
public final class GdxTestSupport {

	public static final List<String> glCalls = new ArrayList<>();
	private static InputProcessor processor;
	private static int touchX, touchY;

	public static void init(int width, int height) {
		GdxNativesLoader.load();
		Settings.screenWidth = width;
		Settings.screenHeight = height;
		Settings.frameStep = 1;
		Object fake = FakeGL.create();
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GdxTestSupport.class.getClassLoader(), new Class<?>[] {GL20.class},
				(p, m, a) -> {
					if (!m.getDeclaringClass().equals(Object.class))
						glCalls.add(m.getName().equals("glBindFramebuffer") ? "glBindFramebuffer:" + a[1] : m.getName());
					return m.invoke(fake, a);
				});
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(GdxTestSupport.class.getClassLoader(), new Class<?>[] {Graphics.class},
				(p, m, a) -> {
					switch (m.getName()) {
						case "getWidth": case "getBackBufferWidth": return Settings.screenWidth;
						case "getHeight": case "getBackBufferHeight": return Settings.screenHeight;
						case "getGL20": return Gdx.gl20;
					}
					// Any other query, getDeltaTime() and getDensity() among them, gives 0, false
					// or null, whereas a backend reports the real values.
					return zero(m.getReturnType());
				});
		Gdx.app = (Application) Proxy.newProxyInstance(GdxTestSupport.class.getClassLoader(), new Class<?>[] {Application.class},
				(p, m, a) -> m.getName().equals("getType") ? Application.ApplicationType.HeadlessDesktop : zero(m.getReturnType()));
		Gdx.input = (Input) Proxy.newProxyInstance(GdxTestSupport.class.getClassLoader(), new Class<?>[] {Input.class},
				(p, m, a) -> {
					switch (m.getName()) {
						case "setInputProcessor": processor = (InputProcessor) a[0]; return null;
						case "getX": return touchX;
						case "getY": return touchY;
					}
					// isTouched() and justTouched() give false even between press() and release(),
					// whereas a backend reports the finger.
					return zero(m.getReturnType());
				});
		Gdx.files = (Files) Proxy.newProxyInstance(GdxTestSupport.class.getClassLoader(), new Class<?>[] {Files.class},
				(p, m, a) -> m.getName().equals("getFileHandle") ? file((String) a[0], (Files.FileType) a[1]) : zero(m.getReturnType()));
		TouchInput.registerInput();
		InputManager.getInstance().setFocus(null);
	}

	/** Preferences kept in the given map (put, get with its default, contains). */
	public static Preferences preferences(Map<String, Object> stored) {
		return (Preferences) Proxy.newProxyInstance(GdxTestSupport.class.getClassLoader(), new Class<?>[] {Preferences.class},
				(p, m, a) -> {
					String n = m.getName();
					if (n.startsWith("put")) { stored.put((String) a[0], a[1]); return p; }
					// A missing key asked for without a default gives null here, whereas libGDX's
					// preferences give 0, false or an empty string.
					if (n.startsWith("get")) return stored.getOrDefault((String) a[0], a.length > 1 ? a[1] : null);
					if (n.equals("contains")) return stored.containsKey(a[0]);
					return null;
				});
	}

	/** A file handle of any type, classpath ones included. */
	public static FileHandle file(String path, Files.FileType type) {
		return new FileHandle(new File(path), type) {
		};
	}

	private static Object zero(Class<?> r) {
		if (r == boolean.class) return false;
		if (r == int.class) return 0;
		if (r == float.class) return 0f;
		if (r == long.class) return 0L;
		if (r == double.class) return 0d;
		return null;
	}

	/** A finger goes down at x, y (screen pixels, y down), as the first frame of a tap. */
	public static void press(int x, int y) {
		touchX = x;
		touchY = y;
		processor.touchDown(x, y, 0, 0);
	}

	/** End of a frame (as MainGame does), then the finger is lifted. */
	public static void release() {
		TouchInput.clearJustPressed();
		processor.touchUp(touchX, touchY, 0, 0);
	}

	public static TextureRegion region(int w, int h) {
		return new TextureRegion(new Texture(new Pixmap(w, h, Pixmap.Format.RGBA8888)));
	}

	/** Fills every static TextureRegion field of the given region tables with its own region. */
	public static void fillRegions(Class<?>... tables) throws Exception {
		Texture texture = new Texture(new Pixmap(64, 64, Pixmap.Format.RGBA8888));
		for (Class<?> table : tables)
			for (Field f : table.getFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == TextureRegion.class)
					f.set(null, new TextureRegion(texture, 0, 0, 64, 64));
	}
}
