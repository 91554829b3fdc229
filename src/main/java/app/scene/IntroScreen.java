/*
 * Shows the start panel with localized welcome text and a play button whose callback enters level
 * 0, 0 through the LevelState singleton.
 */
package app.scene;

import analytics.LevelState;

import app.graphics.AtlasRegions;
import app.text.Fonts;
import app.text.LocalStrings;

import ui.bubble.TextBubble;

import ui.panel.AnimatedPanel;

public class IntroScreen extends AnimatedPanel {

	public IntroScreen() {
		super(0.7f, 1.0f);

		// The wrap width comes from this panel's getWidth, not from the text box it sits in.
		addImage(AtlasRegions.textBox, 0.85f, 0.5f, 0.35f).addWrappedLabel(Fonts.mainMedium, LocalStrings.welcomeText[LocalStrings.languageIndex], 0.5f, 0.5f, getWidth() * 0.8f)
				.setColorRgba(0x3a352fff);

		TextBubble playButton = addNode(AtlasRegions.buttonFace, 0.55f, 0.5f, 0.8f);

		playButton.addImageBack(AtlasRegions.buttonShadow, 1.05f, 0.5f, 0.5f);

		playButton.addText(Fonts.mainMediumBold, LocalStrings.playLabel[LocalStrings.languageIndex]);
		playButton.setCallback(IntroScreen::playIntro);

		showDefaultPanel();
	}

	/**
	 * Static so it can be passed as a method reference; both arguments are fixed at 0.
	 */
	private static void playIntro() {
		LevelState.getInstance().enterLevel(0, 0);
	}

	@Override
	protected void runLogic() {

	}

}
