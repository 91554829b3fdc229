/*
 * Starts with an empty text and refreshes at once, then refreshes on every update before Label's
 * own update; the text is reset and re-measured only when the string changes.
 */
package ui.slider;

import app.player.PlayerProgress;
import app.text.LocalStrings;
import app.util2.AppUtil;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import ui.label.Label;

/**
 * Time left until the next life as MM:SS, refreshed every update ("Full" at full energy).
 */
public class LifeTimerLabel extends Label {

	private String shown;

	public LifeTimerLabel(BitmapFont font) {
		super(font, "");
		refresh();
	}

	private void refresh() {
		// getEnergyTimeLeft is divided by 1000 and cut to an int before formatting, so 125400
		// becomes 125.
		String text = PlayerProgress.getInstance().isEnergyFull() ? LocalStrings.full[LocalStrings.languageIndex]
				: AppUtil.formatMs((int) (PlayerProgress.getInstance().getEnergyTimeLeft() / 1000));
		if (text.equals(shown)) return;
		shown = text;
		setText(text);
	}

	@Override
	public void update() {
		refresh();
		super.update();
	}
}
