/*
 * Runs a real GameScreen inside a Robolectric libGDX activity. Each test loads the real session
 * assets and replaces the external services with proxies that answer with zeros. It writes a small
 * level script into MainGame's debug text, then plays that level frame by frame with synthetic
 * touches. The frame loop that frames installs mirrors the game's own order of updates and draws,
 * and all GL work goes through the driver's GL thread. Assertions follow the move and target
 * counters, the HUD labels, the popup stack and saved progress through the win, out-of-moves and
 * test-board flows.
 */
package app.game;

import static org.junit.Assert.*;

import analytics.LevelState;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.context.GameContext;
import app.game2.AdsService;
import app.game2.AdBridge;
import app.game2.LevelEvents;
import app.game2.PlayServices;
import app.game2.ServiceLocator;
import app.game2.StatsSink;
import app.game2.SyncService;
import app.geom.Bounds;
import app.player.PlayerProgress;
import app.text.SessionManager;
import app.util2.AppUtil;
import app.util2.Settings;
import app.util2.TouchInput;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import controls.MainGame;
import effects.EffectManager;
import hud.HudInfo;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import scene.GameSession;
import scene.SceneNode;
import testing.GdxFrameDriver;
import testing.SceneDump;
import ui.bubble.TextBubble;
import ui.label.Label;
import ui.panel.AnimatedPanel;
import ui.popup.PopupManager;

