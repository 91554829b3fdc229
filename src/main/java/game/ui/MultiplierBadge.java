/*
 * Draws a square badge tinted by a palette colour, with an "x" plus multiplier label over a
 * background image, and redraws the label only when the multiplier changes.
 */
package game.ui;

import app.graphics.AtlasRegions;
import ui.label.Label;
import app.text.Fonts;
import scene.SceneNode;
import util.ColorPalette;

public class MultiplierBadge extends SceneNode {
    /**
     * Starts at -1, but the constructor never sets it, so calling setMultiplier with the initial
     * value still rewrites the label.
     */
    private int currentMultiplier = -1;
    private Label label;

    public MultiplierBadge(float size, int colorIndex, int multiplier) {
        setRegion(AtlasRegions.atlasRegionJ);
        setSize(size, size);
        setColorRgba(ColorPalette.getColor(colorIndex));
        label = addImageBack(AtlasRegions.regionF, 0.7f, 0.5f, 1.1f).addLabel(Fonts.mainSmall, "x" + multiplier, 0.5f, 0.5f);
        fitSize(size);
    }

    public void setMultiplier(int multiplier) {
        // Skips the update for an unchanged value; otherwise the label is recentred because new
        // text can change its width.
        if (multiplier == this.currentMultiplier) {
            return;
        }
        this.currentMultiplier = multiplier;
        this.label.setText("x" + multiplier);
        this.label.setCenterScaled(0.5f, 0.5f);
    }
}
