/*
 * Walks the level map as a player would. The tests page through levels, tap locked and open level
 * items, start a level, run out of energy, and see the first-launch panels of a new player. The
 * helpers find page buttons by atlas region and level items by number on the current page, failing
 * the test when one is absent. Each test builds its own GameSession from a prepared player.
 */
package app.level;

import static org.junit.Assert.*;
import static scene.GameSession.find;
import static scene.GameSession.texts;
import static scene.GameSession.withText;

import app.dialog.ScoreDialog;
import app.graphics.ButtonRegions;
import app.items.LevelItem;
import app.player.PlayerProgress;
import app.scene.IntroScreen;
import app.scene.ShopScreen;
import app.screens.ScreenManager;
import app.text.LocalStrings;
import app.tutorial.DailyLaunchScreen;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scene.GameSession;
import scene.SceneNode;
import ui.bubble.TextBubble;
import ui.home.SignInDialog;
import ui.home.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelSceneTest {

	/**
	 * Page buttons carry no text, so they are matched by the identity of their atlas region.
	 */
	private static TextBubble pageButton(GameSession g, Object region) {
		for (TextBubble b : find(g.screen(), TextBubble.class))
			if (b.getRegion() == region) return b;
		throw new AssertionError("no page button");
	}

	/**
	 * Only the current page's items are in the scene, so asking for a level on another page fails
	 * the test.
	 */
	private static LevelItem item(GameSession g, int level) {
		for (LevelItem i : find(g.screen(), LevelItem.class))
			if (i.getLevel() == level) return i;
		throw new AssertionError("level " + level + " not on this page");
	}

	/**
	 * -1 marks a page that has no level items.
	 */
	private static int firstLevel(GameSession g) {
		List<LevelItem> items = find(g.screen(), LevelItem.class);
		return items.isEmpty() ? -1 : items.get(0).getLevel();
	}

	/** Closes the sign-in prompt the map shows once to a returning player who is not signed in. */
	private static void dismissSignIn(GameSession g) {
		SignInDialog prompt = g.panel(SignInDialog.class);
		// The prompt must be present, because the tests below rely on the map showing it once.
		assertNotNull("sign-in prompt", prompt);
		g.close(prompt).settle();
		assertNull(g.panel(SignInDialog.class));
	}

	@Test
	public void mapPagesLevelsAndStartDialogEnterTheLevelHoldingOneEnergy() {
		// The player has 17 levels done, 9 energy and 300 gold, so the next level is index 17.
		GameSession.returningPlayer(17, 9, 300);
		GameSession g = GameSession.start();
		assertEquals(2, g.screenId());
		dismissSignIn(g);

		// 16 levels a page, opened on the page of the next level (17)
		assertEquals(16, find(g.screen(), LevelItem.class).size());
		// Level 17 falls on the second page, whose first item is 16.
		assertEquals(16, firstLevel(g));
		g.tap(pageButton(g, ButtonRegions.previous)).frames(2);
		assertEquals(0, firstLevel(g));
		// Two taps on next from page 0 reach page 2, which starts at 32.
		g.tap(pageButton(g, ButtonRegions.next)).tap(pageButton(g, ButtonRegions.next)).frames(2);
		assertEquals(32, firstLevel(g));
		// This goes back to the page that holds levels 17 and 18.
		g.tap(pageButton(g, ButtonRegions.previous)).frames(2);

		// a locked level only tells to finish the earlier ones
		assertTrue(item(g, 18).isLocked());
		g.tap(item(g, 18)).settle();
		MessageDialog hint = g.panel(MessageDialog.class);
		assertTrue(texts(hint).contains(LocalStrings.completePreviousHint[0]));
		g.tap(withText(hint, LocalStrings.ok[0])).settle();
		assertNull(g.topPanel());

		// the next level opens its start dialog; Play holds one energy and enters the level
		g.tap(item(g, 17)).settle();
		ScoreDialog start = g.panel(ScoreDialog.class);
		assertNotNull(start);
		// The dialog numbers levels from one, so index 17 reads 18.
		assertTrue(texts(start).contains("18"));
		g.tap(withText(start, LocalStrings.playLabel[0].toUpperCase())).frames(60);
		assertEquals(1, g.screenId());
		assertTrue(PlayerProgress.getInstance().isEnergyHeld());
		// The held energy is also saved to preferences under hold_energy.
		assertTrue(GameSession.prefs().getBoolean("hold_energy", false));
		assertEquals(17, analytics.LevelState.getInstance().levelIndex);

		// back on the map the sign-in prompt is not asked again
		g.onGl(() -> ScreenManager.getInstance().switchTo(2)).frames(60);
		assertEquals(2, g.screenId());
		assertNull(g.panel(SignInDialog.class));
	}

	@Test
	public void withNoEnergyPlayOpensTheNoLivesShopWhoseGoldRefillLetsThePlayerIn() {
		// The player has no energy and 350 gold, and level 4 is the next one.
		GameSession.returningPlayer(4, 0, 350);
		GameSession g = GameSession.start();
		dismissSignIn(g);
		g.tap(item(g, 4)).settle();
		g.tap(withText(g.panel(ScoreDialog.class), LocalStrings.playLabel[0].toUpperCase())).settle();
		// With no energy, Play stays on the map and opens the shop over it.
		assertEquals(2, g.screenId());
		ShopScreen shop = g.panel(ShopScreen.class);
		assertNotNull(shop);

		// The 300-gold refill takes gold from 350 to 50 and brings energy up to 9.
		g.tap(withText(shop, "300")).settle();
		assertEquals(9, PlayerProgress.getInstance().getEnergy());
		assertEquals(50, PlayerProgress.getInstance().getGold());
		assertNull(g.panel(ShopScreen.class));

		// The start dialog is still open under the shop, so Play now enters the level.
		g.tap(withText(g.panel(ScoreDialog.class), LocalStrings.playLabel[0].toUpperCase())).frames(60);
		assertEquals(1, g.screenId());
	}

	@Test
	public void aNewPlayerGetsTheDailyPanelAndTheWelcomeWhosePlayStartsTheFirstTutorial() {
		// No player is prepared, so the session starts as a new player.
		GameSession g = GameSession.start();
		List<SceneNode> panels = g.panels();
		assertTrue(panels.get(0) instanceof DailyLaunchScreen);
		assertTrue(panels.get(1) instanceof IntroScreen);
		assertEquals(2, GameSession.prefs().getInt("dailystreak", 0));
		assertNull(g.panel(SignInDialog.class));      // no sign-in prompt before any level is done

		g.tap(withText(g.topPanel(), LocalStrings.playLabel[0])).frames(60);
		// 100 is the screen id the first tutorial opens on.
		assertEquals(100, g.screenId());
	}
}
