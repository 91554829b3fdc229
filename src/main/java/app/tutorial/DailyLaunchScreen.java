/*
 * Builds a fixed panel entirely in its constructor: the localized daily title, a text box holding
 * the wrapped gift message, and the close button, while runLogic adds no per-frame behaviour.
 */
package app.tutorial;

import app.graphics.AtlasRegions;
import app.text.Fonts;
import app.text.LocalStrings;
import ui.panel.AnimatedPanel;

/**
 * Once-a-day panel the level map shows on the first visit of a new day (the map then advances the
 * daily streak). Closed by its Ok button.
 */
public class DailyLaunchScreen extends AnimatedPanel {

	public DailyLaunchScreen() {
		super(0.68f, 1.0f);
		addLabel(LocalStrings.dailyLaunch[LocalStrings.languageIndex], Fonts.mainMedium, 0.7f, 0.5f, 0.13f);
		// The wrap width is taken from the panel's own width, so it relies on super having sized
		// the panel first.
		addImage(AtlasRegions.textBox, 0.85f, 0.5f, 0.4f).addWrappedLabel(Fonts.mainMedium,
				LocalStrings.comeTomorrowGift[LocalStrings.languageIndex], 0.5f, 0.5f, getWidth() * 0.8f)
				.setColorRgba(0x3a352fff);
		addButton(0.35f, 0.8f);
	}

	@Override
	protected void runLogic() {
	}
}
