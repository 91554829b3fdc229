/*
 * Drives the game's startup and main loop as a libGDX application whose render callback advances a
 * state field one step per frame. Startup waits 30 frames, initialises services and rendering,
 * loads session data, and polls load progress until levels are ready. It then runs queued service
 * tasks one per frame before switching to the running state. Until then, each frame draws a
 * loading scene built from the background texture; once running, each frame updates screens and
 * game logic, counts down the interstitial timer and renders. The listener passed in receives
 * init, update and frame-end callbacks throughout.
 */
package controls;

import app.task.GameTask;

import app.text.Fonts;
import app.text.LevelLoader;
import app.text.SessionManager;
import app.graphics.Textures;

import app.screens.ScreenManager;

import app.game2.GameEvents;
import app.game2.ServiceLocator;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.profiling.GLProfiler;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

import scene.SceneNode;

import app.util2.Settings;
import app.util2.TouchInput;

import app.player.PlayerProgress;

import app.context.GameContext;

import tracking.Analytics;

import ui.popup.PopupManager;

import debug.DebugFlags;

import analytics.LevelState;

/**
 * Startup runs one step per frame: 0 waits, 2 initialises rendering, 3 starts loading, 4 waits
 * for progress and levels, 1 passes to 5, 5 drains the task queue, and 6 is the running game.
 */
public class MainGame extends ApplicationAdapter {
    public static boolean debugMode = false;
    public static String debugInfo = "";
    // true starts on a level (screen 1) instead of the map
    public static boolean startOnLevel = false;
    private GameEvents listener;
    private SceneNode scene;
    /**
     * Current startup step, 0 through 6; render switches on it each frame, and 6 means the game is
     * running.
     */
    private int state = 0;
    /**
     * 600 units; each running frame subtracts Settings.frameStep, at most 15, so the countdown lasts
     * at least 40 frames.
     */
    private float interstitialTimer = 10 * 60;
    private SpriteBatch batch;
    float elapsed = 0;
    int frameCounter = 0;
    // Profiler
    private GLProfiler profiler;
    private ArrayList<GameTask> tasks;
    /**
     * Set when startup leaves state 0, so the load time printed by runTasks covers everything from
     * service init through the last task.
     */
    private long startTime = 0;

    private boolean loadStarted = false;
    private float startupFrames = 0;

    private String profilerDots = "";
    private boolean dotsTimerStarted = false;

    private long createdAt = System.currentTimeMillis();

    public MainGame(GameEvents listener) {
        this.listener = listener;
    }

    private static void notifyAdsShown() {
        ServiceLocator.getInstance().getAds().onShow();
    }

    private static void loadRemoteLevels() {
        ServiceLocator.getInstance().getProgress().loadLevels();
    }

    private static void signInSilently() {
        ServiceLocator.getInstance().getStore().signInSilently();
    }

