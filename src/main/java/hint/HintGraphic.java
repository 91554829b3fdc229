/*
 * Draws a modal hint in three layers: a full-screen shade, then the target nodes and the anchor
 * drawn again on top so they stand out, then its own children, the arrow and the text bubble. The
 * setters only store options and clear laidOut, and the first update after them rebuilds the
 * children in layout. Each later update moves the arrow with a sine wave so it bobs beside the
 * anchor; with pulsing set, it also scales the bubble and the arrow. The pixel and arrow textures
 * are built once and shared by every hint.
 */
package hint;

import app.text.Fonts;
import app.util2.Settings;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import java.util.ArrayList;
import scene.SceneNode;
import ui.label.WrappedTextNode;

/*
 * One tutorial hint: dims the screen, draws its targets (and its anchor) again over the dim, points an arrow at
 * the anchor and shows its text in a bubble.
 */
public class HintGraphic extends SceneNode {
	/**
	 * RGBA as setColorRgba reads it; the last byte is the alpha, so the board stays visible under
	 * the shade.
	 */
	private static final int SHADE_COLOR = 0x000000B0;
	private static final int BUBBLE_COLOR = 0x2B2620F0;

	// Managed (the pixmap is kept), so libGDX reloads them after a lost GL context.
	private static TextureRegion pixel;
	private static TextureRegion arrow;

	private final SceneNode anchor;
	private ArrayList<SceneNode> targets = new ArrayList<SceneNode>();
	private final SceneNode shade;
	private SceneNode pointer;
	private SceneNode bubble;
	private String text;
	private float labelX = 0.5f;
	/**
	 * -1 means no place is given, so layout picks y from the style and the anchor.
	 */
	private float labelY = -1;
	private float labelWidth = 0.5f;
	private boolean pulsing = false;
	/**
	 * False forces layout on the next update; setLabelAt and setStyle reset it, so a change shows
	 * one frame later.
	 */
	private boolean laidOut = false;
	private int style = 0;
	private float time = 0;


	/* Constructors */

	public HintGraphic() {
		this(null);
	}

	/**
	 * A null anchor gives no arrow, and with style 0 the bubble is then centred.
	 */
	public HintGraphic(SceneNode anchor) {
		this.anchor = anchor;
		resetSizeToScreen();

		// Not a child: it is drawn first, under the targets, by draw.
		shade = new SceneNode(getPixel());
		shade.resetSizeToScreen();
		shade.setColorRgba(SHADE_COLOR);
	}


	/* Targets: nodes drawn over the dim; null entries (a missing cell or layer) are skipped */

	public void setTargets(ArrayList<SceneNode> targets) {
		// Copies the list, so later changes to the caller's list do not reach this hint.
		this.targets = new ArrayList<SceneNode>(targets);
	}

	public void addTarget(SceneNode target) {
		targets.add(target);
	}


	/* Text bubble of the given width (screen fraction), placed away from the anchor or as the style says */

	public void setLabel(String text, float width) {
		setLabelAt(text, 0.5f, -1, width);
	}


	/* Text bubble centred at x, y (screen fractions) */

	public void setLabelAt(String text, float x, float y, float width) {
		this.text = text;
		labelX = x;
		labelY = y;
		labelWidth = width;
		laidOut = false;
	}


	/* The bubble and the arrow swell and shrink */

	public void setPulsing() {
		pulsing = true;
	}


	/* Where the bubble goes when no place is given: 0 the half away from the anchor, 1 the lower part, 2 the upper part */

	public void setStyle(int style) {
		this.style = style;
		laidOut = false;
	}


	/* Override of parent */

	@Override
	public void update() {
		// Layout runs before super.update so the new arrow and bubble update in the same frame.
		if (!laidOut) {
			layout();
		}
		super.update();

		time += Settings.frameStep;
		// wave runs from -1 to 1 and repeats every 2π/0.1, about 63 units of time.
		float wave = (float) Math.sin(time * 0.1f);

		if (pointer != null) {
			placePointer(wave);
		}
		if (pulsing) {
			// The scale swings between 0.95 and 1.05, in step with the arrow's bob.
			float scale = 1 + 0.05f * wave;
			if (bubble != null) bubble.setScale(scale);
			if (pointer != null) pointer.setScale(scale);
		}
	}


