/*
 * Checks SceneNode's update, draw order, colour inheritance, clipping, render to texture, and
 * Label sizing against a headless libGDX that GdxTestSupport sets up once per class.
 * RecordingBatch replaces the drawing calls with lists of what was drawn and in which colour, so
 * each test inspects those lists and the GL call log instead of pixels. tree() builds the shared
 * fixture: an 800x600 root with one 100x100 node that has a back image, its own region and a front
 * image at alpha 0.4, and an updater that counts its runs.
 */
package scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.geom.Bounds;
import testing.GdxTestSupport;
import ui.label.Label;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SceneNodeTest {

	/** Keeps each drawn region with the batch colour it was drawn in. */
	static class RecordingBatch extends SpriteBatch {
		final List<TextureRegion> regions = new ArrayList<>();
		final List<Color> colors = new ArrayList<>();

		@Override
		public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
				float scaleX, float scaleY, float rotation) {
			regions.add(region);
			// A copy, because getColor returns the batch's own colour object, which later draws
			// change.
			colors.add(new Color(getColor()));
		}

		@Override
		public void draw(Texture texture, float[] vertices, int offset, int count) {
			// Glyph quads: the colour is packed into each vertex.
			Color c = new Color();
			// Each vertex is x, y, packed colour, u, v, so offset + 2 is the first vertex's
			// colour.
			Color.abgr8888ToColor(c, vertices[offset + 2]);
			colors.add(c);
		}

		@Override
		public void draw(TextureRegion region, float x, float y) {
			regions.add(region);
			colors.add(new Color(getColor()));
		}
	}

	private final TextureRegion back = GdxTestSupport.region(2, 2), self = GdxTestSupport.region(2, 2),
			front = GdxTestSupport.region(2, 2);
	/**
	 * runs[0] counts updater calls; JUnit makes a new instance per test, so it starts at 0 in
	 * each.
	 */
	private final int[] runs = new int[2];

	@BeforeClass
	public static void host() {
		GdxTestSupport.init(800, 600);
	}

	private SceneNode tree(SceneNode root) {
		root.setSize(800, 600);
		SceneNode node = new SceneNode(self);
		root.addChild(node);
		node.setSize(100, 100);
		node.addImageBack(back, 0.5f, 0.5f, 0.5f);
		node.addImage(front, 0.5f, 0.5f, 0.5f).setAlpha(0.4f);
		node.setUpdater(() -> runs[0]++);
		return node;
	}

	@Test
	public void treeUpdatesAndDrawsInOrderWithInheritedColour() {
		SceneNode root = new SceneNode();
		SceneNode node = tree(root);
		// 0xFF8000FF gives r = 1, g = 128/255, about 0.5, b = 0; with root alpha 0.5 the front
		// image at 0.4 should draw at 0.5 x 0.4 = 0.2.
		root.setColorRgba(0xFF8000FF);
		root.setAlpha(0.5f);

		root.update();
		assertEquals(1, runs[0]);

		RecordingBatch batch = new RecordingBatch();
		batch.begin();
		root.draw(batch);
		assertEquals(List.of(back, self, front), batch.regions);
		Color c = batch.colors.get(2);
		assertEquals(1f, c.r, 0.01f);
		assertEquals(0.5f, c.g, 0.01f);
		assertEquals(0f, c.b, 0.01f);
		assertEquals(0.2f, c.a, 0.01f);
		// The batch colour must be white again after the tree draws, so later drawing is not
		// tinted.
		assertEquals(Color.WHITE, batch.getColor());
		batch.end();
	}

	@Test
	public void clipsToItsAreaAndCullsWhatLiesOutside() {
		SceneNode root = new SceneNode();
		SceneNode node = tree(root);
		// y-up clip area: the top 50 rows of the screen.
		node.setClipArea(new Bounds(0, 550, 800, 50));
		RecordingBatch batch = new RecordingBatch();
		batch.begin();
		GdxTestSupport.glCalls.clear();
		root.draw(batch);
		assertTrue(GdxTestSupport.glCalls.contains("glScissor"));
		// The scissor pushed for the clip is popped again, leaving the stack empty.
		assertNull(ScissorStack.peekScissors());
		assertTrue(batch.regions.contains(self));

		batch.regions.clear();
		// At y = 300 the node spans 300 to 400, below the 550 to 600 clip, so its own region is
		// skipped while its front image is still recorded.
		node.setRawPosition(0, 300);
		root.draw(batch);
		assertFalse(batch.regions.contains(self));
		assertTrue(batch.regions.contains(front));
		batch.end();
	}

	@Test
	public void rendersToTextureInItsOwnBufferAndFreezes() {
		SceneNode root = new SceneNode();
		SceneNode node = tree(root);
		GdxTestSupport.glCalls.clear();
		node.renderToTexture(new SceneNode());
		List<String> calls = GdxTestSupport.glCalls;
		int clear = calls.indexOf("glClear");
		String lastBind = null;
		// Finds the last framebuffer binding before the first glClear; a binding ending in :0 is
		// the default screen buffer.
		for (int i = 0; i < clear; i++)
			if (calls.get(i).startsWith("glBindFramebuffer")) lastBind = calls.get(i);
		assertTrue("glClear with a frame buffer bound, was " + lastBind, lastBind != null && !lastBind.endsWith(":0"));

		node.update();
		// While rendered to a texture the node is frozen: update does not run its updater.
		assertEquals(0, runs[0]);
		RecordingBatch batch = new RecordingBatch();
		batch.begin();
		node.draw(batch);
		batch.end();
		// Only one region, the rendered texture, is drawn instead of the node's tree.
		assertEquals(1, batch.regions.size());
		assertFalse(batch.regions.contains(self));

		node.disposeBuffer();
		node.update();
		// After the buffer is disposed, updates run the updater again.
		assertEquals(1, runs[0]);
	}

	@Test
	public void labelTakesItsTextSizeAndDrawsInTheInheritedColour() {
		// libGDX's own font from its jar.
		BitmapFont font = new BitmapFont(GdxTestSupport.file("com/badlogic/gdx/utils/lsans-15.fnt", Files.FileType.Classpath), false);
		SceneNode root = new SceneNode();
		root.setSize(800, 600);
		// Pure green at root alpha 0.5, so the first glyph quad should carry g = 1 and a = 0.5.
		root.setColorRgba(0x00FF00FF);
		root.setAlpha(0.5f);
		Label label = root.addLabel(font, "1", 0.5f, 0.5f);
		float narrow = label.getWidth();
		label.setText("1000");
		assertTrue(narrow > 0 && label.getWidth() > narrow && label.getHeight() > 0);

		RecordingBatch batch = new RecordingBatch();
		batch.begin();
		root.draw(batch);
		batch.end();
		Color c = batch.colors.get(0);
		assertEquals(0f, c.r, 0.01f);
		assertEquals(1f, c.g, 0.01f);
		assertEquals(0.5f, c.a, 0.01f);
	}
}
