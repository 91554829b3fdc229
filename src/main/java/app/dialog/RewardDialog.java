/*
 * Offers extra turns when a level runs out of them. It shows the level number, the player's
 * inventory and a gold widget. The panel has a button to buy 8 turns for 300 gold and a close
 * button. A button for 3 turns by rewarded ad appears only when the ad bridge is ready at
 * construction. Every frame runLogic polls the ad bridge's reward flag first and then the buttons.
 * Both paths that grant turns add them to the Booster, report onSessionEnd with the current world
 * and level, and close the panel.
 */
package app.dialog;

import ui.panel.AnimatedPanel;

import app.text.AudioManager;

import app.text.Fonts;

import app.text.LocalStrings;

import app.graphics.AtlasRegions;

import app.player.PlayerProgress;

import app.game2.ServiceLocator;

import app.game.GameScreen;

import analytics.LevelState;

import app.ui.ItemGrid;

import app.ui2.GoldWidget;

import ui.bubble.TextBubble;

import inventory.Inventory;

import booster.Booster;

import scene.SceneNode;

import ui.popup.PopupManager;

import shop.BuyGoldDialog;

public class RewardDialog extends AnimatedPanel {
		
	private TextBubble adButton, buyButton, closeButton;
	private GameScreen gameScreen;

	private Booster booster;
	
	public RewardDialog(Inventory inventory, Booster booster, GameScreen gameScreen) {
		super(0.68f, 0.8f);
		
		this.booster = booster;
		this.gameScreen = gameScreen;
		
		// levelIndex is zero-based, so index 4 is shown as "Level 5".
		addLabel(LocalStrings.level[LocalStrings.languageIndex] + " " + (LevelState.getInstance().levelIndex + 1), Fonts.mainMedium, 0.5f, 0.5f, 0.125f);
		addWrappedLabel(Fonts.mainMedium, LocalStrings.outOfTurns[LocalStrings.languageIndex], 0.5f, 0.3f, getWidth() * 0.8f);
		
		
		//Inventory of the player
		SceneNode itemMask = addImage(AtlasRegions.innerPanel, 0.7f, 0.5f, 0.45f);
		ItemGrid items = new ItemGrid(inventory, itemMask, 1, 1);
		items.setLayout(0);
		items.setPadding(0.1f);
		items.enableShowAll();
		items.refresh();
		items.setCenterScaled(0.5f, 0.5f);

		buyButton = addNode(AtlasRegions.buttonBackground, 0.575f, 0.5f, 0.65f);
		// The "%" placeholder becomes 8 to match addBonus(8) in runLogic. The "300" label beside
		// it must stay in step with the 300 used there.
		buyButton.addTextAligned(Fonts.mainMediumBold, LocalStrings.extraTurnsPlural[LocalStrings.languageIndex].replace("%", "8"), 0.3f, 0.5f, -1);
		buyButton.addLabel(Fonts.mainMediumBold, "300", 0.7f, 0.5f).setColorRgba(0xFFCC00FF);
		buyButton.addImage(AtlasRegions.goldIcon, 0.15f, 0.88f, 0.5f);
		buyButton.addImageBack(AtlasRegions.buttonShadow, 1.1f, 0.5f, 0.5f);

		
		GoldWidget score = new GoldWidget(this, 0.4f);
		score.setCenterScaled(0.5f, 0.82f);
		score.setTextFont(Fonts.mainMediumBold);

		// When no ad is ready, adButton stays null, and runLogic checks for that before polling
		// it.
		if(ServiceLocator.getInstance().getAdBridge().isReady()) {
			adButton = addNode(AtlasRegions.buttonBackground, 0.525f, 0.5f, 0.85f);
			adButton.addTextAligned(Fonts.mainMediumBold, LocalStrings.extraTurnsSingular[LocalStrings.languageIndex].replace("%", "3"), 0.4f, 0.5f, -1);
			adButton.addImage(AtlasRegions.adIcon, 0.165f, 0.765f, 0.5f);
			adButton.addImageBack(AtlasRegions.buttonShadow, 1.1f, 0.5f, 0.5f);

			score.setCenteredYScaled(1.1f);
		}

		closeButton = addNode(AtlasRegions.closeBackground, 0.15f, 0.97f, 0.03f);
		closeButton.addImage(AtlasRegions.closeIcon, 0.75f, 0.5f, 0.5f);
	}
	
	/**
	 * Clearing the reward flag stops the next frame's poll from granting the 3 turns a second
	 * time. This path reports onSessionEnd with false, while the gold purchase reports true.
	 */
	private void grantReward() {
		gameScreen.markExtra();
		ServiceLocator.getInstance().getAdBridge().clearRewardReady();
		booster.addBonus(3);
		ServiceLocator.getInstance().getAnalytics().onSessionEnd(false, LevelState.getInstance().worldIndex, LevelState.getInstance().levelIndex);
		markDone();
	}
	
	@Override
	protected void runLogic() {
		if(ServiceLocator.getInstance().getAdBridge().isRewardReady()) {
			grantReward();
			return;
		} else if(adButton != null && adButton.playIfReady()) {
			// The button is removed and nulled once pressed, so an ad cannot be requested twice.
			// The reward then arrives through isRewardReady.
			ServiceLocator.getInstance().getAdBridge().markLoading();
			removeChild(adButton);
			adButton = null;
		}
		
		if(buyButton.playIfReady()) {
			// With 250 gold this opens BuyGoldDialog(300) and leaves gold unchanged. With 300 gold
			// the balance drops to 0, 8 turns are added and the panel closes.
			if (PlayerProgress.getInstance().getGold() >= 300) {
				AudioManager.playSound(AudioManager.buy);
				PlayerProgress.getInstance().subtractGold(300);
				booster.addBonus(8);
				ServiceLocator.getInstance().getAnalytics().onSessionEnd(true, LevelState.getInstance().worldIndex, LevelState.getInstance().levelIndex);
				markDone();
			} else {
				PopupManager.getInstance().show(new BuyGoldDialog(300));
			}
		}
		// Closing grants nothing and reports no session end.
		if(closeButton.playIfReady()) {
			markDone();
		}
	}
}
