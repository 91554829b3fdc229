/*
 * Square scene node that shows a counter's value as a text label and swaps it for a done-mark icon
 * while the count is zero. It sits over a background image that is sized on its own. On each
 * update it reads the counter; only when the value has changed does it toggle label and icon and
 * position whichever is attached, according to the mode. value starts at -1 so the first refresh
 * always runs, and setFont and setMode reset it to force one. Drawing goes through
 * drawBadgeBackground and drawContent, which the owning grid calls in two passes.
 */
package app.ui;

import app.graphics.AtlasRegions;
import app.text.Fonts;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import model.Counter;
import scene.SceneNode;
import ui.label.Label;

public class NumberBadge extends SceneNode
{
	private int mode = 0;
	private Label label;
	private float digitWidth;
	private BitmapFont font = Fonts.mainSmall;
	private int value = -1;
	private Counter counter;
	private SceneNode icon;
	private SceneNode background;

	public NumberBadge(float size, float textureSize, Counter counter, TextureRegion texture)
	{
		this.counter = counter;
		setSize(size, size);
		
		// Create sprite
		background = new SceneNode(texture);
		addChild(background);
		background.fitSize(textureSize);
		background.setCenterScaled(0.5F, 0.5F);
		
		createLabel();
	}
	
	private void updateLayout()
	{
		if (hasChild(label))
		{
			label.setText("" + value);
			switch (mode)
			{
			// Mode 0: label placed beside the badge, centered on the digit area
			case 0:
			{
				// Example: width 40, digit slot 20 and label width 10 give 40.4 + (20 - 10.1) / 2
				// = 45.35.
				label.setPositionX(getWidth() * 1.01F + (digitWidth - label.getWidth() * 1.01F) / 2F);
				label.setCenteredYScaled(0.5F);
				break;
			}
			// Mode 1: label placed past the badge's height, centered horizontally
			case 1:
			{
				label.setCenteredXScaled(0.5F);
				label.setPositionY(getHeight() * 1.01F);
				break;
			}
			}
		}
		if (hasChild(icon))
		{
			switch (mode)
			{
			case 0:
			{
				icon.setPositionX(getWidth() * 1.01F);
				icon.setCenteredYScaled(0.5F);
				break;
			}
			case 1:
			{
				icon.setCenteredXScaled(0.5F);
				icon.setPositionY(getHeight() * 1.01F);
				break;
			}
			}
		}
	}
	
	private void refresh()
	{
		int newValue = counter.getCount();
		if (value == newValue)
			return;
		
		value = newValue;
		updateIcon();
		updateLayout();
	}
	
	// Shows the icon instead of the label while the count is zero
	private void updateIcon()
	{
		// Each branch acts only when the attachment has to change, so repeated zero or repeated
		// nonzero values do nothing; the icon is created the first time the count reaches zero.
		if (value == 0 && !hasChild(icon))
		{
			if (icon == null)
				createIcon();
			
			removeChild(label);
			addChild(icon);
		}
		
		if (value != 0 && hasChild(icon))
		{
			removeChild(icon);
			addChild(label);
		}
	}
	
	private void createIcon()
	{
		icon = new SceneNode(AtlasRegions.doneMark);
		addChild(icon);
		icon.fitWidth(0.5F);
	}
	
	private void createLabel()
	{
		measureDigits();
		label = new Label(font, "");
		label.setColorRgba(0x3A352FFF);
		addChild(label);
	}
	
	/**
	 * The width of "99" sets the slot that mode 0 centers the label in. It is measured once, with
	 * the font in use at construction, and setFont does not measure again.
	 */
	private void measureDigits()
	{
		Label measurement = new Label(font, "99");
		digitWidth = measurement.getWidth();
	}
	
	public void setFont(BitmapFont font)
	{
		this.font = font;
		label.setFont(font);
		value = -1;
		refresh();
	}
	
	public void setMode(int mode)
	{
		this.mode = mode;
		value = -1;
		refresh();
	}
	
	@Override
	public void update()
	{
		super.update();
		refresh();
	}
	
	public void drawBadgeBackground(SpriteBatch batch)
	{
		if (background != null)
			background.draw(batch);
	}
	
	public void drawContent(SpriteBatch batch)
	{
		if (hasChild(label))
			label.draw(batch);
		if (hasChild(icon))
			icon.draw(batch);
	}
	
	/**
	 * Recolors the label even while it is detached, so the color still holds when the label comes
	 * back.
	 */
	public void setLabelColor(int color)
	{
		label.setColorRgba(color);
	}
}
