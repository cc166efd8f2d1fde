/*
 * Loads the user's gear cart, turns it into a cart URL for the view, and keeps a cached copy of
 * the last cart response. Initial load and retry both show the loading view and then fetch the
 * cart. A successful fetch requests the cart URL and stores the response. Deletions and purchases
 * reported by the view trigger API calls, and when they succeed the cart is refetched silently,
 * updating only the cached copy without redrawing.
 */
package com.obdatec.app.z.mike.presenters.gear;

import android.util.Log;

import com.obdatec.app.R;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.CartAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.gear.cart.CartItem;
import com.obdatec.app.z.mike.data.models.gear.cart.GetCartResponse;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;

public class GearCartPresenter {

    private static final String TAG = "GearCartPresenter";

    private final CartAPI cartApi;
    private final GearAPI gearApi;
    private final CartViewContract view;

    /**
     * Stays null until the first successful fetch; deleteMissingItems reads it to find items the
     * merchant cart no longer holds.
     */
    private GetCartResponse gearCart;

    public GearCartPresenter(CartViewContract view, GearAPI gearApi, CartAPI cartApi) {
        this.view = view;
        this.gearApi = gearApi;
        this.cartApi = cartApi;
    }

    public void onViewInitialLoad() {
        // The analytics event fires only on the initial load, not on retry.
        EventBuilder.createAnalyticsEvent("view_shopping_cart").sendEvent();
        loadCart();
    }

    public void onRetry() {
        loadCart();
    }

    /**
     * Records the purchase event, then reports the purchase to the API; success triggers a silent
     * cart refetch.
     */
    private void onItemFinalized(int productId, String merchantId) {
        EventBuilder.createAnalyticsEvent("purchase_cart_item")
                .addParameter("product_id", productId)
                .addParameter("merchant_id", merchantId)
                .sendEvent();
        gearApi.postGearPurchase(productId, merchantId, getPostGearPurchaseCallback());
    }

    /**
     * Unlike onItemDeleted, this removal sends no analytics event.
     */
    private void onItemMissingFromCart(int productId) {
        gearApi.deleteUserCart(productId, getDeleteUserCartCallback());
    }

    public void onItemDeleted(int productId) {
        EventBuilder.createAnalyticsEvent("remove_from_cart")
                .addParameter("product_id", productId)
                .sendEvent();
        gearApi.deleteUserCart(productId, getDeleteUserCartCallback());
    }

    private void loadCart() {
        view.showLoadingView();

        gearApi.getUserCart(getCartItemsCallback());
    }

    /**
     * Deletes each cached item whose gear id matches no URL's smt_product_id. Example: cached ids
     * 5 and 9 with one URL carrying smt_product_id=5 delete only 9. Before the first load it does
     * nothing.
     */
    public void deleteMissingItems(List<String> affiliateCartUrls) {
        if (gearCart == null)
            return;
        for (CartItem item : gearCart.getItems()) {
            if (!urlListContainsGearId(affiliateCartUrls, item.getGearId())) {
                onItemMissingFromCart(item.getGearId());
            }
        }
    }

    /**
     * Matches on the id written as decimal text: id 42 matches smt_product_id=42 but not 042.
     */
    private boolean urlListContainsGearId(List<String> affiliateCartUrls, int gearId) {
        for (String affiliateUrl : affiliateCartUrls) {
            HttpUrl url = HttpUrl.parse(affiliateUrl);
            if (url.queryParameter("smt_product_id").equals(String.valueOf(gearId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports one purchase per URL, parsing smt_product_id as an int and passing smt_merchant_id
     * as text.
     */
    public void finalizeCart(List<String> affiliateCartUrls) {
        for (String affiliateUrl : affiliateCartUrls) {
            HttpUrl url = HttpUrl.parse(affiliateUrl);
            String productId = url.queryParameter("smt_product_id");
            String merchantId = url.queryParameter("smt_merchant_id");
            onItemFinalized(Integer.valueOf(productId), merchantId);
        }
    }

    private SMTAPI.APICallback<GetCartResponse> getCartItemsCallback() {
        return new SMTAPI.APICallback<GetCartResponse>() {
            @Override
            public void onSuccess(final GetCartResponse cartResponse) {
                // The cart URL is requested before the response is cached. showCart is called from
                // the URL callback, not from here.
                cartApi.getCartUrl(cartResponse, getCartUrlCallback());
                gearCart = cartResponse;
            }

            @Override
            public void onFailure(Throwable t) {
                view.showErrorView();
            }
        };
    }

    private SMTAPI.APICallback<GetCartResponse> getCartItemsRefreshCallback() {
        return new SMTAPI.APICallback<GetCartResponse>() {
            @Override
            public void onSuccess(final GetCartResponse cartResponse) {
                // The refresh path only replaces the cached cart and never touches the view;
                // failures are just logged.
                gearCart = cartResponse;
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, Arrays.toString(t.getStackTrace()));
            }
        };
    }

    private SMTAPI.APICallback<String> getCartUrlCallback() {
        return new SMTAPI.APICallback<String>() {
            @Override
            public void onSuccess(String response) {
                view.showCart(response);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showErrorView();
            }
        };
    }

    private SMTAPI.APICallback<ModelResponse> getDeleteUserCartCallback() {
        return new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
                // A silent refetch keeps the cache current for later deleteMissingItems calls.
                gearApi.getUserCart(getCartItemsRefreshCallback());
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the user sees a message, and the cart is fully reloaded, which
                // requests a new cart URL and redraws through showCart.
                view.showErrorMessage(R.string.failed_to_delete_product);
                gearApi.getUserCart(getCartItemsCallback());
            }
        };
    }

    private SMTAPI.APICallback<ModelResponse> getPostGearPurchaseCallback() {
        return new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
                gearApi.getUserCart(getCartItemsRefreshCallback());
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, Arrays.toString(t.getStackTrace()));
            }
        };
    }

    /**
     * The screen operations this presenter drives; it never calls showContentView.
     */
    public interface CartViewContract {
        void showLoadingView();

        void showErrorView();

        void showContentView();

        void showCart(String cartUrl);

        void showErrorMessage(int messageId);
    }
}
