// Stand-in for gdx-pay's Google Play billing purchase manager (gdx-pay-android-googlebilling's
// PurchaseManager for an Activity). There is no store here: install() takes the offers and fetches
// their information (names only: no store prices), and every purchase is cancelled, as when the
// user does not pay, unless a test's own call to markPaid() paid for that one purchase.
package app.game2;

import android.app.Activity;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.InvalidItemException;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StorePurchaseManager implements PurchaseManager {
    private static final Set<String> paid = new HashSet<>();
    private final Map<String, Information> information = new HashMap<>();
    private PurchaseObserver observer;
    private boolean installed;

    /**
     * The activity is ignored; gdx-pay's Google billing manager uses it for the billing client and
     * purchase flow.
     */
    public StorePurchaseManager(Activity activity) {
    }

    /** For tests only: the next purchase of this product is paid. */
    public static synchronized void markPaid(String identifier) {
        paid.add(identifier);
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        information.clear();
        if (autoFetchInformation) {
            for (int i = 0; i < config.getOfferCount(); i++) {
                Offer offer = config.getOffer(i);
                information.put(offer.getIdentifier(), Information.newBuilder().localName(offer.getIdentifier()).build());
            }
        }
        installed = true;
        // handleInstall runs at once, inside install on the caller's thread, whereas gdx-pay's
        // billing manager calls it once its billing connection is set up.
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return installed;
    }

    @Override
    public void dispose() {
        installed = false;
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        if (!installed) {
            throw new IllegalStateException("Purchase manager is not installed");
        }
        if (!information.containsKey(identifier)) {
            observer.handlePurchaseError(new InvalidItemException(identifier));
            return;
        }
        boolean wasPaid;
        synchronized (StorePurchaseManager.class) {
            wasPaid = paid.remove(identifier);
        }
        if (!wasPaid) {
            observer.handlePurchaseCanceled();
            return;
        }
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName());
        transaction.setPurchaseTime(new Date());
        observer.handlePurchase(transaction);
    }

    @Override
    public void purchaseRestore() {
        // All offers are consumables, which a store never restores.
        observer.handleRestore(new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        Information info = information.get(identifier);
        return info == null ? Information.UNAVAILABLE : info;
    }
}
