/*
 * Boots the game's MainActivity through Robolectric, drives GL frames through GdxFrameDriver on a
 * 720x1280 surface, and lets tests read and set game state by reflection. start() clears
 * process-wide statics, builds the session, then steps single frames until the game object's state
 * field reads 6, and runs 40 more. Taps go to the libGDX view as real MotionEvents, so input takes
 * the same path as on a device, and each tap is followed by frames that let the game react. Node
 * lookups walk both the back and front child lists, and the open panels are read from
 * PopupManager's private panel node.
 */
package scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.screens.ScreenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.jalrinor.diamond_dungeon.MainActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import testing.GdxFrameDriver;
import ui.label.Label;
import ui.popup.PopupManager;

/**
 * Starts the game as Android does (MainActivity under Robolectric, frames from GdxFrameDriver), waits
 * for the level map, and plays it with taps on the GL view at a node's centre.
 */
public final class GameSession {

	/**
	 * Surface size given to the frame driver; tapAt takes view pixels on this surface.
	 */
	public static final int WIDTH = 720, HEIGHT = 1280;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final GdxFrameDriver driver;

	/** The game's own preferences; write to them before start() to play a returning player. */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("diamond_dungeon_match3", Context.MODE_PRIVATE);
	}

	/** A returning player whose first `done` levels have 3 stars, with the given energy and gold. */
	public static void returningPlayer(int done, int energy, int gold) {
		// Stores energy, gold as item4, the current time as enrestimer and today's day of month as
		// dailyday.
		SharedPreferences.Editor e = prefs().edit().putBoolean("exists", true).putInt("energy", energy)
				.putLong("enrestimer", System.currentTimeMillis()).putInt("item4", gold)
				.putInt("dailyday", java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
		// For done = 3 this writes level0_0, level0_1 and level0_2 as 3; done = 0 writes no level.
		for (int i = 0; i < done; i++) e.putInt("level0_" + i, 3);
		// commit() writes synchronously, so the values are stored before a following start()
		// builds the activity.
		e.commit();
	}

	private GameSession() {
		// setup() takes the activity through create, start and resume, so the game view exists
		// when the driver gives it a surface.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		driver = new GdxFrameDriver(activity).surface(WIDTH, HEIGHT);
	}

	/**
	 * Runs the start until the map is shown, its fade done. Statics that live for the process are
	 * dropped first, since every test plays a fresh process.
	 */
	public static GameSession start() {
		analytics.LevelState.reset();
		app.player.PlayerProgress.release();
		app.game2.ServiceLocator.reset();
		setStatic(app.level.LevelScene.class, "warningShown", false);
		setStatic(app.dialog.StageDialog.class, "lastShownLevel", 0);
		// Clears TouchInput's press flags so a finger still down when an earlier test ended is not
		// read as a press in this one.
		for (String touch : new String[] {"justPressed", "touchedOnce", "touching"})
			setStatic(app.util2.TouchInput.class, touch, false);
		ads.AdTimer.rewardReady = false;
		ads.AdTimer.state = 0;
		controls.MainGame.startOnLevel = false;
		controls.MainGame.debugMode = false;
		GameSession s = new GameSession();
		// At most 2000 frames of about 16 ms each, so the wait for state 6 is capped at roughly 32
		// seconds.
		for (int i = 0; i < 2000 && !s.running(); i++) s.frames(1);
		if (!s.running()) throw new AssertionError("the game did not reach the running state");
		s.frames(40);
		return s;
	}

	public static void setStatic(Class<?> type, String field, Object value) {
		// A null owner makes Field.set write the static field.
		setField(null, type, field, value);
	}

	/** A field of a game object, read as the game holds it. */
	public static Object field(Object owner, Class<?> type, String name) {
		// The field is looked up on the named type, not on the owner's runtime class, so a private
		// field declared in a superclass is reached by naming that superclass; any reflection
		// failure becomes an AssertionError so callers need no throws clause.
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void setField(Object owner, Class<?> type, String name, Object value) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			f.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps a panel's close bubble (AnimatedPanel.panel). */
	public GameSession close(SceneNode panel) {
		// The panel field is declared in AnimatedPanel, so the lookup names that class whatever
		// subclass the panel is.
		return tap((SceneNode) field(panel, ui.panel.AnimatedPanel.class, "panel"));
	}

	private boolean running() {
		try {
			Field f = MainActivity.class.getDeclaredField("mainGame");
			f.setAccessible(true);
			Object game = f.get(activity);
			// The state field is looked up on the game object's runtime class, so it must be
			// declared on that exact class and not a superclass.
			Field st = game.getClass().getDeclaredField("state");
			st.setAccessible(true);
			return st.getInt(game) == 6;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Starts at 0, so the first frame never waits.
	 */
	private long lastFrame;

	/** n frames about 16 ms apart, so the game's frame step (delta x 60) stays near 1. */
	public GameSession frames(int n) {
		for (int i = 0; i < n; i++) {
			// Example: the last frame at 1000 ms and now at 1005 ms gives an 11 ms sleep; now at
			// 1030 ms gives a negative wait and no sleep.
			long wait = lastFrame + 16 - System.currentTimeMillis();
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
			lastFrame = System.currentTimeMillis();
			driver.frames(1);
		}
		return this;
	}

	/** Runs game code on the GL thread between frames (e.g. a board hook). */
	public GameSession onGl(Runnable r) {
		driver.onGlThread(r);
		return this;
	}

	public int screenId() {
		return ScreenManager.getInstance().getCurrentId();
	}

	public SceneNode screen() {
		return ScreenManager.getInstance().getScreen();
	}

	/** Open panels, bottom to top. */
	public List<SceneNode> panels() {
		try {
			Field f = PopupManager.class.getDeclaredField("panels");
			f.setAccessible(true);
			// Copied, so frames that later open or close panels do not change the list the caller
			// holds.
			return new ArrayList<>(((SceneNode) f.get(PopupManager.getInstance())).children);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public SceneNode topPanel() {
		List<SceneNode> p = panels();
		return p.isEmpty() ? null : p.get(p.size() - 1);
	}

	public <T> T panel(Class<T> type) {
		// Walks bottom to top, so with two panels of the type the lower one is returned.
		for (SceneNode n : panels()) if (type.isInstance(n)) return type.cast(n);
		return null;
	}

	/** Every node of that type under root (back, then front children, depth first). */
	public static <T> List<T> find(SceneNode root, Class<T> type) {
		List<T> out = new ArrayList<>();
		collect(root, type, out);
		return out;
	}

	@SuppressWarnings("unchecked")
	private static <T> void collect(SceneNode node, Class<T> type, List<T> out) {
		if (type.isInstance(node)) out.add(type.cast(node));
		// backChildren is private in SceneNode; it is visited before the front children, and a
		// node comes before its own children.
		for (SceneNode c : (List<SceneNode>) field(node, SceneNode.class, "backChildren")) collect(c, type, out);
		for (SceneNode c : node.children) collect(c, type, out);
	}

	/** The node under root (itself or a descendant) holding a label with that text. */
	public static SceneNode withText(SceneNode root, String text) {
		for (Label l : find(root, Label.class))
			if (text.equals(l.getText())) return l.getParent();
		throw new AssertionError("no text \"" + text + "\"");
	}

	public static List<String> texts(SceneNode root) {
		List<String> out = new ArrayList<>();
		for (Label l : find(root, Label.class)) out.add(l.getText());
		return out;
	}

	/** A finger tap at the node's centre, then frames for the panel to react and fade. */
	public GameSession tap(SceneNode node) {
		// Example: a node at absolute 100,200 sized 80x40 is tapped at 140,220.
		return tapAt(node.getAbsoluteX() + node.getWidth() / 2, node.getAbsoluteY() + node.getHeight() / 2);
	}

	public GameSession tapAt(float x, float y) {
		return holdAt(x, y, 1);
	}

	/** The finger stays down for n frames, then lifts. */
	public GameSession holdAt(float x, float y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		// One frame after the lift lets the game see the release.
		return frames(1);
	}

	private void touch(int action, float x, float y) {
		View view = ((AndroidGraphics) Gdx.graphics).getView();
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no modifier keys.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Frames until the panel stack is settled (fade-ins and fade-outs done). */
	public GameSession settle() {
		// 45 frames at about 16 ms each, roughly 0.72 seconds.
		return frames(45);
	}
}
