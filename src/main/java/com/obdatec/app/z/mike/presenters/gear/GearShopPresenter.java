/*
 * Drives the gear shop screen: it fetches the category list and the user's cart, keeps them in
 * fields, and turns item, category, wishlist and cart selections into fragments or an activity for
 * the view. The category list is one shared instance: the callback clears and refills it, and
 * getCategories hands out that same list, so a view holding it sees new data when updateCategories
 * is called. cartCount is the last known cart size and is passed to each fragment created.
 * onInitialLoad shows the loading view, onViewShown refreshes the cart and sends an analytics
 * event, and retry and refresh refetch both categories and cart.
 */
package com.obdatec.app.z.mike.presenters.gear;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.gear.GearCartActivity;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.cart.GetCartResponse;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.util.ArrayList;
import java.util.List;

public class GearShopPresenter {
    private static final String TAG = "GearShopPresenter";

    private final GearShopViewContract view;
    private final GearAPI gearAPI;

    /**
     * Never reassigned, only refilled, so references obtained from getCategories stay valid.
     */
    private List<GearCategoryModel> categories = new ArrayList<>();
    /**
     * Zero until the first cart response arrives; a failed request keeps the previous value.
     */
    private int cartCount;

    public GearShopPresenter(GearShopViewContract view, GearAPI gearAPI) {
        this.view = view;
        this.gearAPI = gearAPI;
    }

    public void onInitialLoad() {
        view.showLoadingView();
        // The loading view is replaced in the callback by the content view on success or the error
        // view on failure.
        gearAPI.getGearCategories(null, true, true, getGearCategoryCallback());
    }

    public void onViewShown() {
        gearAPI.getUserCart(getUserCartCallback());
        // The current user is dereferenced directly, so a user must be set before the view is
        // shown.
        EventBuilder.createAnalyticsEvent("gear_page_viewed").addParameter("user",
                UserDefaultsController.getCurrentUser().getUserId()).sendEventToFirebase();
    }

    public void onRetrySelected() {
        // Unlike onInitialLoad this does not show the loading view first, and it also refreshes
        // the cart count.
        gearAPI.getGearCategories(null, true, true, this.getGearCategoryCallback());
        gearAPI.getUserCart(getUserCartCallback());
    }

    public void onRefresh() {
        gearAPI.getGearCategories(null, true, true, this.getGearCategoryCallback());
        gearAPI.getUserCart(getUserCartCallback());
    }

    public void onWishListSelected() {
        view.showFragment(GearCategoryFragment.getFavoritesInstance(cartCount));
    }

    public void onCartSelected(Context context) {
        view.startActivity(GearCartActivity.newIntent(context));
    }

    public void onGearItemSelected(Gear item) {
        view.showFragment(GearDetailFragment.getInstance(item, item.getSlug(), cartCount));
    }

    /**
     * Passes no Gear object, only the slug, to the detail fragment.
     */
    public void onGearItemSelected(String slug) {
        view.showFragment(GearDetailFragment.getInstance(null, slug, cartCount));
    }

    public void onCategorySelected(GearCategoryModel category) {
        view.showFragment(GearCategoryFragment.getCategoryInstance(category, cartCount));
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<GearCategoryModel> getCategories() {
        return categories;
    }

    private SMTAPI.APICallback<List<GearCategoryModel>> getGearCategoryCallback() {
        return new SMTAPI.APICallback<List<GearCategoryModel>>() {
            @Override
            public void onSuccess(List<GearCategoryModel> response) {
                // Clearing and refilling keeps the same list instance that callers already hold.
                categories.clear();
                categories.addAll(response);
                view.updateCategories();
                view.showContentView();
            }

            @Override
            public void onFailure(Throwable t) {
                view.showErrorView();
            }
        };
    }

    private SMTAPI.APICallback<GetCartResponse> getUserCartCallback() {
        return new SMTAPI.APICallback<GetCartResponse>() {
            @Override
            public void onSuccess(GetCartResponse response) {
                // The count is the size of the items list in the response.
                cartCount = response.getItems().size();
                view.showCartCount(cartCount);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        };
    }

    public interface GearShopViewContract {
        void showLoadingView();

        void showErrorView();

        void showContentView();

        void updateCategories();

        void showCartCount(int count);

        void startActivity(Intent intent);

        void showFragment(Fragment fragment);
    }
}
