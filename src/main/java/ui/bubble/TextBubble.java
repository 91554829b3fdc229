/*
 * Provides a tappable bubble node that carries at most one image child and one text label. Unless
 * it is suspended, each update checks for a tap; a tap dims the bubble to 0.4 alpha and plays a
 * click. The alpha then climbs back toward 1, and the callback runs when the tap check passes
 * again in that same update. setPaused turns all of this off, but the base node's update keeps
 * running.
 */
package ui.bubble;

import app.text.AudioManager;
import app.util2.Settings;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import event.Callback;
import input.InputManager;
import app.shader.ShaderProvider;
import scene.SceneNode;
import ui.label.Label;

public class TextBubble extends SceneNode {
    private Callback callback;
    private SceneNode child;
    private Label textLabel = null;
    private boolean soundPlayed = false, suspended = false;
    /**
     * This string is separate from the label: setText and getText never change what the label
     * shows.
     */
    private String text = "";

    public TextBubble() {
    }

    public TextBubble(TextureRegion textureRegion) {
        super();
        setRegion(textureRegion);
    }

    public SceneNode addImage(TextureRegion textureRegion, float size) {
        return addImageAt(textureRegion, size, 0.5f, 0.5f, null);
    }

    public SceneNode addImageAt(TextureRegion textureRegion, float size, float x, float y, ShaderProvider shaderProvider) {
        // Any earlier image child is removed first, so repeated calls replace the image instead of
        // stacking them.
        if (child != null) {
            removeChild(child);
            child = null;
        }
        child = new SceneNode();
        addChild(child);
        child.setRegion(textureRegion);
        child.fitSquare(size);
        child.setCenterScaled(x, y);
        if (shaderProvider != null)
            child.setShaderProvider(shaderProvider);
        return child;
    }

    public Label addText(BitmapFont bitmapFont, String text) {
        return addTextPositioned(bitmapFont, text, 0.5f, 0.45f);
    }

    public Label addTextAligned(BitmapFont bitmapFont, String text, float x, float y, int color) {
        // The label is created only once and then reused; later calls only change its font, text,
        // position and color.
        if (textLabel == null) {
            textLabel = new Label(bitmapFont, text);
            addChild(textLabel);
            textLabel.setCenterScaled(x, y);
            textLabel.setColorRgba(color);
        } else {
            textLabel.setFont(bitmapFont);
            textLabel.setText(text);
            textLabel.setCenterScaled(x, y);
            textLabel.setColorRgba(color);
        }
        return textLabel;
    }

    public Label addTextPositioned(BitmapFont bitmapFont, String text, float x, float y) {
        return addTextAligned(bitmapFont, text, x, y, -1);
    }

    public Label addTextScaled(BitmapFont bitmapFont, String text, float y) {
        return addTextPositioned(bitmapFont, text, 0.5f, y);
    }

    /**
     * This is the same as addTextPositioned with the text and font arguments swapped.
     */
    public Label addTextSwapped(String text, BitmapFont bitmapFont, float x, float y) {
        return addTextPositioned(bitmapFont, text, x, y);
    }


    /**
     * Raises alpha by 0.05 × frameStep per update, capped at 1; from the 0.4 set while ready,
     * frameStep 1 takes 12 updates to reach 1.
     */
    private void advanceFade() {
        if (getAlpha() < 1f) {
            setAlpha(getAlpha() + 0.05f * Settings.frameStep);
            if (getAlpha() > 1)
                setAlpha(1);
        }
    }

    private void fireCallback() {
        // playIfReady runs a second time in the same update. soundPlayed is already set by then,
        // so the callback fires without a second click.
        if (callback != null && playIfReady()) {
            callback.run();
        }
    }

    private boolean hasInputFocus() {
        // Input is accepted when it is not blocked at all, or when the current focus allows this
        // node.
        return InputManager.getInstance().isUnblocked() || InputManager.getInstance().getFocus().isAllowed(this, true);
    }

    public String getText() {
        return text;
    }

    /**
     * Has a side effect: the first success plays the click sound, which stays silent until
     * updatePressFlash sees a failing update and clears soundPlayed.
     */
    public boolean playIfReady() {
        if (!hasInputFocus()) return false;
        // update already returns early while suspended, so this check matters for callers that
        // invoke the method directly.
        if (!suspended && isJustTapped()) {
            if (!soundPlayed) {
                AudioManager.playSoundAt(AudioManager.buttonClick, 0.5f);
                soundPlayed = true;
            }
            return true;
        }
        return false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPaused(boolean paused, boolean fade) {
        // Unpausing does not restore alpha; advanceFade raises it again once update runs
        // unsuspended.
        suspended = paused;
        if (paused && fade) {
            setAlpha(0.4f);
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    private void updatePressFlash() {
        if (playIfReady()) {
            setAlpha(0.4f);
        } else if (soundPlayed) {
            soundPlayed = false;
        }
    }

    @Override
    public void update() {
        super.update();
        // Suspension skips the press, the fade and the callback, but only after super.update has
        // run.
        if (suspended) return;
        updatePressFlash();
        advanceFade();
        fireCallback();
    }

}
