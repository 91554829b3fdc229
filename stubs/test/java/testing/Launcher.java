// Not a stand-in: the start command (README "Start"), kept beside the device stand-in it drives.
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.jalrinor.diamond_dungeon.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start, as a person plays the game here (README "Start"): builds MainActivity under
 * Robolectric, drives -Dframes frames of 1/60 s through the GL stand-in, and plays -Dtaps
 * ("x,y@frame;...": a tap at screen pixel x,y, y from the top, pressed before that frame and
 * released two frames later; "back@frame" presses Back). Before each tap and at the end it prints
 * the screen id, the open overlays and every text node and button with its position, beside the
 * game's own console output. -Dsize=WxH sets the screen (720x1280). An activity that the game starts
 * for a result (Google's sign-in) is answered as the device's account picker does when the person
 * picks the one account. The normal test run leaves it out (surefire excludes); the README command
 * names it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android")
public class Launcher {

    @Test
    public void play() {
        int frames = Integer.parseInt(System.getProperty("frames", "300"));
        String[] size = System.getProperty("size", "720x1280").split("x");
        List<String[]> inputs = new ArrayList<>();
        for (String input : System.getProperty("taps", "").split(";"))
            if (!input.isBlank()) inputs.add(input.trim().split("@"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        GdxFrameDriver driver = new GdxFrameDriver(activity).surface(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        View view = ((AndroidGraphics) Gdx.graphics).getView();
        List<float[]> releases = new ArrayList<>();

        for (int frame = 1; frame <= frames && !activity.isFinishing(); frame++) {
            for (float[] up : releases)
                if (up[2] == frame) touch(view, MotionEvent.ACTION_UP, up[0], up[1]);
            for (String[] input : inputs) {
                if (Integer.parseInt(input[1]) != frame) continue;
                show(driver, "before " + input[0] + " at frame " + frame);
                if (input[0].equals("back")) {
                    activity.onBackPressed();
                } else {
                    String[] xy = input[0].split(",");
                    float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                    touch(view, MotionEvent.ACTION_DOWN, x, y);
                    releases.add(new float[] {x, y, frame + 2});
                }
            }
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request != null)
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
            try {
                driver.frames(1, 16);
            } catch (RuntimeException | AssertionError e) {
                show(driver, "the game threw at frame " + frame + " (" + e + ")");
                throw e;
            }
        }
        if (activity.isFinishing()) {
            System.out.println("== the game exited");
        } else {
            show(driver, "after frame " + frames);
            activity.finish();
        }
        driver.whilePumpingFrames(() -> controller.pause().stop().destroy());
    }

    private static void show(GdxFrameDriver driver, String when) {
        StringBuilder out = new StringBuilder();
        driver.onGlThread(() -> out.append(SceneDump.describe()));
        System.out.print("== " + when + ": " + out);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
