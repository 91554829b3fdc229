/*
 * Drives the end-of-level flow through a full GameSession. A returning player is placed on the map
 * and enters a level. The test then calls the board's private end hooks by reflection to reach the
 * won, failed, out-of-turns and surrender dialogs. Asserts read saved preferences, PlayerProgress
 * energy and gold, the open panels, and the interstitial and analytics counters. Each test builds
 * its own session, and the hooks expect inLevel to have closed the intro first.
 */
package app.dialog;

import static org.junit.Assert.*;
import static scene.GameSession.find;
import static scene.GameSession.texts;
import static scene.GameSession.withText;

import analytics.LevelState;
import app.game.GameScreen;
import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.scene.SettingsScreen;
import app.scene.RateScreen;
import app.text.LocalStrings;
import booster.Booster;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import events.ItemsReceivedDialog;
import gem.board.GemBoard;
import gem.board.LevelSession;
import io.appmetrica.analytics.AppMetrica;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scene.GameSession;
import shop.BuyGoldDialog;
import ui.bubble.TextBubble;
import ui.home.SignInDialog;
import ui.popup.PopupManager;

/** The dialogs a level ends with, reached from the map the way a player gets there. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndDialogsTest {

	/** A returning player who has done the first `done` levels enters level `level` from the map. */
	private static GameSession inLevel(int done, int level, int gold) {
		// The middle argument is the starting energy: the tests see 9 after a win and 8 after one
		// loss.
		GameSession.returningPlayer(done, 9, gold);
		GameSession g = GameSession.start();
		// A returning player who is not signed in gets the sign-in prompt on the map first, and it
		// would stay the top panel if left open.
		g.close(g.panel(SignInDialog.class)).settle();
		// The level is entered on the GL thread, and 60 frames let the screen switch finish; in
		// these tests 1 is the level screen's id and 2 the map's.
		g.onGl(() -> LevelState.getInstance().enterLevel(0, level)).frames(60);
		assertEquals(1, g.screenId());
		assertTrue(texts(g.panel(LevelIntroDialog.class)).contains(LocalStrings.levelObjective[0]));
		g.frames(200);                                   // the level's intro dialog closes itself
		assertNull(g.topPanel());
		return g;
	}

	/** Runs one of the board's own end-of-level hooks, as the board does when the level ends. */
	private static void board(GameSession g, String hook) {
		// This cast holds only once the level screen is current, as inLevel ensures.
		GameScreen screen = (GameScreen) g.screen();
		g.onGl(() -> {
			try {
				// getDeclaredMethod finds only a no-argument method declared on GameScreen itself;
				// anything else throws, and the exception becomes a test failure.
				Method m = GameScreen.class.getDeclaredMethod(hook);
				m.setAccessible(true);
				m.invoke(screen);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		// Settling after the hook makes sure the dialog it opens is up before the caller looks for
		// it.
		g.settle();
	}

	private static Booster moves(GameSession g) {
		// The moves left are read as booster 1 of the board's private levelSession.
		return ((LevelSession) GameSession.field(g.screen(), GemBoard.class, "levelSession")).getBooster(1);
	}

	@Test
	public void aWonLevelSavesItsStarsFillsTheStarChestAndNextGoesOnHoldingEnergy() {
		// The fill is written to preferences before the session starts, so the player's progress
		// loads with it.
		GameSession.prefs().edit().putInt("starfill", 13).commit();
		GameSession g = inLevel(6, 6, 0);
		// A score far above any threshold guarantees three stars, which the saved level0_6 value
		// and the three SparkBurst effects then show.
		GameSession.setField(g.screen(), GemBoard.class, "totalScore", 1000000);
		board(g, "submitScore");

		// With 6 levels done, level 6 is the next one, and its stars are saved under this key.
		assertEquals(3, GameSession.prefs().getInt("level0_6", 0));
		// A win releases the held energy without spending it, so energy stays at the starting 9.
		assertFalse(PlayerProgress.getInstance().isEnergyHeld());
		assertEquals(9, PlayerProgress.getInstance().getEnergy());
		assertEquals(3, find(g.panel(StageDialog.class), ui.effects.SparkBurst.class).size());

		// 13 + 3 stars open the chest: 300 gold and one item, shown in a popup
		g.frames(120);
		// Gold started at 0, so all 300 comes from the chest.
		assertEquals(300, PlayerProgress.getInstance().getGold());
		assertEquals(1, PlayerProgress.getInstance().getStarFill());
		assertTrue(texts(g.panel(ItemsReceivedDialog.class)).contains("+300"));
		g.tap(withText(g.panel(ItemsReceivedDialog.class), LocalStrings.ok[0])).settle();
		// The tap lands at the bottom centre, clear of the dialog's buttons.
		g.tapAt(GameSession.WIDTH / 2f, GameSession.HEIGHT - 5).settle();   // a tap closes the chest
		assertNull(g.panel(StarChestDialog.class));

		// The Next label is matched upper-cased; it moves on to level 7 and holds one energy
		// again.
		g.tap(withText(g.panel(StageDialog.class), LocalStrings.next[0].toUpperCase())).frames(60);
		assertEquals(7, LevelState.getInstance().levelIndex);
		assertEquals(1, g.screenId());
		assertTrue(PlayerProgress.getInstance().isEnergyHeld());
	}

	@Test
	public void theReviewIsAskedOnceAtLevelSixAndRateUsComesAtThirtyNine() {
		// The stage dialog is shown directly, with 3 stars and a score of 100, so no level is
		// played.
		GameSession.returningPlayer(6, 9, 0);
		GameSession g = GameSession.start();
		// At 6 levels done the dialog records a vote and opens no rate screen.
		g.onGl(() -> PopupManager.getInstance().show(new StageDialog(3, 100))).settle();
		assertTrue(PlayerProgress.getInstance().hasVoted());
		assertNull(g.panel(RateScreen.class));

		GameSession.returningPlayer(39, 9, 0);
		g = GameSession.start();
		g.onGl(() -> PopupManager.getInstance().show(new StageDialog(3, 100))).settle();
		RateScreen rate = g.panel(RateScreen.class);
		assertNotNull(rate);
		// Tapping rate closes the screen and starts an activity, which Robolectric records instead
		// of launching.
		g.tap(withText(rate, LocalStrings.rate[0])).settle();
		assertNull(g.panel(RateScreen.class));
		assertEquals("market://details?id=com.example.game",
				org.robolectric.Shadows.shadowOf(g.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void aLostLevelSpendsTheHeldEnergyRetryHoldsAnotherAndCloseGoesToTheMap() {
		// With 9 levels done, entering level 9 holds one of the 9 energy.
		GameSession g = inLevel(9, 9, 0);
		board(g, "onFail");
		ResultDialog failed = g.panel(ResultDialog.class);
		assertNotNull(failed);
		// A loss spends the held energy, so 9 drops to 8 and nothing stays held.
		assertEquals(8, PlayerProgress.getInstance().getEnergy());
		assertFalse(PlayerProgress.getInstance().isEnergyHeld());

		// The first 60 frames cover the screen switch, and the next 200 let the replayed level's
		// intro close itself.
		g.tap(withText(failed, LocalStrings.replay[0].toUpperCase())).frames(60).frames(200);
		assertEquals(1, g.screenId());
		assertTrue(PlayerProgress.getInstance().isEnergyHeld());

		// A second loss spends the energy the replay held, so 8 drops to 7.
		board(g, "onFail");
		assertEquals(7, PlayerProgress.getInstance().getEnergy());
		// Closing the result dialog leaves the level for the map, whose screen id is 2.
		g.close(g.panel(ResultDialog.class)).frames(60);
		assertEquals(2, g.screenId());
	}

	@Test
	public void outOfTurnsSellsEightTurnsForGoldOrThreeForAnAd() {
		// The player starts with 400 gold; eight turns cost 300 and leave 100, too little for a
		// second purchase.
		GameSession g = inLevel(9, 9, 400);
		// The count is taken after the intro, so later asserts measure only the turns that were
		// bought.
		int before = moves(g).getCount();

		board(g, "offerExtraMoves");
		RewardDialog outOfTurns = g.panel(RewardDialog.class);
		// Buttons are found by filling the % placeholder of the localised turn strings with the
		// count.
		g.tap(withText(outOfTurns, LocalStrings.extraTurnsPlural[0].replace("%", "8"))).settle();
		assertEquals(100, PlayerProgress.getInstance().getGold());
		assertEquals(before + 8, moves(g).getCount());
		assertNull(g.panel(RewardDialog.class));

		board(g, "offerExtraMoves");
		// The ad option needs a few frames before it grants its three turns.
		g.tap(withText(g.panel(RewardDialog.class), LocalStrings.extraTurnsSingular[0].replace("%", "3"))).frames(10).settle();
		assertEquals(before + 11, moves(g).getCount());
		assertNull(g.panel(RewardDialog.class));

		board(g, "offerExtraMoves");
		// With 100 gold left, the eight-turn option opens the gold shop instead and adds no turns.
		g.tap(withText(g.panel(RewardDialog.class), LocalStrings.extraTurnsPlural[0].replace("%", "8"))).settle();
		assertNotNull(g.panel(BuyGoldDialog.class));
		assertEquals(before + 11, moves(g).getCount());
	}

	@Test
	public void exitInTheLevelSettingsAsksToSurrenderWhichCostsTheHeldEnergy() {
		GameSession g = inLevel(9, 9, 0);
		// The settings bubble in the level bar has no text, so it is found by its atlas region.
		for (TextBubble b : find(g.screen(), TextBubble.class))
			if (b.getRegion() == AtlasRegions.regionJ) g.tap(b);
		g.settle();
		g.tap(withText(g.panel(SettingsScreen.class), LocalStrings.exit[0])).settle();
		// Confirming the surrender ends the level as a loss: the result dialog opens and the held
		// energy is spent, 9 to 8.
		g.tap(withText(g.panel(SurrenderDialog.class), LocalStrings.yesDialog[0])).settle();
		assertNotNull(g.panel(ResultDialog.class));
		assertEquals(8, PlayerProgress.getInstance().getEnergy());
	}

	@Test
	public void anInterstitialComesOnASwitchToALevelOnlyOnceALevelWasPlayedAndTheTimerRanOut() {
		// Both counters are static, so they are zeroed first and count only this test's shows and
		// events.
		InterstitialAd.showCount.set(0);
		AppMetrica.events.clear();
		GameSession.returningPlayer(9, 9, 0);
		GameSession g = GameSession.start();
		g.close(g.panel(SignInDialog.class)).settle();
		Object game = GameSession.field(g.activity, g.activity.getClass(), "mainGame");
		// A timer of 0 means the interval has already run out, so only the "a level was played"
		// rule can hold back the first show.
		GameSession.setField(game, controls.MainGame.class, "interstitialTimer", 0f);
		g.onGl(() -> LevelState.getInstance().enterLevel(0, 9)).frames(60).frames(200);
		assertEquals(1, g.screenId());
		assertEquals(0, InterstitialAd.showCount.get());    // no level played yet in this run

		// After one played level, the switch to the replay shows an interstitial and restarts the
		// timer at 1800 or more.
		board(g, "onFail");
		g.tap(withText(g.panel(ResultDialog.class), LocalStrings.replay[0].toUpperCase())).frames(60);
		assertEquals(1, g.screenId());
		assertEquals(1, InterstitialAd.showCount.get());
		assertTrue((float) GameSession.field(game, controls.MainGame.class, "interstitialTimer") >= 1800);
		assertTrue(AppMetrica.events.stream().anyMatch(e -> e.name.equals("show_interstitial")));

		board(g, "onFail");
		g.tap(withText(g.panel(ResultDialog.class), LocalStrings.replay[0].toUpperCase())).frames(60);
		assertEquals(1, g.screenId());
		assertEquals(1, InterstitialAd.showCount.get());    // not again within the interval
	}
}
