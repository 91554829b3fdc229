/*
 * Boots the whole game through GameSession under Robolectric and checks the first map screen, the
 * back button, music across pause and resume, and release on destroy. onGl runs a block in which
 * the scene may be read, while frames, tap and syncGlThread advance or wait for the game. Values
 * found inside onGl are carried out in lists or a one-element array, since a lambda cannot assign
 * a local. Each test stores its session in game so the @After teardown can end whatever it left
 * running.
 */
package controls;

import static org.junit.Assert.*;

import app.game2.ServiceLocator;
import app.graphics.Textures;
import app.level.LevelScene;
import app.scene.SettingsScreen;
import app.screens.ScreenManager;
import app.text.AudioManager;
import app.text.DefaultShaders;
import app.text.Fonts;
import app.text.LevelLoader;
import app.ui2.HomeWidget;
import com.badlogic.gdx.audio.Music;
import com.jalrinor.diamond_dungeon.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scene.GameSession;
import scene.SceneNode;
import testing.SceneDump;
import ui.bubble.TextBubble;
import ui.label.Label;
import ui.popup.PopupManager;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
    private GameSession game;

    @After
    public void destroy() {
        // Skipped when the test has already destroyed the activity, as the destroy test does, so
        // teardown never runs twice.
        if (game != null && !game.activity.isDestroyed()) {
            game.activity.finish();
            game.driver.whilePumpingFrames(() -> game.controller.pause().stop().destroy());
        }
    }

    @Test
    public void startShowsTheMapWithItsTopBarWhoseSettingsButtonOpensTheSettings() {
        game = GameSession.start();   // MainActivity run through MainGame's states to 6, the map faded in
        List<String> texts = new ArrayList<>();
        List<SceneNode> topBar = new ArrayList<>();
        TextBubble[] settings = new TextBubble[1];
        game.onGl(() -> {
            assertEquals(2, ScreenManager.getInstance().getCurrentId());
            assertTrue(SceneDump.screen() instanceof LevelScene);
            for (SceneNode node : SceneDump.all())
                if (node instanceof HomeWidget) topBar.add(node);
            assertEquals(1, topBar.size());
            // isUnder walks parent links, so only labels inside the top bar are collected, not
            // those elsewhere on the map.
            for (SceneNode node : SceneDump.all())
                if (node instanceof Label && isUnder(node, topBar.get(0))) texts.add(((Label) node).getText());
            // The button is read by its field name through GameSession.field.
            settings[0] = (TextBubble) GameSession.field(topBar.get(0), HomeWidget.class, "settingsButton");
            PopupManager.getInstance().clear();   // the welcome and daily panels a new player gets
        });
        assertTrue(texts.toString(), texts.contains("300"));         // gold of a new player
        assertTrue(texts.toString(), texts.contains("\u221E"));     // and 72 h of endless energy

        // Three frames pass before the overlays are read, giving the tap time to open a screen;
        // exactly one overlay must then be the SettingsScreen.
        game.tap(settings[0]).frames(3);
        game.onGl(() -> {
            List<SceneNode> overlays = SceneDump.overlays();
            assertEquals(1, overlays.size());
            assertTrue(overlays.get(0) instanceof SettingsScreen);
        });
    }

    @Test
    public void backOnTheMapExits() {
        game = GameSession.start();
        game.activity.onBackPressed();
        game.frames(1);
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void pauseAndResumePauseAndResumeTheMusic() {
        game = GameSession.start();
        assertTrue(AudioManager.musicPlanning.isPlaying());   // the map's music
        game.controller.pause();
        // syncGlThread waits for the GL thread so the pause has reached the music before it is
        // checked; resume instead needs a whole frame.
        game.driver.syncGlThread();
        assertFalse(AudioManager.musicPlanning.isPlaying());
        game.controller.resume();
        game.frames(1);
        assertTrue(AudioManager.musicPlanning.isPlaying());

        // Holds the track object so the last check is made on this same track, not on whatever the
        // field refers to after the settings change.
        Music menu = AudioManager.musicPlanning;
        game.onGl(() -> AudioManager.setMusicEnabled(false, false));   // music switched off in the settings
        game.controller.pause();
        game.driver.syncGlThread();
        game.controller.resume();
        game.frames(1);
        game.onGl(() -> AudioManager.setMusicEnabled(true, false));
        assertTrue(menu.isPlaying());   // the paused track plays on
    }

    @Test
    public void destroyReleasesAdsServicesAndAssetsWithoutAnException() {
        game = GameSession.start();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped for an autoflushing capture and restored in finally even if
        // teardown throws, so any stack trace printed and swallowed during teardown is still
        // caught.
        System.setErr(new PrintStream(printed, true));
        try {
            game.activity.finish();
            game.driver.whilePumpingFrames(() -> game.controller.pause().stop().destroy());
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        assertNull(GameSession.field(game.activity, MainActivity.class, "bannerAdView"));
        assertNull(GameSession.field(null, ServiceLocator.class, "instance"));
        // A handle of 0 shows the texture's GL object was deleted.
        assertEquals(0, Textures.interfaceATexture.getTextureObjectHandle());
        assertNull(Fonts.mainMedium);
        assertNull(AudioManager.musicPlanning);
        assertNull(DefaultShaders.defaultShader);
        assertFalse(LevelLoader.isLoaded());
    }

    /**
     * True when root is node itself or one of its ancestors.
     */
    private static boolean isUnder(SceneNode node, SceneNode root) {
        for (SceneNode n = node; n != null; n = n.getParent())
            if (n == root) return true;
        return false;
    }
}
