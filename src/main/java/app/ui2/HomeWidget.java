/*
 * Top bar built on the FrameWidget panel. It holds a settings bubble near the right edge, a lives
 * counter whose extra node opens RewardScreen(1), and a gold counter restyled in a dark color.
 * update polls the settings bubble each frame and opens the settings screen when the bubble
 * reports ready.
 */
package app.ui2;

import app.graphics.AtlasRegions;
import app.scene.SettingsScreen;
import app.scene.RewardScreen;
import app.text.Fonts;
import ui.popup.PopupManager;
import ui.widget.LivesCounter;
import scene.SceneNode;
import ui.bubble.TextBubble;

public class HomeWidget extends FrameWidget {
    private TextBubble settingsButton;

    public HomeWidget(SceneNode parent) {
        super(parent);

        // Kept as a field because update polls it on every frame.
        settingsButton = new TextBubble(AtlasRegions.regionJ);
        addChild(settingsButton);

        settingsButton.fitWidth(0.1f);
        settingsButton.setCenterScaled(0.97f, 0.1f);

        settingsButton.addImage(AtlasRegions.regionI, 0.66f, 0.5f, 0.5f);

        // Added after the settings bubble, so these children follow it in the child list.
        addControls();
        addGoldPanel();
    }

    private void addGoldPanel() {
        GoldWidget gold = new GoldWidget(this, 0.25f, 0.5f);
        // Overrides GoldWidget's default white style after construction, which rebuilds the
        // counter text.
        gold.setTextStyle(Fonts.mainMedium, 0x3A352FFF);
        // Positioned after the style change so the final placement uses the restyled text.
        gold.setCenterScaled(0.2f, 0.5f);
    }

    private void addControls() {
        addEnergyButton();
    }

    private void addEnergyButton() {
        LivesCounter button = new LivesCounter(this, 0.12f, false);
        button.setFontStyle(Fonts.mainMediumBold, 0xFFFFFFFF);
        button.setCenterScaled(0.78f, 0.5f);
        // The extra node's callback opens the energy offers. Only this node is wired to it, not
        // the counter itself.
        button.addNode(AtlasRegions.regionK, 0.45f, 0.85f, 0.8f)
                .setCallback(() -> openEnergyOffers());
    }
    private static void openEnergyOffers() {
        PopupManager.getInstance().show(new RewardScreen(1));
    }

    @Override
    public void update() {
        super.update();
        // Checked each frame; a ready settings button opens the settings.
        if (settingsButton != null && settingsButton.playIfReady()) {
            PopupManager.getInstance().show(new SettingsScreen(true));
        }
    }
}
