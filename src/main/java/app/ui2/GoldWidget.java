/*
 * Displays the player's gold as a label over an icon container and keeps it in step with
 * PlayerProgress by polling in update. Each update first rewrites the counter only when the gold
 * differs from lastGold, then polls the action button and posts a RewardScreen when it reports
 * ready. buildLayout runs after the widget is sized, because label placement uses scaled fractions
 * of that size. setTextStyle restyles the label and forces a rewrite through lastGold.
 */
package app.ui2;

import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.scene.RewardScreen;
import app.text.Fonts;
import app.text.LocalStrings;
import ui.popup.PopupManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import scene.SceneNode;
import ui.bubble.TextBubble;
import ui.label.Label;

/**
 * Shows the player's gold and refreshes it on every update.
 */
public class GoldWidget extends SceneNode {

    /**
     * Assigned in buildLayout, which both constructors call before anything else reads it.
     */
    private Label goldLabel;
    private TextBubble actionButton;
    private SceneNode container;
    /**
     * -1 marks the text as stale so the next update rewrites it.
     */
    int lastGold = -1;

    public GoldWidget(SceneNode parent, float size) {
        setRegion(AtlasRegions.regionB);
        parent.addChild(this);
        fitWidth(size);

        buildLayout();
    }

    private void updateGoldCounter() {

        if (PlayerProgress.getInstance().getGold() == lastGold)
            return;

        lastGold = PlayerProgress.getInstance().getGold();

        goldLabel.setText("" + (PlayerProgress.getInstance().getGold()));

        // Switch to the smaller font when the number gets too wide.
        if (goldLabel.getWidth() > getWidth() * 0.6f) {
            // updateGoldCounter never switches back to a larger font when the number shrinks
            // again. Only setTextStyle changes it otherwise.
            goldLabel.setFont(Fonts.mainMedium);
        }
        // Re-centred after every text or font change because the label width changes.
        goldLabel.setCenterScaled(0.63f, 0.5f);
    }

    public void addGoldLabel(int color) {
        // The y of -0.4 lies outside the widget's own 0 to 1 range. The caller picks the colour.
        addLabel(Fonts.mainSmall, LocalStrings.yourCoins[LocalStrings.languageIndex], 0.5f, -0.4f).setColorRgba(color);
    }

    private void buildLayout() {

        // The icon container is 1.3 times the widget height and centred at x 0.1, so it overhangs
        // the widget.
        container = new SceneNode(AtlasRegions.regionH);
        addChild(container);
        container.fitHeight(1.3f);
        container.setCenterScaled(0.1f, 0.5f);


        // Must exist before updateGoldCounter, which writes to it.
        goldLabel = addLabel(Fonts.mainMediumBold, "", 0.5f, 0.5f);
        goldLabel.setColorRgba(0xFFFFFFFF);
        updateGoldCounter();


        // The button hangs off the container, not the widget, so its fractions are of the
        // container's size.
        actionButton = container.addNode(AtlasRegions.regionK, 0.5f, 0.9f, 0.8f);

    }

    private void handleActionTap() {
        // Runs on every update, and a reward screen is shown only on frames where playIfReady
        // returns true.
        if (actionButton != null && actionButton.playIfReady()) {
            // Posts 0; HomeWidget's energy button posts 1 to the same screen type.
            PopupManager.getInstance().show(new RewardScreen(0));
        }
    }

    @Override
    public void update() {
        // Order per frame: children through super.update, then the gold text, then the button
        // poll.
        super.update();
        updateGoldCounter();
        handleActionTap();
    }

    /**
     * Width and height are fractions of the reference size, not a width fit as in the other
     * constructor.
     */
    public GoldWidget(SceneNode parent, float width, float height) {
        setRegion(AtlasRegions.regionB);
        parent.addChild(this);
        // Example: width 0.3 and height 0.1 give a box 30% of the reference width by 10% of the
        // reference height.
        setSize(getReferenceWidth() * width, getReferenceHeight() * height);
        buildLayout();
    }

    public void setTextFont(BitmapFont font) {
        setTextStyle(font, 0xFFFFFFFF);
    }

    public void setTextStyle(BitmapFont font, int color) {
        if (goldLabel != null) {
            goldLabel.setFont(font);
            goldLabel.setColorRgba(color);
            // Force the counter text to be rebuilt with the new style.
            lastGold = -1;
            updateGoldCounter();
        }
    }
}
