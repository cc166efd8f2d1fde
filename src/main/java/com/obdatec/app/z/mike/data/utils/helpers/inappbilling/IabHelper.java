/*
 * Binds the Play billing service once through startSetup and records whether subscriptions are
 * supported. launchPurchaseFlow then hands out purchase screens. Setup state lives in mService and
 * two flags, and launchPurchaseFlow checks them before asking Play for a buy intent. A second pair
 * of fields lets only one purchase start at a time. Every failure reaches a listener as an
 * IabResult carrying either a Play code or a negative helper code; a purchase that does start
 * reports nothing here. The order is: startSetup, a successful setup callback, launchPurchaseFlow,
 * then flagEndAsync once that purchase's result has arrived.
 */
package com.obdatec.app.z.mike.data.utils.helpers.inappbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.List;

/**
 * Talks to Play's in-app billing service (API v3): bind and check support in startSetup, then
 * start a purchase with launchPurchaseFlow. Play's purchase screen answers the activity with the
 * request code, and the activity posts the receipt for the server to verify.
 */
public class IabHelper {
    /**
     * Sent with both isBillingSupported and getBuyIntent, so setup and purchases query the same
     * API level.
     */
    private static final int API_VERSION = 3;

    /**
     * Codes as Play's service returns them. IabResult treats only the 0 code as success.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Negative codes made here for failures that never produced a Play response. IabResult reports
     * them as failures like any other nonzero code.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_NOT_SET_UP = -1007;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    /**
     * Sent as the item type for the support check, and compared against the item type a purchase
     * asks for.
     */
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * Bundle keys read from getBuyIntent's reply.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";

    private final Context mContext;

    /**
     * Set when the service connects and cleared when it disconnects. While it is null,
     * launchPurchaseFlow reports IABHELPER_NOT_SET_UP.
     */
    private IInAppBillingService mService;
    /**
     * Both flags become true together, and only after the subscription check passes. After any
     * failed setup they stay false, so startSetup may be called again.
     */
    private boolean mSetupDone = false;
    private boolean mSubscriptionsSupported = false;
    /**
     * flagStartAsync sets this pair and flagEndAsync clears it. Once a purchase screen has
     * started, nothing in this class clears the flag, so flagEndAsync must run before the next
     * launch or that launch throws.
     */
    private boolean mAsyncInProgress = false;
    private String mAsyncOperation = "";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /**
     * Told of a purchase that could not start; the Purchase holds only the SKU that was tried.
     */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /**
     * base64PublicKey is the app's Play licence key; the server, not this helper, checks receipts
     * against it.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context rather than ctx, so holding the helper and its service
        // binding does not keep an activity alive.
        mContext = ctx.getApplicationContext();
    }

    /**
     * The listener is called on the main thread once the service is bound and checked, or at
     * once if it cannot be bound.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Throws only after a successful setup, since mSetupDone is set on no other path.
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }

        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the raw binder so its calls become the billing interface's methods.
                mService = IInAppBillingService.Stub.asInterface(service);
                try {
                    // Only subscription support is checked. A device that sells in-app items but
                    // not subscriptions therefore fails setup.
                    int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_SUBS);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        // Returns before the flags are set, so mSetupDone stays false and
                        // launchPurchaseFlow will report not set up.
                        listener.onIabSetupFinished(new IabResult(response, "Subscriptions are not available."));
                        return;
                    }
                    mSubscriptionsSupported = true;
                    mSetupDone = true;
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
                    return;
                }
                // Reached only after both flags were set and no remote call threw.
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Naming the Play Store package makes the intent explicit. bindService refuses implicit
        // service intents on current Android.
        serviceIntent.setPackage("com.android.vending");
        // A false return means no service could be bound, so onServiceConnected never runs. The
        // listener gets code 3 immediately instead.
        if (!mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    /**
     * Starts Play's purchase screen for sku; its answer arrives in act's onActivityResult with
     * requestCode. Replacing older SKUs is not offered, so oldSkus is ignored. A purchase that
     * cannot start is reported to the listener at once.
     */
    public void launchPurchaseFlow(Activity act, String sku, String itemType, List<String> oldSkus, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        // Claims the operation first, so a second concurrent call throws before touching Play.
        // Each early return below clears the claim so that a failed launch does not block the next
        // one.
        flagStartAsync("launchPurchaseFlow");

        if (!mSetupDone || mService == null) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_NOT_SET_UP, "In-app billing is not set up."), new Purchase(sku));
            return;
        }
        if (ITEM_TYPE_SUBS.equals(itemType) && !mSubscriptionsSupported) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE, "Subscriptions are not available."), new Purchase(sku));
            return;
        }

        try {
            // extraData goes to Play as the developer payload and comes back with the purchase
            // data.
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, itemType, extraData);
            // Defaults to OK when the bundle has no response code. A bundle without the key
            // therefore counts as success and the buy intent is read.
            int response = buyIntentBundle.getInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                flagEndAsync();
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item."), new Purchase(sku));
                return;
            }

            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // The three zeros are the flags mask, flags values and extra flags. requestCode is how
            // the activity recognises Play's answer in onActivityResult. The async flag is left
            // set here.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), new Purchase(sku));
        } catch (RemoteException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow."), new Purchase(sku));
        }
    }

    /**
     * Lets a new operation start when the previous one never reported back.
     */
    public void flagEndAsync() {
        // Resetting both fields means the next flagStartAsync succeeds whatever operation was
        // recorded.
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    private void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // For example, a second launch while one is pending throws "Can't start async operation
        // (launchPurchaseFlow) because another async operation (launchPurchaseFlow) is in
        // progress."
        if (mAsyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }
}
