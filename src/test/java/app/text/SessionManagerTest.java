/*
 * Boots an empty libGDX Android application under Robolectric, to get a GL context. All of
 * SessionManager's loading then runs on the GL thread: init, load, loadShared and prepare,
 * followed by update() calls until progress reaches 1, and then advance. The progress value is
 * recorded after prepare and after each update. The test then checks shaders, textures, atlas
 * regions, fonts, sounds, particles and levels, disposes everything, and checks that the GL
 * textures were released.
 */
package app.text;

import static org.junit.Assert.*;

import android.os.Bundle;
import app.graphics.AtlasRegions;
import app.graphics.Textures;
import app.graphics.TileRegions;
import app.util2.Settings;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.GdxFrameDriver;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * A host whose listener does nothing, so the only GL work is what the test sends through the
     * driver.
     */
    public static class Host extends AndroidApplication {
        @Override protected void onCreate(Bundle state) {
            super.onCreate(state);
            setContentView(initializeForView(new ApplicationAdapter() { }, new AndroidApplicationConfiguration()));
        }
    }

    @Test
    public void loadsTheAssetGroupsOnePerUpdateThenTheLevels() {
        GdxFrameDriver driver = new GdxFrameDriver(Robolectric.buildActivity(Host.class).setup().get()).surface(720, 1280);
        ArrayList<Float> progress = new ArrayList<>();
        driver.onGlThread(() -> {
            // The screen size is set before init, so SessionManager sees a 720x1280 screen.
            Settings.screenWidth = 720;
            Settings.screenHeight = 1280;
            SessionManager.init();
            SessionManager session = SessionManager.getInstance();
            session.load();
            SessionManager.loadShared();
            session.prepare();
            progress.add(session.getProgress());
            // Each update adds 0.25, so four updates take progress from 0 to 1. That means one
            // asset group per update.
            while (session.getProgress() < 1) {
                session.update();
                progress.add(session.getProgress());
            }
            session.advance();
        });
        assertEquals(java.util.List.of(0f, 0.25f, 0.5f, 0.75f, 1f), progress);
        assertTrue(DefaultShaders.defaultShader.isCompiled());
        assertEquals(2048, Textures.interfaceATexture.getWidth());
        assertSame(Textures.interfaceBTexture, AtlasRegions.atlasRegionB0.getTexture());
        // The tile set must yield 100 regions.
        assertEquals(100, TileRegions.regions.size());
        assertTrue(Fonts.mainMedium.getData().hasGlyph('Ж'));   // Russian strings need Cyrillic glyphs
        assertTrue(Fonts.mainMedium.getData().hasGlyph('\u221E'));   // and the top bar its endless-energy sign
        assertTrue(Fonts.mainXLargeBold.getLineHeight() > Fonts.mainSmall.getLineHeight());
        assertNotNull(AudioManager.musicPlanning);
        assertNotNull(AudioManager.starFill);
        assertEquals(1, ParticleEffects.copySplashEffect().getEmitters().size);
        assertTrue(LevelLoader.isLoaded());

        driver.onGlThread(() -> {
            // The order is the session's cleanup, then the static dispose, then the shaders.
            SessionManager.getInstance().cleanup();
            SessionManager.dispose();
            DefaultShaders.dispose();
        });
        // A handle of 0 means the GL texture object was deleted.
        assertEquals(0, Textures.interfaceATexture.getTextureObjectHandle());
        assertEquals(0, Fonts.mainMedium.getRegion().getTexture().getTextureObjectHandle());
    }
}
