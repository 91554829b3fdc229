/*
 * Purchase panel whose body is built by switchPage: type 0 fills rewardGroup with five gold packs,
 * type 1 with a lives counter and three energy offers. Because every item is parented to
 * rewardGroup, swapping that node replaces the whole page at once. When the ad bridge reports
 * ready, a gold video badge is added at scaled position 0.5, 1.1.
 */
package app.scene;

import app.game2.ServiceLocator;
import app.player.PlayerProgress;
import app.text.LocalStrings;

import scene.SceneNode;

import ui.button.GoldVideoBadge;

import ui.home.MessageDialog;

import ui.panel.AnimatedPanel;

import ui.popup.PopupManager;

import ui.shop.RewardItem;

import ui.widget.LivesCounter;

public class RewardScreen extends AnimatedPanel {

	private SceneNode rewardGroup;
	/**
	 * Holds the last type passed to switchPage.
	 */
	private int mode = 0;

	public RewardScreen(int type) {
		super(0.7f, 0.9f, 0.6f);

		// Layout and showPanel run before the page is built, so items are created inside an
		// already placed panel.
		applyLayout();
		noopSetup();

		switchPage(type);
		
		addAdBadge();
	}
	
	private void addAdBadge() {
		if (ServiceLocator.getInstance().getAdBridge().isReady()) {
			new GoldVideoBadge(this, 0.5f).setCenterScaled(0.5f, 1.1f);
		}
	}

	private void buildEnergyItems() {
		LivesCounter infoButton = new LivesCounter(rewardGroup, 0.25f, false);
		infoButton.setCenterScaled(0.5f, 0.18f);
		
		infoButton.addButton(1, 1.15f);
		
		for (int i = 0; i < 3; ++i) {
			RewardItem item = new RewardItem(rewardGroup, 0.75f);
			// Rows sit at y 0.45, 0.64 and 0.83.
			item.setCenterScaled(0.5f, 0.45f + i * 0.19f);

			if (i == 0) {
				item.setAmount(300);
				item.setTitle(LocalStrings.restoreAllLives[LocalStrings.languageIndex]);
				item.setSubtitle("+" + PlayerProgress.getInstance().getMaxEnergy());

				item.setOnClick(() -> {
					if (PlayerProgress.getInstance().hasEnergy()) {
						PopupManager.getInstance().show(new MessageDialog(LocalStrings.restoreLivesHint[LocalStrings.languageIndex]));
					} else {
						// If buyWithGold(300) returns false, energy is left unchanged.
						if (PlayerProgress.getInstance().buyWithGold(300)) {
							PlayerProgress.getInstance().refillEnergy();
						}
					}
				});

				// Re-evaluated by the updater: the item is enabled exactly while the player has no
				// energy, when the refill can be bought.
				item.setUpdater(() -> {
					if (PlayerProgress.getInstance().hasEnergy()) {
						item.setEnabledState(false);
					} else {
						item.setEnabledState(true);
					}
				});
			}

			// Items 1 and 2 only receive an icon name here, with no amount, title or click
			// handler.
			if (i == 1) {
				item.setIconName("energy_day");
			}

			if (i == 2) {
				item.setIconName("energy_three_days");
			}
		}
	}

	private void buildGoldItems() {
		for (int i = 0; i < 5; ++i) {
			String product;
			
			switch (i) {
			case 0:
				product = "gold_three_dollars";
				break;
				
			case 1:
				product = "gold_five_dollars";
				break;
				
			case 2:
				product = "gold_ten_dollars";
				break;
				
			case 3:
				product = "gold_fourty_dollars";
				break;
				
			case 4:
				product = "gold_eighty_dollars";
				break;
				
			// Unreachable, since i only runs from 0 to 4.
			default:
				product = "";
				break;
			}
			
			RewardItem item = new RewardItem(rewardGroup, 0.75f, product);
			// Rows step by 0.15 from 0.2, so the five packs land at 0.2, 0.35, 0.5, 0.65 and 0.8.
			item.setCenterScaled(0.5f, 0.2f + i * 0.15f);
		}
	}

	private void noopSetup() {
	}

	private void applyLayout() {
		setCenterScaled(0.5f, 0.45f);

		showPanel(0.18f, 0.95f, 0.02f);
	}

	private void switchPage(int type) {
		// Dropping the old group first keeps two pages from stacking when switchPage runs again.
		if (rewardGroup != null) {
			removeChild(rewardGroup);
		}
		
		addChild(rewardGroup = new SceneNode());
		rewardGroup.setSizeToParent();

		// Any type other than 0 or 1 matches no case and leaves an empty group.
		mode = type;

		// 0 = gold packs, 1 = energy offers
		switch (mode) {
		case 0:
			buildGoldItems();
			break;

		case 1:
			buildEnergyItems();
			break;
		}
	}

	@Override
	protected void runLogic() {
	}

}
