/*
 * Uses the close-button background; it adds itself to parent, then fits its width to size.
 */
package ui.button;

import app.graphics.AtlasRegions;
import scene.SceneNode;
import ui.bubble.TextBubble;

/**
 * Round icon button of the given width fraction; the icon is set with addImage.
 */
public class IconButton extends TextBubble {

	public IconButton(SceneNode parent, float size) {
		super(AtlasRegions.closeBackground);
		parent.addChild(this);
		fitWidth(size);
	}
}
