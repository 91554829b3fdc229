/*
 * Keeps the text non-null and sizes the node from a GlyphLayout that a static cache holds per font
 * and text. Every setter re-measures at once, so the size always matches the latest text and font.
 * Subclasses change measuring and drawing by overriding measure and drawText.
 */
package ui.label;

import app.util2.Settings;
import scene.SceneNode;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;

/**
 * One line of text. The node takes the size of its text and draws it at its top left with the
 * colour and alpha it inherits from the tree.
 */
public class Label extends SceneNode {

	// Measured layouts by font and text, shared by every label.
	private static final HashMap<BitmapFont, HashMap<String, GlyphLayout>> cache = new HashMap<>();

	protected BitmapFont font;
	protected String text;

	public Label(BitmapFont font, String text) {
		this.font = font;
		setText(text);
	}

	/**
	 * Layouts are never evicted otherwise; each distinct text of each font stays cached until this
	 * is called.
	 */
	public static void clearCache() {
		cache.clear();
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		measure();
	}

	public String getText() {
		return text;
	}

	public void setValue(int value) {
		setText("" + value);
	}

	public void setFont(BitmapFont font) {
		this.font = font;
		measure();
	}

	protected void measure() {
		// With no font the node keeps its previous size.
		if (font == null) return;
		GlyphLayout layout = layoutOf(font, text);
		setSize(layout.width, layout.height);
	}

	private static GlyphLayout layoutOf(BitmapFont font, String text) {
		HashMap<String, GlyphLayout> byText = cache.get(font);
		if (byText == null) {
			byText = new HashMap<>();
			cache.put(font, byText);
		}
		GlyphLayout layout = byText.get(text);
		if (layout == null) {
			layout = new GlyphLayout(font, text);
			byText.put(text, layout);
		}
		return layout;
	}

	@Override
	protected void drawSelf(SpriteBatch batch) {
		if (font == null || isCulled()) return;
		// The font object can be shared, so its colour is copied first and restored after drawing.
		Color old = new Color(font.getColor());
		// draw() has already multiplied this node's colour into the batch colour.
		font.setColor(batch.getColor());
		// Font y is the top of the text counted from the bottom, while node y counts from the top:
		// at absolute y 100 on a 1280-tall screen, the text is drawn from 1180.
		drawText(batch, getAbsoluteX(), Settings.screenHeight - getAbsoluteY());
		font.setColor(old);
	}

	protected void drawText(SpriteBatch batch, float x, float top) {
		font.draw(batch, text, x, top);
	}
}
