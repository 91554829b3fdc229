/*
 * Builds a two-line localized message in its constructor, with every "%" in the second line
 * replaced by the cost.
 */
package events;

import app.text.LocalStrings;
import ui.home.MessageDialog;

/**
 * "Not enough coins! You need N." message, posted when a gold payment fails.
 */
public class NotEnoughGoldDialog extends MessageDialog {

	public NotEnoughGoldDialog(int cost) {
		super(LocalStrings.notEnoughCoins[LocalStrings.languageIndex] + "\n"
				+ LocalStrings.needMore[LocalStrings.languageIndex].replace("%", "" + cost));
	}
}
