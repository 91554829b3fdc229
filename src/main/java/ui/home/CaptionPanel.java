/*
 * A screen-sized panel shows one image with an optional wrapped label and closes on a tap. The
 * texture constructor builds an empty caption at size, centred at 0.5, 0.8; the text constructor
 * uses the given text and position. captionActor keeps the image, so setCaptionPosition moves it
 * together with its label.
 */
package ui.home;

import app.graphics.AtlasRegions;
import app.text.Fonts;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import scene.SceneNode;
import ui.panel.AnimatedPanel;

public class CaptionPanel extends AnimatedPanel {
    private SceneNode captionActor;
    private boolean active;

    public CaptionPanel(TextureRegion textureRegion, float size, int index, boolean flag) {
        this.active = true;
        this.buildCaption("", size, 0.5f, 0.8f);
    }

    public CaptionPanel(String text, float size, float x, float y) {
        this.active = true;
        this.buildCaption(text, size, x, y);
    }

    private void buildCaption(String text, float size, float x, float y) {
        this.resetSizeToScreen();
        SceneNode image = this.addImage(AtlasRegions.panelBackground, size, x, y);
        // A null text leaves the image without a label; an empty string still adds one.
        if (text != null) {
            image.addWrappedLabel(Fonts.mainMedium, text, 0.5f, 0.5f, image.getWidth() * 0.9f)
                 .setColorRgba(976564223);
        }
        this.captionActor = image;
    }

    @Override
    protected void runLogic() {
        // Marks done on the first tapped update unless deactivate was called; nothing sets
        // active back to true.
        if (this.active && this.isJustTapped()) {
            this.markDone();
        }
    }

    /**
     * translate shifts the caption from where it is now, so calls add up: two calls of (10, 0)
     * move it 20 to the right.
     */
    public void setCaptionPosition(float x, float y) {
        if (this.captionActor != null) {
            this.captionActor.translate(x, y);
        }
    }

    public void deactivate() {
        this.active = false;
    }
}
