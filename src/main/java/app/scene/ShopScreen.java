/*
 * Panel shown when the player is out of lives: a lives counter, a restore countdown, a button that
 * opens the energy offers page of RewardScreen, and a 300-gold refill button. When the ad bridge
 * is ready, the gold button moves left and a second button requests a rewarded ad. That button's
 * updater polls the bridge and, once the reward is ready, adds 3 energy and calls markDone.
 */
package app.scene;

import app.game2.ServiceLocator;
import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.text.Fonts;
import app.text.LocalStrings;

import ui.bubble.TextBubble;

import ui.home.MessageDialog;

import ui.panel.AnimatedPanel;

import ui.popup.PopupManager;

import ui.slider.LifeTimerLabel;

import ui.widget.LivesCounter;

public class ShopScreen extends AnimatedPanel {

	public ShopScreen() {
		super(0.65f, 0.7f);

		setCenterScaled(0.5f, 0.5f);

		showPanel(0.18f, 0.97f, 0.02f);

		addLabel(LocalStrings.noLives[LocalStrings.languageIndex], Fonts.mainMedium, 0.65f, 0.5f, 0);

		LivesCounter rewardButton = new LivesCounter(this, 0.3f, true);
		rewardButton.setCenterScaled(0.5f, 0.22f);

		addLabel(Fonts.mainLarge, LocalStrings.timeToRestoreLive[LocalStrings.languageIndex], 0.5f, 0.38f);

		LifeTimerLabel slider = new LifeTimerLabel(Fonts.mainLarge);
		slider.setColorRgba(0x3a352fff);

		addImage(AtlasRegions.textBox, 0.35f, 0.5f, 0.52f).addChild(slider);

		// Positioning is deferred until the label has been attached to the text box, its parent.
		slider.deferPosition(0.5f, 0.5f);

		TextBubble endlessLivesButton = addNode(AtlasRegions.wideButton, 0.6f, 0.5f, 0.84f);

		endlessLivesButton.addText(Fonts.mainMedium, LocalStrings.endlessLives[LocalStrings.languageIndex]).setColorRgba(0x3a352fff);
		endlessLivesButton.setCallback(ShopScreen::openRewardScreen);

		TextBubble buyEnergyButton = addNode(AtlasRegions.priceButton, 0.4f, 0.5f, 0.68f);

		buyEnergyButton.addTextPositioned(Fonts.mainMedium, "300", 0.57f, 0.5f).setColorRgba(0x3a352fff);

		buyEnergyButton.addImageAt(AtlasRegions.goldIcon, 0.25f, 0.6f, 0.82f, 0.5f);
		buyEnergyButton.addImageAt(AtlasRegions.badgeIcon, 0.35f, 1.0f, 0.25f, 0.5f).addLabel(Fonts.mainMedium, "+9", 0.5f, 0.5f);

		buyEnergyButton.setCallback(this::claimReward);

		if (ServiceLocator.getInstance().getAdBridge().isReady()) {
			// Moves the gold button from x 0.5 to 0.29 so the ad button at 0.72 fits beside it.
			buyEnergyButton.setCenteredXScaled(0.29f);

			TextBubble freeEnergyButton = addNode(AtlasRegions.priceButton, 0.4f, 0.72f, 0.68f);

			freeEnergyButton.addImageAt(AtlasRegions.badgeIcon, 0.35f, 1.0f, 0.25f, 0.5f).addLabel(Fonts.mainMedium, "+3", 0.5f, 0.5f);
			freeEnergyButton.addImageAt(AtlasRegions.adIcon, 0.25f, 0.7f, 0.66f, 0.5f);

			freeEnergyButton.setCallback(ShopScreen::showAd);
			freeEnergyButton.setUpdater(this::claimBonus);
		}
	}

	private static void openRewardScreen() {
		// Type 1 selects the energy offers page.
		PopupManager.getInstance().show(new RewardScreen(1));
	}

	private void claimReward() {
		// The refill is sold only at exactly 0 energy; with any energy left, the hint dialog is
		// shown instead, and a failed gold purchase leaves the panel open.
		if (PlayerProgress.getInstance().getEnergy() == 0) {
			if (PlayerProgress.getInstance().buyWithGold(300)) {
				PlayerProgress.getInstance().refillEnergy();
				markDone();
			}
		} else {
			PopupManager.getInstance().show(new MessageDialog(LocalStrings.restoreLivesHint[LocalStrings.languageIndex]));
		}
	}

	@Override
	protected void runLogic() {

	}

	private static void showAd() {
		// Only flags a pending reward; the energy is granted later in claimBonus, once the bridge
		// reports it ready.
		ServiceLocator.getInstance().getAdBridge().markRewardPending();
	}

	private void claimBonus() {

		if (ServiceLocator.getInstance().getAdBridge().isRewardReady()) {
			// The ready flag is cleared before energy is added, so later updater calls do not
			// grant the 3 energy again.
			ServiceLocator.getInstance().getAdBridge().clearRewardReady();

			PlayerProgress.getInstance().addEnergyNoSave(3);

			markDone();
		}
	}

}
