/*
 * Drives the whole game under Robolectric through GameSession. A returning player dismisses the
 * sign-in dialog, opens settings from the map, drags both volume sliders, then opens credits, the
 * rate link and the privacy link. After closing, the test checks that the volumes were saved to
 * prefs. Each tap is followed by settle() or a fixed number of frames, so animations and queued
 * work finish before anything is asserted.
 */
package app.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static scene.GameSession.find;
import static scene.GameSession.withText;

import android.content.Intent;
import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.text.AudioManager;
import app.text.LocalStrings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scene.GameSession;
import scene.SceneNode;
import ui.bubble.TextBubble;
import ui.button.IconButton;
import ui.home.SignInDialog;
import ui.widget.ProgressBar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The settings button has no text, so it is found by its atlas region. If no bubble uses that
	 * region, the test fails at once.
	 */
	private static TextBubble settingsButton(SceneNode root) {
		for (TextBubble b : find(root, TextBubble.class))
			if (b.getRegion() == AtlasRegions.regionJ) return b;
		throw new AssertionError("no settings button");
	}

	/**
	 * Presses the bar at the given fraction of its width and at half its height. For example, 0.02
	 * is near the left end and 0.6 is a little past the middle.
	 */
	private static void holdOn(GameSession g, ProgressBar bar, float fraction) {
		g.holdAt(bar.getAbsoluteX() + bar.getWidth() * fraction, bar.getAbsoluteY() + bar.getHeight() / 2, 60);
	}

	/**
	 * Takes the next started activity from the shadow and consumes it, so each call sees the
	 * following launch. The launch must be an ACTION_VIEW intent, and its data string is returned.
	 */
	private String nextUri(GameSession g) {
		Intent intent = shadowOf(g.activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void settingsSlidersPersistVolumesAndOpenCreditsRateAndPrivacy() {
		GameSession.returningPlayer(5, 9, 300);
		GameSession g = GameSession.start();
		g.close(g.panel(SignInDialog.class)).settle();
		g.tap(settingsButton(g.screen())).settle();
		SettingsScreen menu = g.panel(SettingsScreen.class);
		assertNotNull(menu);

		// music slider dragged to its left end mutes (below 0.07 counts as 0); sound follows the finger
		holdOn(g, find(menu, ProgressBar.class).get(0), 0.02f);
		holdOn(g, find(menu, ProgressBar.class).get(1), 0.6f);
		// A drag to 0.02 is below the 0.07 cutoff, so music is stored as 0 and turned off. Sound
		// keeps the dragged 0.6.
		assertEquals(0f, AudioManager.getMusicVolume(), 0f);
		assertFalse(AudioManager.isMusicEnabled());
		assertEquals(0.6f, AudioManager.getSoundVolume(), 0.05f);

		g.tap(find(menu, IconButton.class).get(0)).settle();
		CreditsScreen credits = g.panel(CreditsScreen.class);
		assertNotNull(credits);
		g.close(credits).settle();

		// Besides opening the store page, the rate button records the player's vote, as the next
		// assertion checks.
		g.tap(find(menu, IconButton.class).get(1)).frames(2);
		assertEquals("market://details?id=com.example.game", nextUri(g));
		assertTrue(PlayerProgress.getInstance().hasVoted());

		g.tap(withText(menu, LocalStrings.privacyPolicy[0])).frames(2);
		assertTrue(nextUri(g).endsWith("privacy_policy_diamond_dungeon.html"));

		// After closing the menu, the panel is gone and both volumes can be read back from prefs.
		// A -1 default would show up if a key had not been written.
		g.close(menu).settle();
		assertNull(g.panel(SettingsScreen.class));
		assertEquals(0f, GameSession.prefs().getFloat("music", -1), 0f);
		assertEquals(0.6f, GameSession.prefs().getFloat("sound", -1), 0.05f);
	}
}
