/*
 * Reuses Label's text handling but measures and draws with its own GlyphLayout, centred and
 * wrapped at wrapWidth, so the node is always wrapWidth wide whatever the text.
 */
package ui.label;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * Text wrapped to a fixed width, each line centred. The node is that wide and as tall as the
 * wrapped text.
 */
public class WrappedTextNode extends Label {

	private final float wrapWidth;
	private final GlyphLayout layout = new GlyphLayout();

	public WrappedTextNode(BitmapFont font, String text, float wrapWidth) {
		// Passing null makes Label store an empty text; the real text is set below, once wrapWidth
		// holds its value.
		super(font, null);
		this.wrapWidth = wrapWidth;
		setText(text);
	}

	@Override
	protected void measure() {
		// Called once by Label's constructor before wrapWidth is set.
		if (font == null || wrapWidth <= 0) return;
		// The guard above also matters because layout is still null while Label's constructor
		// runs.
		layout.setText(font, text, font.getColor(), wrapWidth, Align.center, true);
		setSize(wrapWidth, layout.height);
	}

	@Override
	protected void drawText(SpriteBatch batch, float x, float top) {
		font.draw(batch, text, x, top, wrapWidth, Align.center, true);
	}
}
