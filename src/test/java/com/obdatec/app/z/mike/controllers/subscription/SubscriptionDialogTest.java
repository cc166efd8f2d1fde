/*
 * Drives the Pro membership dialog, opened from the Me tab or from settings. A purchase is set on
 * IInAppBillingService.Stub, and the purchase screen's answer is sent back as an activity result
 * through Robolectric. The tests then check what the server and UserDefaultsController record. The
 * server verifies a receipt only after setPlayKey gives it a key. A forged signature or a missing
 * key leaves the account not Pro, and a receipt that failed is kept and sent again when main next
 * starts.
 */
package com.obdatec.app.z.mike.controllers.subscription;

import static com.obdatec.app.PlayPurchases.newAccount;
import static com.obdatec.app.PlayPurchases.playKey;
import static com.obdatec.app.PlayPurchases.purchaseData;
import static com.obdatec.app.PlayPurchases.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.android.vending.billing.IInAppBillingService;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.settings.SettingsActivity;
import com.obdatec.app.z.mike.data.apis.requests.ProAPI;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * H1: the Pro offer, a purchase through the billing service and the receipt that makes the user Pro.
 */
public class SubscriptionDialogTest extends AppTest {

    @After
    public void clearPurchases() {
        IInAppBillingService.Stub.clearPurchases();
        // A null key leaves the server unable to verify receipts, which is the state
        // aReceiptThatFailedIsSentAgainAtTheNextStart relies on at its start.
        server.setPlayKey(null);
    }

    /** Opens the dialog from the Me tab's membership button and waits for the offer. */
    private static View openFromMe(MainActivity main) {
        // startMain(4) must leave the Me profile as the current fragment, or this cast fails.
        MeProfileFragment me = (MeProfileFragment) main.getNavController().getCurrentFrag();
        View button = me.getView().findViewById(R.id.membership_button);
        // The membership button is visible before a purchase; once the user is Pro it becomes
        // GONE.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        return offer(me.getChildFragmentManager());
    }

    private static View offer(FragmentManager manager) {
        // Waits first for the dialog fragment under its tag and for its view, then for the info
        // container, which becomes visible only once the offer is shown.
        waitUntil(() -> manager.findFragmentByTag("membership dialog") != null
                && ((SubscriptionDialog) manager.findFragmentByTag("membership dialog")).getView() != null);
        View dialog = ((SubscriptionDialog) manager.findFragmentByTag("membership dialog")).getView();
        waitUntil(() -> dialog.findViewById(R.id.membership_info_container).getVisibility() == View.VISIBLE);
        return dialog;
    }