	/* Override of parent */

	@Override
	public void draw(SpriteBatch batch) {
		shade.draw(batch);

		for (int i = 0; i < targets.size(); i++) {
			SceneNode target = targets.get(i);
			// The anchor is left out here and drawn last, so it is drawn only once and on top of
			// the targets.
			if (target != null && target != anchor) {
				target.draw(batch);
			}
		}
		if (anchor != null) {
			anchor.draw(batch);
		}

		// Then the arrow and the bubble, which are children.
		super.draw(batch);
	}


	private void layout() {
		laidOut = true;
		// Old children are dropped so that a relayout does not stack a second arrow or bubble.
		clearChildren();
		bubble = null;
		pointer = null;

		if (anchor != null) {
			pointer = new SceneNode(getArrow());
			addChild(pointer);
			pointer.fitWidth(0.08f);
			placePointer(0);
		}

		if (text == null) {
			return;
		}

		// Example: labelWidth 0.5 on a 720-wide node gives a 360-wide bubble, with text wrapped at
		// 324 and 43.2 added to the text height.
		float width = labelWidth * getWidth();
		WrappedTextNode label = new WrappedTextNode(Fonts.mainMedium, text, width * 0.9f);

		bubble = new SceneNode(getPixel());
		addChild(bubble);
		bubble.setSize(width, label.getHeight() + width * 0.12f);
		bubble.setColorRgba(BUBBLE_COLOR);
		bubble.addChild(label);
		label.setCenterScaled(0.5f, 0.5f);

		float y = labelY;
		// Example: height 1280, no labelY, style 0 and the anchor's centre at 400; since 400 <
		// 640, y becomes 0.75.
		if (y < 0) {
			if (style == 1) {
				y = 0.78f;
			}
			else if (style == 2) {
				y = 0.25f;
			}
			else if (anchor != null && anchor.getCenterY() < getHeight() / 2) {
				y = 0.75f;
			}
			else {
				y = anchor != null ? 0.25f : 0.5f;
			}
		}
		bubble.setCenterScaled(labelX, y);
	}


	/* The arrow sits over the anchor pointing down, or under it pointing up when the anchor is near the top */

	private void placePointer(float wave) {
		float size = pointer.getHeight();
		// The gap swings between 0.05 and 0.35 of the arrow's height.
		float gap = size * (0.2f + 0.15f * wave);
		float x = anchor.getCenterX() - pointer.getWidth() / 2;

		// If the arrow and its gap fit before the anchor's near edge, the arrow stays unrotated
		// there; otherwise it turns 180 degrees and sits past the anchor's far edge.
		if (anchor.getAbsoluteY() - size - gap > 0) {
			pointer.setRotation(0);
			pointer.setRawPosition(x, anchor.getAbsoluteY() - size - gap);
		}
		else {
			pointer.setRotation(180);
			pointer.setRawPosition(x, anchor.getAbsoluteY() + anchor.getHeight() + gap);
		}
	}


	private static TextureRegion getPixel() {
		if (pixel == null) {
			// A single white pixel, tinted by each node's colour, serves as both the shade and the
			// bubble.
			Pixmap map = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			map.setColor(1, 1, 1, 1);
			map.fill();
			pixel = new TextureRegion(new Texture(new PixmapTextureData(map, null, false, false, true)));
		}
		return pixel;
	}


	/* A white triangle pointing down */

	private static TextureRegion getArrow() {
		if (arrow == null) {
			Pixmap map = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
			map.setColor(1, 1, 1, 1);
			map.fillTriangle(0, 0, 63, 0, 32, 63);
			arrow = new TextureRegion(new Texture(new PixmapTextureData(map, null, false, false, true)));
		}
		return arrow;
	}
}
