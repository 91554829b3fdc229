/*
 * Receives gdx-pay store callbacks. installed is volatile because callbacks may arrive off the
 * render thread while isInstalled is read from the game. Error and cancel messages are posted with
 * postRunnable, so their dialogs are built on the render thread. A successful purchase hands only
 * its product identifier to PurchaseRewards, and a restore only logs how many transactions came
 * back.
 */
package app.game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import app.text.LocalStrings;
import ui.home.MessageDialog;
import ui.popup.PopupManager;

/**
 * Store results for PlayGamesService: a purchase grants its reward, a cancel or an error shows the
 * matching message.
 */
public class StorePurchaseObserver implements PurchaseObserver {
    private volatile boolean installed = false;

    public boolean isInstalled() {
        return installed;
    }

    @Override
    public void handleInstall() {
        installed = true;
    }

    @Override
    public void handleInstallError(Throwable e) {
        installed = false;
        e.printStackTrace();
    }

    @Override
    public void handleRestore(Transaction[] transactions) {
        System.out.println("Restored " + transactions.length);
    }

    @Override
    public void handleRestoreError(Throwable e) {
        showMessage(LocalStrings.networkError);
    }

    @Override
    public void handlePurchase(Transaction transaction) {
        // Delivery is keyed by the product identifier alone; no other transaction field is read
        // here.
        PurchaseRewards.grantPurchase(transaction.getIdentifier());
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        e.printStackTrace();
        showMessage(LocalStrings.networkError);
    }

    @Override
    public void handlePurchaseCanceled() {
        showMessage(LocalStrings.purchaseCancelled);
    }

    private void showMessage(final String[] text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The language index is read when the runnable runs, not when the message was
                // queued.
                PopupManager.getInstance().show(new MessageDialog(text[LocalStrings.languageIndex]));
            }
        });
    }
}
