package events;

import app.text.LocalStrings;
import ui.home.TitleButton;

/**
 * "Not enough coins! You need N." message, posted when a gold payment fails.
 */
public class NotEnoughGoldEvent extends TitleButton {

	public NotEnoughGoldEvent(int cost) {
		super(LocalStrings.notEnoughCoins[LocalStrings.counter] + "\n"
				+ LocalStrings.needMore[LocalStrings.counter].replace("%", "" + cost));
	}
}
