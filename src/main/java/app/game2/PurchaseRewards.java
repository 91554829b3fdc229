/*
 * Grants the in-game reward for a completed store purchase. Both grantPurchase and refreshStore
 * post their work to the libGDX thread, so they can be called from store callbacks on any thread.
 * The product ids handled here match the offers registered in PlayGamesService.initPurchases.
 */
package app.game2;

import com.badlogic.gdx.Gdx;

import analytics.ProductCatalog;
import app.player.PlayerProgress;
import events.ItemsReceivedDialog;
import app.text.LocalStrings;
import ui.popup.PopupManager;
import ui.home.MessageDialog;

public class PurchaseRewards {
    /**
     * Calls purchaseAdsRemoval for every type first, so any purchase can affect ads. It then
     * applies the matching reward: timed energy, the starter bundle, or gold from ProductCatalog.
     * An unknown type gets nothing else. A gold amount of 0 skips both the gold and the dialog.
     */
    public static void grantPurchase(final String type) {
        Gdx.app.postRunnable(new Runnable() {

            public void run() {
                try {
                    PlayerProgress.getInstance().purchaseAdsRemoval(type);

                    switch (type) {
                        case "energy_day": {
                            PlayerProgress.getInstance().setTimedEnergy(2);
                            refreshStore();
                            break;
                        }
                        case "energy_three_days": {
                            PlayerProgress.getInstance().setTimedEnergy(3);
                            refreshStore();
                            break;
                        }
                        case "starter_bundle": {
                            PlayerProgress.getInstance().grantStartBundle();
                            refreshStore();
                            break;
                        }
                        case "gold_three_dollars":
                        case "gold_five_dollars":
                        case "gold_ten_dollars":
                        case "gold_fourty_dollars":
                        case "gold_eighty_dollars": {
                            int coins = ProductCatalog.getGoldAmount(type);
                            if (coins != 0) {
                                PlayerProgress.getInstance().addGold(coins);
                                ItemsReceivedDialog event = new ItemsReceivedDialog(coins);
                                event.playSound();
                                PopupManager.getInstance().show(event);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts again from within the posted grant, so the sound and thank-you dialog run on a later
     * libGDX frame, after the reward is applied.
     */
    private static void refreshStore() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    app.text.AudioManager.playSound(app.text.AudioManager.buy);
                    PopupManager.getInstance().show(new MessageDialog(LocalStrings.purchaseThanks[LocalStrings.languageIndex]));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
