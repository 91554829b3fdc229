// Test-only stand-in for GLSurfaceView's GL thread, the device's render loop.
package testing;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Plays the part of GLSurfaceView's GL thread for an AndroidApplication under Robolectric:
 * installs FakeGL, then calls the backend's own Renderer callbacks (onSurfaceCreated,
 * onSurfaceChanged, onDrawFrame), so create/resize/render/pause/resume/dispose, postRunnable
 * runnables and input events all go through AndroidGraphics' frame loop. Each callback runs on the
 * GLSurfaceView's real GLThread (via queueEvent), the thread libGDX itself posts its pause event to.
 */
public final class GdxFrameDriver {
    private static final long TIMEOUT_SECONDS = 20;
    private final AndroidGraphics graphics;
    private final GLSurfaceView view;
    private final GL10 gl10;
    private final GL20 gl;

    public GdxFrameDriver(AndroidApplication app) {
        graphics = (AndroidGraphics) app.getGraphics();
        view = (GLSurfaceView) graphics.getView();
        Object fake = FakeGL.create();
        gl = (GL20) fake;
        gl10 = (GL10) fake;
        graphics.setGL20(gl); // sets Gdx.gl/Gdx.gl20; setupGL() keeps a gl20 that is already set
        // the device's media player takes every file (Robolectric's refuses a source it has no MediaInfo for);
        // an hour long, since each loop of a short looping track doubles the shadow's pending completions
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /** The GL thread's first steps once a surface exists: create() then resize(w, h). */
    public GdxFrameDriver surface(int width, int height) {
        onGlThread(() -> {
            // Passes null for the EGLConfig, whereas GLSurfaceView passes the config its EGL setup
            // chose.
            graphics.onSurfaceCreated(gl10, null);
            graphics.onSurfaceChanged(gl10, width, height);
        });
        return this;
    }

    /** n frames: runnables, input events, render(); the UI thread's queue is run after each. */
    public GdxFrameDriver frames(int n) {
        for (int i = 0; i < n; i++) {
            // A frame runs only when asked for here, whereas GLSurfaceView in continuous mode
            // draws frame after frame on its own.
            onGlThread(() -> graphics.onDrawFrame(gl10));
            if (Looper.myLooper() == Looper.getMainLooper()) ShadowLooper.idleMainLooper();
        }
        return this;
    }

    /**
     * n frames, the Robolectric clock advanced by millisPerFrame before each. Frame deltas follow
     * that clock only when com.badlogic.gdx.backends.android is instrumented (then its
     * System.nanoTime() calls are Robolectric's); otherwise AndroidGraphics reads the real clock.
     */
    public GdxFrameDriver frames(int n, long millisPerFrame) {
        for (int i = 0; i < n; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(millisPerFrame));
            frames(1);
        }
        return this;
    }

    /** Waits until everything queued on the GL thread so far (e.g. libGDX's pause event) has run. */
    public void syncGlThread() { onGlThread(() -> {}); }

    /**
     * Runs a UI-thread action that waits for the GL thread, with frames pumped meanwhile: when the
     * activity is finishing, AndroidApplication.onPause() waits in AndroidGraphics.destroy() until
     * a frame has run dispose(). Stops pumping as soon as the action returns (the GL thread may
     * have exited by then, leaving a queued frame that never runs).
     */
    public void whilePumpingFrames(Runnable uiAction) {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread pump = new Thread(() -> {
            while (!done.get() && failure.get() == null) {
                CompletableFuture<Void> frame = post(() -> graphics.onDrawFrame(gl10));
                while (!done.get() && !frame.isDone()) LockSupport.parkNanos(1_000_000);
                frame.whenComplete((v, t) -> { if (t != null) failure.compareAndSet(null, t); });
            }
        }, "frame-pump");
        pump.setDaemon(true);
        pump.start();
        try {
            uiAction.run();
        } finally {
            done.set(true);
            try { pump.join(TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS)); } catch (InterruptedException ignored) { }
        }
        if (failure.get() != null) throw new AssertionError("frame failed while pumping", failure.get());
    }

    /** Runs r on the GLSurfaceView's GL thread and waits; rethrows what it threw. */
    public void onGlThread(Runnable r) {
        try {
            post(r).get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (Exception e) {
            throw new AssertionError("GL thread did not run the event in " + TIMEOUT_SECONDS + " s", e);
        }
    }

    private CompletableFuture<Void> post(Runnable r) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        view.queueEvent(() -> {
            try { r.run(); done.complete(null); } catch (Throwable t) { done.completeExceptionally(t); }
        });
        return done;
    }
}
