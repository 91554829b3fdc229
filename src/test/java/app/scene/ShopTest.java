/*
 * Checks the two shops against the store and the player's wallet. The gold shop opens from the
 * map's gold badge. Its purchase changes nothing while the store cancels; once the product is
 * marked paid, it grants gold, removes ads and drops the banner. The no-lives shop opens when a
 * level is entered with zero energy. There, a gold refill is refused for a poor player, a rewarded
 * ad gives three lives, and the endless-lives offer buys a timed infinite-energy product. All game
 * calls that touch PlayerProgress or LevelState go through onGl, so they run on the game thread.
 */
package app.scene;

import static org.junit.Assert.*;
import static scene.GameSession.find;
import static scene.GameSession.texts;
import static scene.GameSession.withText;

import analytics.LevelState;
import analytics.ProductCatalog;
import app.game2.StorePurchaseManager;
import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.text.LocalStrings;
import app.ui2.GoldWidget;
import app.util2.Settings;
import com.jalrinor.diamond_dungeon.MainActivity;
import events.NotEnoughGoldDialog;
import events.ItemsReceivedDialog;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scene.GameSession;
import ui.bubble.TextBubble;
import ui.home.SignInDialog;
import ui.shop.RewardItem;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * Starts a saved player with the given energy and gold on the map, with the sign-in dialog
	 * already closed.
	 */
	private static GameSession startOnMap(int energy, int gold) {
		GameSession.returningPlayer(5, energy, gold);
		GameSession g = GameSession.start();
		g.close(g.panel(SignInDialog.class)).settle();
		return g;
	}

	@Test
	public void goldShopRowsBuyThroughTheStoreAndOnlyAPaidPurchaseGrantsGoldAndRemovesAds() {
		GameSession g = startOnMap(9, 100);
		// The activity's private banner field is read by reflection. It must be set before any
		// purchase.
		assertNotNull(GameSession.field(g.activity, MainActivity.class, "bannerAdView"));
		GoldWidget coins = find(g.screen(), GoldWidget.class).get(0);
		// The badge's add button is found by its atlas region. It is the only bubble tapped.
		for (TextBubble b : find(coins, TextBubble.class))
			if (b.getRegion() == AtlasRegions.regionK) g.tap(b);
		g.settle();
		RewardScreen shop = g.panel(RewardScreen.class);
		List<RewardItem> rows = find(shop, RewardItem.class);
		// The gold shop lists five rows, and row 0 shows the store's price text for
		// gold_three_dollars.
		assertEquals(5, rows.size());
		assertTrue(texts(rows.get(0)).contains(ProductCatalog.getPriceText("gold_three_dollars")));

		// The three frames let the store answer before settle(). The cancelled purchase leaves
		// gold at 100 and ads on, and shows a dialog that has to be closed with OK before the next
		// tap reaches the shop.
		g.tap(rows.get(0)).frames(3).settle();                 // not paid: the store cancels
		assertEquals(100, PlayerProgress.getInstance().getGold());
		assertFalse(PlayerProgress.getInstance().isAdsDisabled());
		assertTrue(texts(g.topPanel()).contains(LocalStrings.purchaseCancelled[0]));
		g.tap(withText(g.topPanel(), LocalStrings.ok[0])).settle();

		// Once the product is marked paid, the same row succeeds: 100 + 1000 = 1100 gold. The
		// ads-disabled flag is set both in memory and in prefs.
		StorePurchaseManager.markPaid("gold_three_dollars");
		g.tap(rows.get(0)).frames(3).settle();
		assertEquals(1100, PlayerProgress.getInstance().getGold());
		assertTrue(PlayerProgress.getInstance().isAdsDisabled());
		assertTrue(GameSession.prefs().getBoolean("adsdisabled", false));
		assertNull(GameSession.field(g.activity, MainActivity.class, "bannerAdView"));   // the banner goes at once
		assertEquals(0, Settings.bannerHeight);                                            // with the band kept for it
		assertTrue(texts(g.panel(ItemsReceivedDialog.class)).contains("+1000"));
	}

	@Test
	public void noLivesShopRefillsForGoldGivesThreeLivesForAnAdAndSellsEndlessLives() {
		GameSession g = startOnMap(0, 100);
		// With 0 energy, entering a level does not start it. It switches to screen 2, with the
		// shop open.
		g.onGl(() -> LevelState.getInstance().enterLevel(0, 3)).settle();   // Play with no energy
		assertEquals(2, g.screenId());
		ShopScreen shop = g.panel(ShopScreen.class);
		assertNotNull(shop);

		// 300 gold refills only when paid: with 100 the player is told how much is needed
		g.tap(withText(shop, "300")).settle();
		NotEnoughGoldDialog notEnough = g.panel(NotEnoughGoldDialog.class);
		// The "%" in the needMore text is replaced with "300", the refill price. Energy stays 0.
		assertTrue(texts(notEnough).get(0).contains(LocalStrings.needMore[0].replace("%", "300")));
		assertEquals(0, PlayerProgress.getInstance().getEnergy());
		g.tap(withText(notEnough, LocalStrings.ok[0])).settle();

		// a rewarded ad gives three lives and closes the shop
		g.tap(withText(shop, "+3")).frames(10).settle();
		assertEquals(3, PlayerProgress.getInstance().getEnergy());
		assertNull(g.panel(ShopScreen.class));

		// the endless-lives offers buy their product from the store
		g.onGl(() -> { while (PlayerProgress.getInstance().hasEnergy()) PlayerProgress.getInstance().useEnergy(); });
		g.onGl(() -> LevelState.getInstance().enterLevel(0, 3)).settle();
		g.tap(withText(g.panel(ShopScreen.class), LocalStrings.endlessLives[0])).settle();
		RewardScreen offers = g.panel(RewardScreen.class);
		// The top byte of the packed colour is the alpha, and 0xFF means fully opaque.
		assertEquals(0xFF, find(offers, RewardItem.class).get(0).getPackedColor() >>> 24);   // the refill row is lit: it can be bought
		RewardItem day = find(offers, RewardItem.class).get(1);
		// Row 1 is the day offer, and its label shows 24 hours.
		assertTrue(texts(day).contains(LocalStrings.endlessLivesHours[0].replace("%", "24")));
		StorePurchaseManager.markPaid("energy_day");
		g.tap(day).frames(3).settle();
		assertTrue(PlayerProgress.getInstance().hasInfiniteEnergy());
		// Allows a minute of slack for the time the frames take.
		assertEquals(24 * 3600000L, PlayerProgress.getInstance().getInfiniteTimeLeft(), 60000);
	}
}
