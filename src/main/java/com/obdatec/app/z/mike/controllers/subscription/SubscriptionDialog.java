/*
 * Shows a full-screen membership dialog that loads the subscription offer from ProAPI and drives
 * in-app subscription purchases. onCreate requests the offer and starts billing setup, and
 * onCreateView shows the loading state. On success the membership views are bound, both product
 * ids are kept, and the card animates to its measured height. A purchase button launches the
 * billing flow; a finished purchase for one of the two ids becomes a receipt string, which is
 * stored and posted, and a successful post updates the stored current user. The loading, error and
 * info states are switched by helpers that call each other.
 */
package com.obdatec.app.z.mike.controllers.subscription;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.common.DrawableTinter;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.apis.requests.ProAPI;
import com.obdatec.app.z.mike.data.models.pro.SubscriptionModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.helpers.Print;
import com.obdatec.app.z.mike.data.utils.helpers.inappbilling.IabHelper;
import com.obdatec.app.z.mike.data.utils.helpers.inappbilling.IabResult;
import com.obdatec.app.z.mike.data.utils.helpers.inappbilling.Purchase;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;

public class SubscriptionDialog extends DialogFragment implements ProAPI.OnProCallbacks {

    /**
     * Request code passed with every purchase flow launch.
     */
    public static final int RC_REQUEST = 101;

    /**
     * Obtained through getInstance rather than created for each dialog.
     */
    private ProAPI mProApi = ProAPI.getInstance();

    private View dialogContainer;
    private View membershipInfo;
    private View dialogCard;
    private TextView errorMessage;
    private ProgressBar loadingIndicator;

    private Button firstButton;
    private Button secondButton;
    private TextView proPrefix;

    /**
     * Both ids stay null until onGetProSubscriptionSuccess, and while they are null the purchase
     * buttons only show a toast.
     */
    private String mProductId1;
    private String mProductId2;

    /**
     * Static, so it is shared by every instance and outlives the dialog; calling newInstance()
     * with no argument leaves the previous listener in place.
     */
    private static OnProPurchasedListener mOnProPurchasedListener;

    private IabHelper mInbHelper;

    public static SubscriptionDialog newInstance() {
        return new SubscriptionDialog();
    }

    public static SubscriptionDialog newInstance(OnProPurchasedListener onProPurchasedListener) {
        mOnProPurchasedListener = onProPurchasedListener;

        return new SubscriptionDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogContainer = inflater.inflate(R.layout.dialog_membership, container);

        bindViews(dialogContainer);

        // Hides the info and error views, shows the spinner, and animates the card to its initial
        // height if it differs.
        showLoading(true);

        return dialogContainer;
    }

