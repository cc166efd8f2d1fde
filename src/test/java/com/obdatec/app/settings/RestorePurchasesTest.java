/*
 * Checks that restoring purchases from Settings sends only an accepted subscription to the server
 * and keeps its receipt locally. Each test signs in a fresh account and gives the server the Play
 * key. It then sets the subscription list that Play Billing returns and taps Restore, and it reads
 * the outcome from the toast. The after-hook empties that list and the key so later tests start
 * with no purchases.
 */
package com.obdatec.app.settings;

import static com.obdatec.app.PlayPurchases.newAccount;
import static com.obdatec.app.PlayPurchases.playKey;
import static com.obdatec.app.PlayPurchases.purchaseData;
import static com.obdatec.app.PlayPurchases.sign;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obdatec.app.AppTest;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * H2: restoring purchases from Settings through Play Billing posts the receipt of an accepted one.
 */
public class RestorePurchasesTest extends AppTest {

    @After
    public void clearPurchases() {
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS, new ArrayList<Purchase>());
        server.setPlayKey(null);
    }

    /** Signs in a fresh account and opens Settings from the Me tab's menu. */
    private static SettingsActivity openSettings(String email) {
        signIn(email);
        server.setPlayKey(playKey());
        return openSettings(startMain(4));
    }

    private static Purchase purchase(String productId) throws JSONException {
        String data = purchaseData(productId);
        // The signature is made over the same JSON the purchase carries, so purchases differ only
        // by product id.
        return new Purchase(data, sign(data, false));
    }

    private static void restore(SettingsActivity settings, List<Purchase> purchases, String toast) {
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS, purchases);
        // Toasts are cleared first so the wait matches this restore's toast, not an earlier one
        // that may carry the same text.
        ShadowToast.reset();
        settings.findViewById(R.id.restore_purchases_view).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyTheAcceptedProductsAreSent() throws Exception {
        String email = newAccount();
        SettingsActivity settings = openSettings(email);

        restore(settings, new ArrayList<Purchase>(), "No subscription found :(");
        // A product outside the accepted set counts the same as none: no receipt is stored and the
        // account stays non-pro.
        restore(settings, Arrays.asList(purchase("coins_100")), "No subscription found :(");
        assertNull(UserDefaultsController.getProReceipt());
        assertFalse(server.account(email).isPro);

        // When one accepted product sits among others, only its data becomes the stored receipt,
        // and both the server account and the cached user turn pro.
        restore(settings, Arrays.asList(purchase("coins_100"), purchase("test_product")), "Upload success :)");
        assertTrue(UserDefaultsController.getProReceipt().contains("\"productId\":\"test_product\""));
        assertTrue(server.account(email).isPro);
        assertTrue(UserDefaultsController.getCurrentUser().isPro());
    }
}
