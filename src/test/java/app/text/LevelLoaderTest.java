/*
 * Writes a two-level file into a temporary folder. Gdx.files is pointed at that folder through a
 * proxy, and the test checks how LevelLoader splits the file into TextList entries. It also checks
 * that only the first ensureLevels call does the loading. Levels are unloaded after each test
 * because the loaded state is static.
 */
package app.text;

import static org.junit.Assert.*;

import app.data.TextList;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LevelLoaderTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After public void unload() { LevelLoader.unloadLevels(); }

    @Test
    public void levelsFileIsSplitIntoEntriesAndLoadedOnce() throws Exception {
        File levels = new File(dir.newFolder("levels"), "Levels.dat");
        // The file ends with a blank line after the last END_LEVEL. The assertions below show that
        // this remainder does not become an entry.
        new FileHandle(levels).writeString("LEVEL 0\nWIDTH 8\nEND_LEVEL\nLEVEL 1\nWIDTH 9\nEND_LEVEL\n\n", false, "Cp1252");
        // Every Files method the code calls returns a FileHandle under the temporary root, made
        // from its first argument. Each such call must pass a String path first.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
            (p, m, a) -> new FileHandle(new File(dir.getRoot(), (String) a[0])));

        // The first call loads the file and returns false. The second finds the levels already
        // loaded and returns true.
        assertFalse(LevelLoader.ensureLevels());
        assertTrue(LevelLoader.ensureLevels());
        assertEquals(2, TextList.size());   // the short remainder after the last END_LEVEL is dropped
        assertTrue(TextList.get(1).contains("LEVEL 1"));
        // Index 2 is past the two entries and gives null rather than throwing.
        assertNull(TextList.get(2));
    }
}
