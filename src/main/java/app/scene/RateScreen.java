/*
 * A panel that asks the player to rate the game, with a button, a title label and a wrapped thanks
 * text in a text box. runLogic polls the button every frame; once it fires, the rating is recorded
 * through PlayerProgress and the panel marks itself done.
 */
package app.scene;

import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.text.Fonts;
import app.text.LocalStrings;

import ui.bubble.TextBubble;

import ui.panel.AnimatedPanel;

public class RateScreen extends AnimatedPanel {

	private TextBubble rateButton;

	public RateScreen() {
		super(0.68f);

		// Built before the title label. This call also runs showDefaultPanel.
		buildRateButton();

		addLabel(LocalStrings.rate[LocalStrings.languageIndex], Fonts.mainMedium, 0.75f, 0.5f, 0.0f);

		// The wrap width is 60% of the panel width, as measured at this point in the constructor.
		addImage(AtlasRegions.textBox, 0.84f, 0.5f, 0.4f).addWrappedLabel(Fonts.mainMedium, LocalStrings.thanksRateText[LocalStrings.languageIndex], 0.5f, 0.5f, getWidth() * 0.6f)
				.setColorRgba(0x3a352fff);

	}

	private void buildRateButton() {
		rateButton = addWrappedRegionLabel(AtlasRegions.buttonFace, LocalStrings.rate[LocalStrings.languageIndex], Fonts.mainMedium, 0.5f, 0.65f, 0.5f, 0.8f);

		rateButton.addImageBack(AtlasRegions.buttonShadow, 1.05f, 0.5f, 0.5f);

		showDefaultPanel();
	}

	@Override
	protected void runLogic() {
		// Rating is recorded and the panel closed only when playIfReady returns true. It is
		// checked every frame.
		if (rateButton.playIfReady()) {
			PlayerProgress.getInstance().rateGame();
			markDone();
		}
	}

}