/** A level from its intro to its end dialogs, with the real assets, the HUD and the dialogs. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/** The activity; its render() runs the frame the test sets. */
	public static class Host extends AndroidApplication {
		/**
		 * The field is volatile because the test thread writes it while the GL thread calls
		 * render. It starts as a no-op, so frames run before a test installs one do nothing.
		 */
		static volatile Runnable frame = () -> { };

		@Override protected void onCreate(Bundle state) {
			super.onCreate(state);
			// Only render is overridden, so each GL frame runs whatever the test last put in
			// frame.
			setContentView(initializeForView(new ApplicationAdapter() {
				@Override public void render() {
					frame.run();
				}
			}, new AndroidApplicationConfiguration()));
		}
	}

	private GdxFrameDriver driver;
	private SpriteBatch batch;
	/**
	 * getLevelValue calls return this value, and a test sets it before open to give the level
	 * remote moves.
	 */
	private int remoteMoves = 0;

	@SuppressWarnings("unchecked")
	private <T> T service(Class<T> type) {
		// Each service is a dynamic proxy. getLevelValue returns remoteMoves, boolean methods
		// return false and int methods 0, and every other method returns null.
		return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
			if (m.getName().equals("getLevelValue")) return remoteMoves;
			Class<?> r = m.getReturnType();
			return r == boolean.class ? false : r == int.class ? 0 : null;
		});
	}

	@Before
	public void start() {
		// The activity is fully set up before the driver takes it, and the 720 by 1280 surface
		// matches the screen size set below.
		driver = new GdxFrameDriver(Robolectric.buildActivity(Host.class).setup().get()).surface(720, 1280);
		driver.onGlThread(() -> {
			Settings.screenWidth = 720;
			Settings.screenHeight = 1280;
			Settings.frameStep = 1;
			SessionManager.init();
			SessionManager session = SessionManager.getInstance();
			session.load();
			SessionManager.loadShared();
			session.prepare();
			while (session.getProgress() < 1) session.update();
			session.advance();
			AppUtil.setPreferences(Gdx.app.getPreferences("game_screen_test"));
			// Releasing first drops any PlayerProgress an earlier test left, and init then reads
			// the fresh preferences set just above.
			PlayerProgress.release();
			PlayerProgress.getInstance().init();
			// The locator is reset before the new services are set, so no service from a previous
			// test stays in place.
			ServiceLocator.reset();
			ServiceLocator.getInstance().setStats(service(StatsSink.class));
			ServiceLocator.getInstance().setAdBridge(service(AdBridge.class));
			ServiceLocator.getInstance().setAnalytics(service(LevelEvents.class));
			ServiceLocator.getInstance().setAds(service(AdsService.class));
			ServiceLocator.getInstance().setStore(service(PlayServices.class));
			ServiceLocator.getInstance().setProgress(service(SyncService.class));
			PopupManager.init();
			LevelState.reset();
			// Touch input is registered on the GL thread before any tap is dispatched.
			TouchInput.registerInput();
			batch = new SpriteBatch();
		});
	}

	@After
	public void debugOff() {
		// debugMode is static, so it is switched off after every test and the debug level script
		// cannot reach later tests.
		MainGame.debugMode = false;
	}

	/** Frames with touch input, each as ScreenManager and MainGame run it: effects, the screen, the dialogs, a draw. */
	private void frames(GameScreen screen, int n) {
		// The frame is replaced rather than added to, so each call drives the screen it was given.
		// clearJustPressed comes last, after everything in the frame has had a chance to see a
		// press.
		Host.frame = () -> {
			EffectManager.getInstance().update();
			screen.update();
			PopupManager.getInstance().update();
			batch.begin();
			screen.draw(batch);
			PopupManager.getInstance().draw(batch);
			batch.end();
			TouchInput.clearJustPressed();
		};
		driver.frames(n);
	}

	/** A finger on the screen at x, y (pixels, y from the top), lifted two frames later. */
	private void tap(GameScreen screen, float x, float y) {
		// Events are dispatched to libGDX's Android view, the same path a real finger takes.
		View view = ((AndroidGraphics) Gdx.graphics).getView();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Down and up each get two frames, so a tap takes four frames in all.
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
			frames(screen, 2);
		}
	}

	/** A tap on a board cell. */
	private void tapCell(GameScreen screen, int x, int y) {
		Bounds board = GameContext.getInstance().gameArea;
		float size = GameContext.getInstance().tileSize;
		// The cell centre is computed in screen pixels, and y is flipped because touches count
		// from the top while the board bounds count from the bottom. Example: with the board at y
		// 100, height 500 and tiles of 100, row 0 maps to 1280 − 100 − 500 + 50 = 730.
		tap(screen, board.x + (x + 0.5f) * size, Settings.screenHeight - board.y - board.height + (y + 0.5f) * size);
	}

	private GameScreen open(String grid, int moves, String extra) {
		// debugInfo carries the level script built here: a 5 by 5 grid, 5 gem types, the given
		// number of moves, and any extra target lines appended before the grid.
		MainGame.debugMode = true;
		MainGame.debugInfo = "LEVEL 2\nGRAVITY 0\nWIDTH 5\nHEIGHT 5\nSCORE_NEEDED 0\nSCORE 30\nSCORE_COEF 2 200\nSCORE_COEF 3 400\n"
			+ "GEM_TYPES 5\nMOVES " + moves + "\n" + extra + "GRID\n" + grid + "END_GRID\n";
		// Stars and fails are later read back under set 0, level 2.
		LevelState.getInstance().setLevel(0, 2);
		GameScreen[] screen = new GameScreen[1];
		// The screen is built on the GL thread, and the one-element array carries it out of the
		// lambda.
		driver.onGlThread(() -> screen[0] = new GameScreen());
		// the same refills every run, so a random cascade cannot collect more than the swap does
		GameSession.setField(screen[0], gem.board.GemBoard.class, "random", new java.util.Random(7));
		return screen[0];
	}

	private void untilPlayable(GameScreen screen) {
		// describe names the open popup. The intro must come first, and the loop then waits up to
		// 400 frames for the board to go idle.
		assertEquals("LevelIntroDialog", PopupManager.getInstance().describe());   // the level's targets first
		for (int i = 0; i < 400 && screen.isBusy(); i++) frames(screen, 1);
		assertFalse(screen.isBusy());
	}

	/** The level bar's buttons: settings, hammer, swap. */
	private static List<SceneNode> hudButtons(SceneNode node) {
		// This is a depth-first walk in tree order; a TextBubble counts when any of its ancestors
		// is a HudInfo, and the tests rely on that order putting settings first.
		List<SceneNode> buttons = new ArrayList<>();
		for (SceneNode child : SceneDump.children(node)) {
			if (child instanceof TextBubble && hasHud(child)) buttons.add(child);
			buttons.addAll(hudButtons(child));
		}
		return buttons;
	}

	private static boolean hasHud(SceneNode node) {
		// The walk climbs parents until it finds a HudInfo or reaches the null parent of the root.
		return node != null && (node instanceof HudInfo || hasHud(node.getParent()));
	}

	/** The texts the level's bar shows. */
	private static List<String> hudTexts(SceneNode node) {
		// Only labels inside a HudInfo subtree are gathered. The list grows while the index loop
		// walks it, so the whole subtree is visited.
		List<String> texts = new ArrayList<>();
		for (SceneNode child : SceneDump.children(node)) {
			if (child instanceof HudInfo) {
				List<SceneNode> nodes = new ArrayList<>(List.of(child));
				for (int i = 0; i < nodes.size(); i++) {
					if (nodes.get(i) instanceof Label) texts.add(((Label) nodes.get(i)).getText());
					nodes.addAll(SceneDump.children(nodes.get(i)));
				}
			}
			texts.addAll(hudTexts(child));
		}
		return texts;
	}

	// Colours (x + 2y) % 4 make no line; swapping (2,3) up lines up three colour-4 gems in row 2.
	private static final String LINE = "g0 g1 g2 g3 g0\ng2 g3 g0 g1 g2\ng4 g4 g2 g3 g0\ng2 g3 g4 g1 g2\ng0 g1 g2 g3 g0\n";

	@Test
	public void meetingTheTargetsTurnsTheMovesLeftIntoBonusGemsAndOpensTheCompletedDialog() {
		// The level has six moves and a target of three colour-4 gems, which the single swap
		// meets.
		GameScreen screen = open(LINE, 6, "COLLECT 4 3\n");
		untilPlayable(screen);
		// Extra counter 0 holds the collect target, and the active booster holds the moves.
		assertEquals(3, screen.getBombCounters().getExtraCounters().get(0).getCount());
		assertEquals(6, screen.levelSession.getActiveBooster().getCount());

		// The first tap selects a cell and the second swaps it with its neighbour.
		tapCell(screen, 2, 3);
		tapCell(screen, 2, 2);
		// The loop allows up to 3000 frames for the match, the bonus-gem run and the dialog, and
		// stops as soon as the dialog shows.
		for (int i = 0; i < 3000 && !PopupManager.getInstance().describe().contains("StageDialog"); i++) frames(screen, 1);
		assertEquals(0, screen.getBombCounters().getExtraCounters().get(0).getCount());
		assertEquals(0, screen.levelSession.getActiveBooster().getCount());   // the 5 moves left became bonus gems
		assertTrue(PopupManager.getInstance().describe().contains("StageDialog"));
		int stars = screen.getStarRating();
		// Stars follow the final score: 120 or more gives 3, 60 or more gives 2, and anything less
		// gives 1, so a score of 90 earns 2.
		assertEquals(screen.getTotalScore() >= 120 ? 3 : screen.getTotalScore() >= 60 ? 2 : 1, stars);
		assertEquals(stars, PlayerProgress.getInstance().getStars(0, 2));
	}

	@Test
	public void outOfMovesOffersMoreThenTheFailedDialog() throws Exception {
		// The level has one move and a 30-gem target, so the single swap uses up every move and
		// leaves 27 gems still needed.
		GameScreen screen = open(LINE, 1, "COLLECT 4 30\n");
		untilPlayable(screen);
		assertTrue(hudTexts(screen).containsAll(List.of("1", "30")));   // moves and the target in the bar

		// The bar's settings button opens the in-level settings; closed again, play goes on.
		SceneNode settings = hudButtons(screen).get(0);
		// In tree order the first HUD button is settings.
		tap(screen, settings.getCenterX(), settings.getCenterY());
		assertEquals("SettingsScreen", PopupManager.getInstance().describe());
		// finish closes the settings panel directly, and the loop then waits for the popup stack
		// to go idle.
		driver.onGlThread(((AnimatedPanel) SceneDump.overlays().get(0))::finish);
		for (int i = 0; i < 100 && PopupManager.getInstance().isBusy(); i++) frames(screen, 1);
		tapCell(screen, 2, 3);
		tapCell(screen, 2, 2);
		// With no moves left and the target unmet, the extra-moves offer comes up.
		for (int i = 0; i < 600 && !PopupManager.getInstance().describe().contains("RewardDialog"); i++) frames(screen, 1);
		assertEquals(0, screen.levelSession.getActiveBooster().getCount());
		assertEquals(27, screen.getBombCounters().getExtraCounters().get(0).getCount());
		assertTrue(hudTexts(screen).containsAll(List.of("0", "27")));
		assertEquals("RewardDialog", PopupManager.getInstance().describe());
		assertTrue(screen.isRoundWon());

		// Declined: the out-of-turns dialog closes and the level is failed.
		Field solver = GameScreen.class.getDeclaredField("extraMovesDialog");
		solver.setAccessible(true);
		AnimatedPanel dialog = (AnimatedPanel) solver.get(screen);
		driver.onGlThread(dialog::finish);
		for (int i = 0; i < 200 && !PopupManager.getInstance().describe().contains("ResultDialog"); i++) frames(screen, 1);
		assertEquals("ResultDialog", PopupManager.getInstance().describe());
		// Declining records one fail for set 0, level 2.
		assertEquals(1, PlayerProgress.getInstance().getFails(0, 2));
	}

	@Test
	public void remoteMovesForTheLevelApplyAndTheTestBoardRuns() {
		// The remote value replaces the script's 6 moves once open builds the screen.
		remoteMoves = 30;
		GameScreen screen = open(LINE, 6, "COLLECT 4 3\n");
		assertEquals(30, screen.levelSession.getActiveBooster().getCount());

		PuzzleGame[] board = new PuzzleGame[1];
		driver.onGlThread(() -> {
			PopupManager.getInstance().clear();   // as a screen switch does
			board[0] = new PuzzleGame();
		});
		assertEquals("", PopupManager.getInstance().describe());   // the test board has no intro
		for (int i = 0; i < 200 && board[0].isBusy(); i++) frames(board[0], 1);
		frames(board[0], 60);
		int spawned = board[0].collectCeilGems().size();
		assertTrue(spawned >= 1 && spawned <= 3);   // three random spawns at the start (a cell may be picked twice)
	}
}
