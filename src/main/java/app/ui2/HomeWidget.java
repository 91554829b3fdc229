package app.ui2;

import app.graphics.AtlasRegions;
import app.scene.MainMenuScreen;
import app.scene.RewardScreen;
import app.text.Fonts;
import ui.popup.PopupManager;
import ui.widget.LivesCounter;
import scene.SceneNode;
import ui.bubble.TextBubble;

public class HomeWidget extends FrameWidget {
    private TextBubble startButton;

    public HomeWidget(SceneNode parent) {
        // The frame and its images are built first, so the children below draw over them.
        super(parent);

        startButton = new TextBubble(AtlasRegions.regionJ);
        addChild(startButton);

        startButton.fitWidth(0.1f);
        startButton.setCenterScaled(0.97f, 0.1f);

        startButton.addImage(AtlasRegions.regionI, 0.66f, 0.5f, 0.5f);

        addControls();
        addScorePanel();
    }

    private void addScorePanel() {
        ScoreWidget score = new ScoreWidget(this, 0.25f, 0.5f);
        // Overrides ScoreWidget's default white style after construction, which rebuilds the
        // counter text.
        score.setTextStyle(Fonts.mainMedium, 0x3A352FFF);
        score.setCenterScaled(0.2f, 0.5f);
    }

    private void addControls() {
        addMenuButton();
    }

    private void addMenuButton() {
        LivesCounter button = new LivesCounter(this, 0.12f, false);
        button.setFontStyle(Fonts.mainMediumBold, 0xFFFFFFFF);
        button.setCenterScaled(0.78f, 0.5f);
        button.addNode(AtlasRegions.regionK, 0.45f, 0.85f, 0.8f)
                .setCallback(() -> requestMenu());
    }
    private static void requestMenu() {
        PopupManager.getInstance().show(new RewardScreen(1));
    }

    @Override
    public void update() {
        super.update();
        // Checked each frame; a ready start button opens the main menu.
        if (startButton != null && startButton.playIfReady()) {
            PopupManager.getInstance().show(new MainMenuScreen(true));
        }
    }
}
