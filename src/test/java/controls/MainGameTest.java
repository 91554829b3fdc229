package controls;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.game2.ServiceLocator;
import app.graphics.Textures;
import app.level.LevelScene;
import app.player.PlayerProgress;
import app.scene.MainMenuScreen;
import app.screens.ScreenManager;
import app.text.AudioManager;
import app.text.DefaultShaders;
import app.text.Fonts;
import app.text.LevelLoader;
import app.ui2.HomeWidget;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.jalrinor.diamond_dungeon.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import scene.SceneNode;
import testing.GdxFrameDriver;
import testing.SceneDump;
import ui.bubble.TextBubble;
import ui.label.Label;
import ui.popup.PopupManager;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainGameTest {
    private ActivityController<MainActivity> controller;
    private GdxFrameDriver driver;

    /** Builds MainActivity and runs frames until MainGame reaches state 6 (the running game). */
    private void start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        driver = new GdxFrameDriver(controller.get()).surface(720, 1280);
        Field state = MainGame.class.getDeclaredField("state");
        state.setAccessible(true);
        MainGame game = (MainGame) Gdx.app.getApplicationListener();
        for (int i = 0; i < 300 && state.getInt(game) != 6; i++) driver.frames(1, 16);
        assertEquals(6, state.getInt(game));
        driver.frames(30, 16);   // the map fades in
    }

    @After
    public void destroy() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.get().finish();
            driver.whilePumpingFrames(() -> controller.pause().stop().destroy());
        }
    }

    @Test
    public void startShowsTheMapWithItsTopBarWhoseSettingsButtonOpensTheSettings() throws Exception {
        start();
        List<String> texts = new ArrayList<>();
        List<SceneNode> topBar = new ArrayList<>();
        TextBubble[] settings = new TextBubble[1];
        driver.onGlThread(() -> {
            assertEquals(2, ScreenManager.getInstance().getCurrentId());
            assertTrue(SceneDump.screen() instanceof LevelScene);
            for (SceneNode node : SceneDump.all())
                if (node instanceof HomeWidget) topBar.add(node);
            assertEquals(1, topBar.size());
            for (SceneNode node : SceneDump.all())
                if (node instanceof Label && isUnder(node, topBar.get(0))) texts.add(((Label) node).getText());
            texts.add("gold " + PlayerProgress.getInstance().getGold());
            settings[0] = (TextBubble) field(HomeWidget.class, topBar.get(0), "startButton");
            PopupManager.getInstance().clear();   // the welcome and daily panels a new player gets
        });
        assertTrue(texts.toString(), texts.contains("300"));         // gold of a new player
        assertTrue(texts.toString(), texts.contains("\u221E"));     // and 72 h of endless energy
        assertEquals("gold 300", texts.get(texts.size() - 1));

        tap(settings[0]);
        driver.frames(3, 16);
        driver.onGlThread(() -> {
            List<SceneNode> overlays = SceneDump.overlays();
            assertEquals(1, overlays.size());
            assertTrue(overlays.get(0) instanceof MainMenuScreen);
        });
    }

    @Test
    public void backOnTheMapExits() throws Exception {
        start();
        controller.get().onBackPressed();
        driver.frames(1, 16);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void pauseAndResumePauseAndResumeTheMusic() throws Exception {
        start();
        assertTrue(AudioManager.musicPlanning.isPlaying());   // the map's music
        controller.pause();
        driver.syncGlThread();
        assertFalse(AudioManager.musicPlanning.isPlaying());
        controller.resume();
        driver.frames(1, 16);
        assertTrue(AudioManager.musicPlanning.isPlaying());
    }

    @Test
    public void destroyReleasesAdsServicesAndAssetsWithoutAnException() throws Exception {
        start();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            controller.get().finish();
            driver.whilePumpingFrames(() -> controller.pause().stop().destroy());
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        assertNull(field(MainActivity.class, controller.get(), "bannerAdView"));
        assertNull(field(ServiceLocator.class, null, "instance"));
        assertEquals(0, Textures.interfaceATexture.getTextureObjectHandle());
        assertNull(Fonts.mainMedium);
        assertNull(AudioManager.musicPlanning);
        assertNull(DefaultShaders.defaultShader);
        assertFalse(LevelLoader.isLoaded());
    }

    private static boolean isUnder(SceneNode node, SceneNode root) {
        for (SceneNode n = node; n != null; n = n.getParent())
            if (n == root) return true;
        return false;
    }

    private void tap(SceneNode node) {
        View view = ((AndroidGraphics) Gdx.graphics).getView();
        float x = node.getAbsoluteX() + node.getWidth() / 2, y = node.getAbsoluteY() + node.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        driver.frames(1, 16);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Object field(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