    private void bindViews(View dialogContainer) {
        loadingIndicator = dialogContainer.findViewById(R.id.loading_indicator);
        membershipInfo = dialogContainer.findViewById(R.id.membership_info_container);
        dialogCard = dialogContainer.findViewById(R.id.dialog_card);
        errorMessage = dialogContainer.findViewById(R.id.empty_state_text);

        bindClose(dialogContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is set before the request, so the reply reaches this dialog.
        mProApi.setOnProSubscriptionCallbacks(this);
        mProApi.getProSubscription();

        // The billing helper is built with the public key string resource and must be set up
        // before a purchase can be launched.
        mInbHelper = new IabHelper(getContext(), getResources().getString(R.string.public_key));

        mInbHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // A failed setup is only logged, and the dialog still loads the offer.
                if (!result.isSuccess()) {
                    // Oh no, there was a problem.
                    Log.d("SubscriptionDialog", "Problem setting up In-app Billing: " + result);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The window is made transparent and sized to fill the screen before super.onResume;
        // getDialog() must not be null here.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        super.onResume();

    }

    private void showMembershipInfo(SubscriptionModel subscriptionModel, UserModel userModel) {
        membershipInfo.setVisibility(View.VISIBLE);

        showConnectionError(false);

        showLoading(false);

        bindMembershipViews(membershipInfo, subscriptionModel, userModel);

        // Measures the card with its current width and MATCH_PARENT passed as raw measure spec
        // values, then animates from its current layout height to the measured height.
        dialogCard.measure(dialogCard.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ResizeHeightAnimation anim = new ResizeHeightAnimation(dialogCard, dialogCard.getMeasuredHeight());
        dialogCard.startAnimation(anim);
    }

    private void bindMembershipViews(View membershipInfoContainer, SubscriptionModel subscriptionModel, UserModel userModel) {
        TextView upgradeText;
        firstButton = membershipInfoContainer.findViewById(R.id.first_button);
        secondButton = membershipInfoContainer.findViewById(R.id.second_button);
        proPrefix = membershipInfoContainer.findViewById(R.id.pro_prefix);
        upgradeText = membershipInfoContainer.findViewById(R.id.upgrade_text);

        adjustFeatureRecyclerViewSize(membershipInfoContainer, subscriptionModel);

        String prefix;
        String firstButtonText;
        String upgrade;


        // Pro users get the manage button only; other users get the offer's button labels and
        // purchase text.
        if (userModel.isPro()) {
            prefix = getString(R.string.membership_you_are_a);
            firstButtonText = getString(R.string.manage_membership);
            upgrade = "";
            secondButton.setVisibility(View.GONE);
        } else {
            prefix = getString(R.string.membership_become_a);
            firstButtonText = subscriptionModel.getUpgrade_button_1();
            upgrade = subscriptionModel.getPurchase_text();
            // The second button is shown only when the offer has a second label that is not
            // "upgrade to pro" in any letter case; it is never set visible here, so it keeps the
            // layout's default.
            if (subscriptionModel.getUpgrade_button_2() != null && !subscriptionModel.getUpgrade_button_2().equalsIgnoreCase("upgrade to pro")) {
                secondButton.setText(subscriptionModel.getUpgrade_button_2());
            } else {
                secondButton.setVisibility(View.GONE);
            }
        }

        setButtonOnClickListeners(userModel);

        firstButton.setText(firstButtonText);
        proPrefix.setText(prefix);
        upgradeText.setText(upgrade);
    }

    private void setButtonOnClickListeners(final UserModel userModel) {
        if (userModel.isPro()) {
            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the user's manage URL with an ACTION_VIEW intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userModel.getProManageUrl()));
                    startActivity(intent);
                }
            });
        } else {
            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mProductId1 == null) {
                        Print.toast(getContext(), "No product found :(");
                    } else {
                        launchIABPurchaseFlow(mProductId1);
                    }
                }
            });

            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mProductId2 == null) {
                        Print.toast(getContext(), "No product found :(");
                    } else {
                        launchIABPurchaseFlow(mProductId2);
                    }
                }
            });

        }
    }

    private void launchIABPurchaseFlow(final String productId) {
        EventBuilder.createAnalyticsEvent("pro_initiate").addParameter("product", productId).sendEvent();

        // Clears the helper's async flag so that a previous flow that never finished does not
        // block this launch; if the helper still reports an operation in progress, the error state
        // is shown.
        mInbHelper.flagEndAsync();

        try {
            // Launched as a subscription item with no extra data, and the result goes to
            // mPurchaseFinishedListener.
            mInbHelper.launchPurchaseFlow(getActivity(), productId, "subs", null, RC_REQUEST, mPurchaseFinishedListener, null);
        } catch (IabHelper.IabAsyncInProgressException e) {
            showConnectionError(true);
        }
    }

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Results are ignored while the helper or either product id is null.
            if (mInbHelper == null || mProductId1 == null || mProductId2 == null)
                return;

            if (result.isFailure()) {
                EventBuilder.createAnalyticsEvent("pro_purchase_fail").addParameter("product", purchase.getSku()).sendEvent();
                Print.print("Error purchasing: " + result);
                showConnectionError(true);
                return;
            } else {
                EventBuilder.createAnalyticsEvent("pro_purchase").addParameter("product", purchase.getSku()).addParameter("state", purchase.getPurchaseState()).sendEvent();
                // Only a purchase of one of the two offered ids is sent; any other id shows the
                // error state.
                if (purchase.getSku().equals(mProductId1) ||
                        purchase.getSku().equals(mProductId2))
                // send the receipt to the server
                {
                    // Builds {"data":<purchase JSON>,"signature":"<signature>"}; the purchase JSON
                    // is inserted raw, and only the signature is quoted.
                    String receipt = "{\"data\":" + purchase.getOriginalJson() + ",\"signature\":\"" + purchase.getSignature() + "\"}";
                    // The receipt is stored before the post; the delivered flag is set only in
                    // onPostProSubscriptionGoogleSuccess.
                    UserDefaultsController.setProReceipt(receipt);
                    mProApi.postProSubscription(receipt);
                } else {
                    showConnectionError(true);
                }

            }

        }
    };

    private void bindClose(View dialogContainer) {
        ImageButton button = dialogContainer.findViewById(R.id.close_button);
        button.setImageDrawable(DrawableTinter.tintDrawable(getContext(), R.drawable.icon_remove_log_item, R.color.black_alpha_25));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * showLoading(true) and showConnectionError(true) each turn the other off, and the false calls
     * never call back, so the pair cannot loop.
     */
    private void showLoading(boolean show) {

        if (show) {
            showConnectionError(false);
            membershipInfo.setVisibility(View.GONE);
        }
        loadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);

        int initialHeight = getResources().getDimensionPixelSize(R.dimen.membership_dialog_initial_height);
        // The card animates back only when its layout height differs from the initial dimension.
        if (show && dialogCard.getLayoutParams().height != initialHeight) {
            ResizeHeightAnimation anim = new ResizeHeightAnimation(dialogCard, initialHeight);
            dialogCard.startAnimation(anim);
        }
    }

    private void showConnectionError(boolean show) {
        if (show) {
            showLoading(false);
        }
        errorMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void adjustFeatureRecyclerViewSize(View membershipInfoContainer, SubscriptionModel subscriptionModel) {
        SMTRecyclerView recyclerView = membershipInfoContainer.findViewById(R.id.feature_recycler_view);
        recyclerView.setContentAlwaysSameHeight(false);
        recyclerView.setAdapter(new SubscriptionDialogAdapter(getContext(), subscriptionModel.getFeatures()));

        // The height is capped by getRecyclerViewHeight, and the width is fixed to the dialog
        // width dimension.
        recyclerView.getLayoutParams().height = getRecyclerViewHeight(recyclerView);
        recyclerView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.membership_dialog_width);
    }

    private int getRecyclerViewHeight(RecyclerView recyclerView) {
        recyclerView.measure(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // The cap is the container height minus the offset dimension; for example, a 1200 px
        // container with a 400 px offset caps at 800, so a list measuring 950 becomes 800, while
        // 600 is kept.
        int maxHeight = dialogContainer.getHeight() - (getResources().getDimensionPixelSize(R.dimen.membership_dialog_offset));
        if (recyclerView.getMeasuredHeight() > maxHeight) {
            return maxHeight;
        } else {
            return recyclerView.getMeasuredHeight();
        }
    }

    @Override
    public void onGetProSubscriptionSuccess(UserModel userModel, SubscriptionModel subscriptionModel) {
        // A reply that arrives after the dialog was closed has nothing to show.
        if (!isAdded()) return;
        subscriptionModel.getFeatures();
        // The product ids are stored after the views are bound, and the click listeners read them
        // at tap time, so they still see these values.
        showMembershipInfo(subscriptionModel, userModel);

        //gets the IDs for the in app purchase checkout screen.
        mProductId1 = subscriptionModel.getProvider_product_id();
        mProductId2 = subscriptionModel.getProvider_product_id_2();
    }

    @Override
    public void onGetProSubscriptionFailure(Throwable throwable) {
        // A failure that arrives after the dialog closed is dropped.
        if (!isAdded()) return;
        showConnectionError(true);
    }

    @Override
    public void onPostProSubscriptionGoogleSuccess(UserModel userModel) {
        // The delivered flag is set before the local user is updated. The UI is only refreshed
        // when a purchase listener was provided and the dialog is still open.
        UserDefaultsController.setProReceiptDelivered(true);
        // The local user is updated only when one is stored; otherwise just the delivered flag
        // changes.
        UserModel existingUserModel = UserDefaultsController.getCurrentUser();
        if (existingUserModel != null) {
            existingUserModel.setIsPro(userModel.isPro());
            existingUserModel.setProManageUrl(userModel.getProManageUrl());
            UserDefaultsController.setCurrentUser(existingUserModel);

            if (mOnProPurchasedListener != null) {
                // The listener runs before the isAdded check, so it fires even after the dialog
                // has closed.
                mOnProPurchasedListener.OnBecamePro();

                if (!isAdded()) return;
                showLoading(false);
                proPrefix.setText(R.string.membership_you_are_a);
                firstButton.setText(R.string.manage_membership);
                secondButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPostProSubscriptionGoogleFailure(Throwable throwable) {
        if (!isAdded()) return;
        // An error after the dialog closed is dropped.
        showConnectionError(true);
    }
}