    private void renderScene() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        ScreenManager.getInstance().render(batch);
        if (profiler != null) {
            drawProfiler(batch);
        }
        batch.end();


    }

    private void renderLoadingScene() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The clear above still runs when the batch or scene is missing, so frames before
        // initRendering or before the background loads show a cleared screen.
        if (batch == null || scene == null) {
            return;
        }

        // Nothing to draw here once the game is running
        if (state == 6) {
            return;
        }

        batch.begin();
        // A draw failure is printed and swallowed so batch.end() still runs and the batch is not
        // left open into the next frame.
        try {
            scene.draw(batch);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        batch.end();
    }

    private void initRendering() {
        Gdx.gl.glClearColor(0, 0, 0, 1);

        Gdx.graphics.setContinuousRendering(true);
        Settings.screenWidth = Gdx.graphics.getWidth();
        Settings.screenHeight = Gdx.graphics.getHeight();
        batch = new SpriteBatch();
        TouchInput.registerInput();

    }

    private void initAnalytics() {
        GameContext.getInstance().analytics = new Analytics();
    }

    private void initTasks() {

        // The order of adds is the order runTasks executes them: Play services start, ad show
        // notification, remote level load, then silent sign-in.
        tasks = new ArrayList<GameTask>();

        tasks.add(() -> startPlayServices());
        tasks.add(MainGame::notifyAdsShown);
        tasks.add(MainGame::loadRemoteLevels);
        tasks.add(MainGame::signInSilently);
    }

    private void initGame() {
        SessionManager.getInstance().start();
        initAnalytics();


    }

    private void beginLoading() {
        SessionManager.getInstance().load();
        SessionManager.loadShared();
        SessionManager.getInstance().prepare();
        state = 4;
    }

    private void runTasks() {
        // Each call runs at most one task, so with four tasks this takes four frames and the fifth
        // frame finishes loading.
        if (tasks.size() > 0) {
            // Run task
            try {
                // A throwing task is printed and still removed below, so one failure neither
                // stalls the queue nor runs again.
                tasks.get(0).run();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Remove task
            tasks.remove(0);
        } else {
            if (listener != null) {
                listener.onLoaded();
            }

            // Cleanup. Current Screen
            SessionManager.getInstance().cleanup();
            scene = null;
            state = 6;
            System.out.println("Load Time " + ((System.currentTimeMillis() - startTime) / 1000f));
        }
    }

    private void updateGame() {
        if (listener != null) {
            listener.onUpdate();
            listener.onLateUpdate();
        }
        // Counts down by the frame step; for example, 600 at a steady step of 1 reaches 0 after
        // 600 frames, and the clamp below turns an overshoot such as -3 into 0.
        if (interstitialTimer > 0) {
            interstitialTimer -= Settings.frameStep;

        }
        if (interstitialTimer < 0) {
            interstitialTimer = 0;
        }

        // Ads are considered only on the frame where the screen manager reports a screen change,
        // not on every frame a screen stays up.
        if (!ScreenManager.getInstance().consumeChange()) {
            return;
        }
        if (PlayerProgress.getInstance().isAdsDisabled()) {
            return;
        }

        // Screen 1, or any screen id from 100 to 122 inclusive, qualifies, and only once at least
        // one session is counted; showInterstitial then applies the timer.
        boolean showAd = ScreenManager.getInstance().getCurrentId() == 1;
        if (ScreenManager.getInstance().getCurrentId() >= 100 &&
                ScreenManager.getInstance().getCurrentId() <= 122) {
            showAd = true;
        }
        if (showAd && LevelState.getInstance().sessionCount > 0) {
            showInterstitial();
        }
    }

    private void updateFps() {
        // Converts the frame delta in seconds to 60ths of a second: 1/60 s gives 1, 0.1 s gives 6,
        // and a 0.5 s stall gives 30, which is capped to 15.
        Settings.frameStep = Gdx.graphics.getDeltaTime() * 60;
        // Cap the frame step at 15
        if (Settings.frameStep > 15) Settings.frameStep = 15;
    }

    private void updateLoading() {

        SessionManager.getInstance().update();
        // The loading scene, drawn by renderLoadingScene until the game runs: the background, once loaded.
        if (scene == null && Textures.getBackground() != null) {
            scene = new SceneNode(new TextureRegion(Textures.getBackground()));
            scene.resetSizeToScreen();
        }
        float loadProgress = SessionManager.getInstance().getProgress();
        // Written as a negation so that a NaN progress also returns early.
        if (!(loadProgress >= 1)) {
            return;
        }
        // Because progress stays at 1, every frame spent waiting on LevelLoader repeats this first
        // advance call; the second advance runs once levels are loaded.
        SessionManager.getInstance().advance();
        if (!LevelLoader.isLoaded()) {
            return;
        }
        SessionManager.getInstance().advance();
        initGame();
        initTasks();
        ServiceLocator.getInstance().getProgress().fetchRemoteConfig();
        state = 1;
    }

    private void drawProfiler(SpriteBatch batch) {
        if (profiler == null || Fonts.mainMediumBold == null) {
            return;
        }
        // The flag starts the repeating timer only on the first profiler draw; after a one-second
        // delay it appends a dot every second and goes back to one dot after three.
        if (!dotsTimerStarted) {
            dotsTimerStarted = true;
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    profilerDots += ".";
                    if (profilerDots.length() > 3) {
                        profilerDots = ".";
                    }
                }
            }, 1, 1, 90000000);
        }

        int glCalls = profiler.getCalls();
        int drawCalls = profiler.getDrawCalls();
        int shaderSwitches = profiler.getShaderSwitches();
        int textureBindings = profiler.getTextureBindings();
        int vertexCount = profiler.getVertexCount().count;
        Fonts.mainMediumBold.draw(batch, "gl calls " + glCalls, 0.0f, 30f);
        Fonts.mainMediumBold.draw(batch, "draw calls " + drawCalls, 0.0f, 60f);
        Fonts.mainMediumBold.draw(batch, "shader switches " + shaderSwitches, 0.0f, 90f);
        Fonts.mainMediumBold.draw(batch, "texture bindings " + textureBindings, 0.0f, 120f);
        Fonts.mainMediumBold.draw(batch, "vertex count " + vertexCount, 0.0f, 150f);
        Fonts.mainMediumBold.draw(batch, profilerDots, 0.0f, 180f);
        // Resetting after reading makes each frame's numbers cover only that frame's GL work.
        profiler.reset();
    }

    private void startPlayServices() {
        listener.startPlayServices();

    }

    @Override
    public void create() {
        ScreenManager.resetInstance();

        PopupManager.init();

        SessionManager.init();

        state = 0;
    }


    @Override
    public void render() {

        switch (state) {
            case 0:
                // startupFrames counts frames, so the 31st frame moves to state 2.
                if (++startupFrames > 30) {
                    state = 2;
                    loadStarted = false;
                    startTime = System.currentTimeMillis();
                }
                break;
            case 1:
                // Run tasks
                state = 5;
                break;
            case 2:
                System.out.println("Displayed init first");
                listener.initServices();
                initRendering();
                listener.initLanguage();
                listener.initAnalyticsAndSync();
                System.out.println("Displayed init first 2");
                state = 3;
                break;
            case 3:
                beginLoading();
                break;

            case 4:
                // Will lead to state 5
                updateLoading();
                break;
            case 5:
                // Will lead to state 6
                runTasks();
                break;
            case 6:
                if (DebugFlags.renderOnly) {
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    ScreenManager.getInstance().update();
                    renderScene();

                    return;
                }

                // Order matters here: the frame step is computed first so the updates use this
                // frame's value, and touch presses are cleared last so both update and render see
                // them.
                Settings.batchFlushes = 0;
                updateFps();
                PlayerProgress.getInstance().refresh();
                ScreenManager.getInstance().update();
                updateGame();

                renderScene();

                TouchInput.clearJustPressed();
                break;
        }


        // Draw the loading scene until the game is running
        if (state != 6) {
            renderLoadingScene();
        }

        if (listener != null) {
            listener.onFrameEnd();
        }

    }

    @Override
    public void dispose() {
        state = 0;
        listener = null;
        try {
            PlayerProgress.getInstance().flushPrefs();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("dispose gdx");
        super.dispose();
    }

    public void showInterstitial() {
        System.out.println("Timer interstitial " + interstitialTimer / 60);
        // An ad shows only once the countdown has reached 0; the timer then restarts from the ad
        // bridge's interval, and the screen manager's delay is reset.
        if (interstitialTimer <= 0) {
            ScreenManager.getInstance().resetDelay();
            interstitialTimer = ServiceLocator.getInstance().getAdBridge().getIntervalSeconds();
            ServiceLocator.getInstance().getAdBridge().showInterstitial();
        }
    }

    public void closeScreens() {
        try {
            ScreenManager.getInstance().disposeScreen();
            PopupManager.getInstance().pause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void handleBackKey() {

        // Back on screen 2 exits the app; on any other screen it pauses popups instead.
        if (ScreenManager.getInstance().getCurrentId() == 2) {

            Gdx.app.exit();

        } else {
            PopupManager.getInstance().setPaused(true);
        }

    }
}
