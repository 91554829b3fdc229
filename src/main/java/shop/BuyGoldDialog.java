/*
 * Builds a panel with a title label, a brown message and one buy button. runLogic polls the button
 * on each update; when it fires, it opens RewardScreen(0) through PopupManager and marks this
 * dialog done.
 */
package shop;

import app.graphics.AtlasRegions;
import app.scene.RewardScreen;
import app.text.Fonts;
import app.text.LocalStrings;
import ui.bubble.TextBubble;
import ui.panel.AnimatedPanel;
import ui.popup.PopupManager;

/**
 * Asks the player to buy coins when a gold price (e.g. 300) can't be paid; Buy opens the gold shop.
 */
public class BuyGoldDialog extends AnimatedPanel {

	private TextBubble buyButton;

	public BuyGoldDialog(int price) {
		super(0.65f, 1.0f);
		addLabel(LocalStrings.buyCoins[LocalStrings.languageIndex], Fonts.mainMedium, 0.7f, 0.5f, 0.13f);
		showDefaultPanel();
		// The price replaces every % in the needMore entry: with price 300, a pattern such as
		// "Need % more" reads "Need 300 more".
		addText(LocalStrings.notEnoughCoins[LocalStrings.languageIndex] + "\n"
				+ LocalStrings.needMore[LocalStrings.languageIndex].replace("%", "" + price), 0.4f).setColorRgba(0x3a352fff);
		buyButton = addNode(AtlasRegions.buttonBackground, 0.55f, 0.5f, 0.8f);
		buyButton.addImageBack(AtlasRegions.buttonShadow, 1.1f, 0.5f, 0.5f);
		buyButton.addText(Fonts.mainLarge, LocalStrings.buy[LocalStrings.languageIndex].toUpperCase());
	}

	@Override
	protected void runLogic() {
		if (buyButton.playIfReady()) {
			PopupManager.getInstance().show(new RewardScreen(0));
			markDone();
		}
	}
}