    /**
     * Buys the product with the dialog's button, Play's purchase screen answering with the purchase
     * signed by Play or, when forged, by another key.
     */
    private static void buy(Activity activity, View dialog, int button, String productId, boolean forged) {
        String data = purchaseData(productId);
        // The purchase data is signed with the key the server trusts, or with another key when
        // forged, and stored so the billing service returns it for this product.
        IInAppBillingService.Stub.setPurchase(activity, productId, data, sign(data, forged));
        dialog.findViewById(button).performClick();
        // The dialog must have started the purchase screen with RC_REQUEST. The same intent is
        // then sent back as the result data with RESULT_OK.
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubscriptionDialog.RC_REQUEST, play.requestCode);
        shadowOf(activity).receiveResult(play.intent, Activity.RESULT_OK, play.intent);
    }

    @Test
    public void buyingFromTheMeTabMakesTheUserPro() throws Exception {
        String email = newAccount();
        signIn(email);
        server.setPlayKey(playKey());
        MainActivity main = startMain(4);
        View dialog = openFromMe(main);
        assertEquals("Become a", text(dialog, R.id.pro_prefix));
        assertEquals("$49.99 a year", text(dialog, R.id.first_button));
        assertEquals("$7.99 a month", text(dialog, R.id.second_button));
        // The first feature row's image must finish loading into a bitmap.
        ImageView feature = row(dialog.findViewById(R.id.feature_recycler_view), 0).findViewById(R.id.feature_image);
        waitUntil(() -> feature.getDrawable() instanceof BitmapDrawable);

        // pro50hunt is the product behind the yearly first button.
        buy(main, dialog, R.id.first_button, "pro50hunt", false);
        waitUntil(() -> text(dialog, R.id.pro_prefix).equals("You are a"));
        assertTrue(server.account(email).isPro);
        assertEquals("Manage Membership", text(dialog, R.id.first_button));
        View profile = main.getNavController().getCurrentFrag().getView();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.pro_badge).getVisibility());
        // Once the user is Pro, the profile shows the badge and hides the membership button.
        assertEquals(View.GONE, profile.findViewById(R.id.membership_button).getVisibility());
    }

    @Test
    public void buyingFromSettingsThenManagingTheSubscription() throws Exception {
        String email = newAccount();
        signIn(email);
        server.setPlayKey(playKey());
        SettingsActivity settings = openSettings(startMain(4));
        settings.findViewById(R.id.membership_container).performClick();
        View dialog = offer(settings.getSupportFragmentManager());

        buy(settings, dialog, R.id.second_button, "pro_hunt_monthly", false);
        // Waits for the flag that records the receipt as delivered to the server.
        waitUntil(() -> UserDefaultsController.getProReceiptDelivered(settings));
        assertTrue(server.account(email).isPro);

        // Now Pro, the dialog offers the manage page.
        dialog.findViewById(R.id.close_button).performClick();
        settings.findViewById(R.id.membership_container).performClick();
        View manage = offer(settings.getSupportFragmentManager());
        assertEquals("You are a", text(manage, R.id.pro_prefix));
        // The manage page hides the second button, and its first button opens the store's
        // subscription page for the product bought.
        assertEquals(View.GONE, manage.findViewById(R.id.second_button).getVisibility());
        manage.findViewById(R.id.first_button).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.obdatec.app&sku=pro_hunt_monthly",
                page.getDataString());
    }

    @Test
    public void unpaidOrForgedPurchasesLeaveTheUserAsBefore() throws Exception {
        String email = newAccount();
        signIn(email);
        server.setPlayKey(playKey());
        MainActivity main = startMain(4);
        View dialog = openFromMe(main);

        // A purchase whose signature is not Play's: the server refuses the receipt.
        buy(main, dialog, R.id.second_button, "pro_hunt_monthly", true);
        // The empty-state text serves as the dialog's error.
        waitUntil(() -> dialog.findViewById(R.id.empty_state_text).getVisibility() == View.VISIBLE);
        assertFalse(server.account(email).isPro);
        assertFalse(UserDefaultsController.getCurrentUser().isPro());

        // The billing service answers unpaid: no purchase screen, the dialog shows its error.
        dialog.findViewById(R.id.close_button).performClick();
        View again = openFromMe(main);
        // A reopened dialog starts without the error from the previous attempt.
        assertEquals(View.GONE, again.findViewById(R.id.empty_state_text).getVisibility());
        again.findViewById(R.id.first_button).performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty_state_text).getVisibility());
        assertFalse(server.account(email).isPro);
    }

    @Test
    public void aReceiptThatFailedIsSentAgainAtTheNextStart() throws Exception {
        String email = newAccount();
        signIn(email);
        // No key has been given to the server in this test.
        MainActivity main = startMain(4);
        View dialog = openFromMe(main);
        buy(main, dialog, R.id.first_button, "pro50hunt", false);
        // The server cannot verify receipts yet: the post fails and the receipt waits.
        waitUntil(() -> dialog.findViewById(R.id.empty_state_text).getVisibility() == View.VISIBLE);
        assertFalse(server.account(email).isPro);
        assertFalse(UserDefaultsController.getProReceiptDelivered(main));

        server.setPlayKey(playKey());
        startMain(4);
        // Once the key is set, the new start of main sends the stored receipt again; the delivered
        // flag is read through the first activity.
        waitUntil(() -> UserDefaultsController.getProReceiptDelivered(main));
        assertTrue(server.account(email).isPro);
        assertTrue(UserDefaultsController.getCurrentUser().isPro());
    }

    @Test
    public void closingTheOfferBeforeItArrivesLeavesTheMeTabRunning() throws Exception {
        signIn(newAccount());
        MainActivity main = startMain(4);
        MeProfileFragment me = (MeProfileFragment) main.getNavController().getCurrentFrag();
        me.getView().findViewById(R.id.membership_button).performClick();
        FragmentManager manager = me.getChildFragmentManager();
        // Runs the pending show transaction so that the dialog's view exists before close is
        // pressed, while the offer request may still be running.
        manager.executePendingTransactions();
        ((SubscriptionDialog) manager.findFragmentByTag("membership dialog")).getView().findViewById(R.id.close_button).performClick();
        manager.executePendingTransactions();

        // Waits for ProAPI's call to finish so that its answer arrives after the dialog is gone.
        // The Me fragment must then still be resumed and the dialog removed.
        waitUntil(() -> !ProAPI.getInstance().isCalling);
        assertNull(manager.findFragmentByTag("membership dialog"));
        assertTrue(me.isResumed());
    }
}
