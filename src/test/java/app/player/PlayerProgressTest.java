/*
 * Checks the player-progress rules the map, shops and level dialogs use: energy regeneration, the
 * energy held while inside a level, timed infinite energy, new-player defaults, and stars and the
 * review vote surviving a restart. Every test seeds keys straight into `stored`, the map behind
 * the prefs store. It then calls restart(), which throws the singleton away and re-inits it, so
 * the values are read back the way a fresh launch would read them. The @Before step clears the
 * shared singletons so that no state carries from one test to the next.
 */
package app.player;

import static org.junit.Assert.*;

import app.data.TextList;
import app.game2.ServiceLocator;
import app.util2.AppUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import testing.GdxTestSupport;

/** The energy and progress rules the map, shops and level dialogs rest on, over a map-backed prefs store. */
public class PlayerProgressTest {

	/**
	 * Backing map of the prefs store. Tests write saved-player keys into it directly, and
	 * PlayerProgress writes its own saves back into it, so a restart sees them.
	 */
	private final HashMap<String, Object> stored = new HashMap<>();

	@Before
	public void freshPlayer() {
		// TextList is given 40 entries before any PlayerProgress is built.
		TextList.setEntries(new ArrayList<>(Collections.nCopies(40, "LEVEL")));
		AppUtil.setPreferences(GdxTestSupport.preferences(stored));
		// Both singletons are dropped here. Each test then starts from whatever `stored` holds and
		// nothing else.
		ServiceLocator.reset();
		PlayerProgress.release();
	}

	/**
	 * Simulates an app relaunch: release the singleton, then init a new one so it loads from
	 * `stored`. init must run before the returned instance is used.
	 */
	private PlayerProgress restart() {
		PlayerProgress.release();
		PlayerProgress.getInstance().init();
		return PlayerProgress.getInstance();
	}

	/**
	 * A saved player whose regen timer was last reset the given number of minutes ago. Level 0 of
	 * world 0 already has 3 stars.
	 */
	private void returningPlayer(int energy, long minutesSinceTimer) {
		stored.put("exists", true);
		stored.put("level0_0", 3);
		stored.put("energy", energy);
		stored.put("enrestimer", System.currentTimeMillis() - minutesSinceTimer * 60000L);
	}

	@Test
	public void energyComesBackOneEveryFiveMinutesUpToNine() {
		// 11 minutes at one energy per 5 minutes gives two grants, so 3 becomes 5. The spare
		// minute is not carried over: the timer restarts at the grant, leaving a full 5 minutes.
		returningPlayer(3, 11);
		PlayerProgress p = restart();
		p.refresh();
		assertEquals(5, p.getEnergy());
		assertEquals(5 * 60000L, p.getEnergyTimeLeft(), 2000);   // the timer restarts at the grant

		// 180 minutes would give 36 grants, but energy is capped at 9.
		returningPlayer(5, 180);
		p = restart();
		p.refresh();
		assertEquals(9, p.getEnergy());
		assertTrue(p.isEnergyFull());
	}

	@Test
	public void enteringHoldsOneEnergyThatALossOrARestartSpendsAndAWinGivesBack() {
		returningPlayer(9, 60);
		PlayerProgress p = restart();
		// A hold followed by a release spends nothing, so a restart still reads 9.
		p.holdEnergy();
		p.releaseEnergy();                // won: nothing spent
		assertEquals(9, restart().getEnergy());

		// The hold is never released before the restart. The next init spends it: 9 becomes 8, and
		// the hold flag is cleared.
		restart().holdEnergy();           // the app dies inside the level
		p = restart();
		assertEquals(8, p.getEnergy());
		assertFalse(p.isEnergyHeld());

		assertEquals(5 * 60000L, p.getEnergyTimeLeft(), 2000);   // a spend from full restarts the hour-old regen timer
	}

	@Test
	public void timedInfiniteEnergyKeepsLivesFullUntilItExpires() {
		returningPlayer(2, 0);
		PlayerProgress p = restart();
		// After setTimedEnergy(2), the remaining infinite time is expected to be 24 hours. While
		// it runs, refresh shows 9 energy and useEnergy spends nothing.
		p.setTimedEnergy(2);
		p.refresh();
		assertEquals(9, p.getEnergy());
		p.holdEnergy();
		p.useEnergy();
		assertEquals(9, p.getEnergy());
		assertEquals(24 * 3600000L, p.getInfiniteTimeLeft(), 5000);

		// Moving the expiry 1 ms into the past makes the next load treat the infinite energy as
		// over. From then on, useEnergy spends normally: 9 becomes 8.
		stored.put("infexptime", System.currentTimeMillis() - 1);
		p = restart();
		p.refresh();
		assertFalse(p.hasInfiniteEnergy());
		p.useEnergy();
		assertEquals(8, p.getEnergy());
	}

	@Test
	public void newPlayerStartsWith300GoldAnd72HoursOfEndlessLives() {
		// No "exists" key is stored, so init takes the new-player path.
		PlayerProgress p = restart();
		p.refresh();
		assertEquals(300, p.getGold());
		assertTrue(p.hasInfiniteEnergy());
		assertEquals(72 * 3600000L, p.getInfiniteTimeLeft(), 5000);
		assertEquals(0, p.getNextLevel());
	}

	@Test
	public void starsAreOnlyRaisedAndTheReviewVoteSurvivesARestart() {
		returningPlayer(9, 0);
		PlayerProgress p = restart();
		// The second call asks for fewer stars and is ignored. After the restart, level 1 keeps 2
		// stars. Since levels 0 and 1 both have stars, the next level is 2.
		p.setStarsIfHigher(0, 1, 2);
		p.setStarsIfHigher(0, 1, 1);
		p.setVoted();
		p = restart();
		assertEquals(2, p.getStars(0, 1));
		assertEquals(2, p.getNextLevel());
		assertTrue(p.hasVoted());
	}
}
