/*
 * Drives one product detail screen. It shows any gear passed in right away, then asks for fresh
 * details and reviews by slug, and turns button taps into favorite, owned, cart or website
 * actions. The gear field is the shared state: each action first changes a flag on it and redraws
 * through the view, and the matching callback either confirms the flag on success or restores it
 * and shows an error on failure. The getters derive button labels, icons, price visibility and the
 * variant picker's visibility, alpha and offset from that same gear, so the view must read them
 * again after each showGearDetails call.
 */
package com.obdatec.app.z.mike.presenters.gear;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.gear.GearWebViewActivity;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.GearResponse;
import com.obdatec.app.z.mike.data.models.gear.GearReview;
import com.obdatec.app.z.mike.data.models.gear.cart.PostUserCartResponse;

import java.util.List;

public class GearDetailPresenter {

    private final String TAG = "GearDetailPresenter";

    private final DetailViewContract view;
    private final Resources resources;
    /**
     * Null until the caller supplies it or the detail request returns a first item. Every action
     * method returns early while it is null, and the detail response replaces it wholesale.
     */
    private Gear gear;
    /**
     * Key for both the detail and reviews requests, and the value logged in the view event when no
     * gear was passed in.
     */
    private final String slug;

    private final GearAPI gearAPI;

    public GearDetailPresenter(DetailViewContract view, Resources resources, Gear gear, String slug, GearAPI gearAPI) {
        this.view = view;
        this.resources = resources;
        this.gear = gear;
        this.slug = slug;
        this.gearAPI = gearAPI;
    }

    /**
     * The order of steps matters. The loading view goes up first, and any passed-in gear is drawn
     * at once so the screen is usable before the requests answer. The view_product event is sent
     * once per call, and only then are the requests made.
     */
    public void onViewLoaded() {
        view.showLoadingView();

        EventBuilder builder = EventBuilder.createAnalyticsEvent("view_product");

        if (gear != null) {
            view.showGearDetails(gear);
            builder.addGearParameters(gear);
        } else {
            // log slug in case we don't get the gear response
            builder.addParameter("product_slug", slug);
        }
        builder.sendEvent();

        fetchData();
    }

    /**
     * Issues the two requests separately, and their callbacks do not depend on each other. Retry
     * reuses this method, so both are asked for again even if only one failed.
     */
    private void fetchData() {
        gearAPI.getGearDetail(slug, getGearDetailCallback());
        gearAPI.getGearReviews(slug, getGearReviewCallback());
    }

    /**
     * Passes the page index with the current image count, e.g. index 2 of 5 URLs, so the view can
     * draw progress. Ignored until gear exists.
     */
    public void onImagePagerChanged(int index) {
        if (gear != null) {
            view.updateImageProgress(index, gear.getImageUrls().size());
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose text is the share_gear string filled with a
     * fixed app name and the gear's share URL, then hands it to the view to start.
     */
    public void onShareSelected() {
        if (gear == null) return;

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                resources.getString(
                        R.string.share_gear,
                        "FishWise",
                        gear.getShareUrl()
                ));
        shareIntent.setType("text/plain");
        view.startActivity(shareIntent);
    }

    public void onRetrySelected() {
        fetchData();
    }

    public void onAverageRatingSelected() {
        view.scrollToReviews();
    }

    public void onPrimaryButtonSelected() {
        if (gear == null) return;

        Log.i(TAG, "onPrimaryButtonSelected: ");
        // While its options show, the item can go into the cart; then it is bought on the website.
        if (getVariantVisibility() == View.VISIBLE) {
            // The variant is read before the flag changes. setInCart(true) makes
            // getVariantVisibility return GONE, so the redraw below hides the picker and the
            // primary label turns from add_to_cart to view_on_website. The cart callback undoes
            // this on failure.
            int variantId = view.getSelectedVariant();
            gear.setInCart(true);
            gearAPI.postUserCart(gear.getId(), gear.getMerchantId(), variantId, getAddToCartCallback());
            view.showGearDetails(gear);
        } else {
            showGearOnWebsite();
        }
    }

    /**
     * The cases use the same priority as the secondary label and icon getters (owned first, then
     * favorite, then not favorite), so the action always matches what the button shows. The
     * favorite flag is applied and redrawn before the request answers.
     */
    public void onSecondaryButtonSelected() {
        if (gear == null) return;

        if (gear.isOwned()) {
            view.createLog(gear);

        } else if (gear.isFavorite()) {
            EventBuilder.createAnalyticsEvent("remove_from_wish_list")
                    .addGearParameters(gear)
                    .sendEvent();

            gear.setIsFavorite(false);
            gearAPI.deleteGearFavorite(gear.getId(), getRemoveFavoriteCallback());
            view.showGearDetails(gear);

        } else {
            EventBuilder.createAnalyticsEvent("add_to_wish_list")
                    .addGearParameters(gear)
                    .sendEvent();

            gear.setIsFavorite(true);
            gearAPI.postGearFavorite(gear.getId(), getAddFavoriteCallback());
            view.showGearDetails(gear);
        }
    }

    /**
     * Toggles owned first and redraws once after either branch. Owning also hides both prices and
     * the variant picker and turns the secondary button into a photo action, so this one flag
     * changes much of the screen. Only adding sends an analytics event.
     */
    public void onTernaryButtonSelected() {
        if (gear == null) return;

        if (gear.isOwned()) {
            gear.setIsOwned(false);
            gearAPI.deleteGearBackpack(gear.getId(), getRemoveBackpackCallback());
            
        } else {
            EventBuilder.createAnalyticsEvent("add_to_my_gear")
                    .addGearParameters(gear)
                    .sendEvent();

            gear.setIsOwned(true);
            gearAPI.postGearBackpack(gear.getId(), getAddBackpackCallback());
        }
        view.showGearDetails(gear);
    }

    public void onWriteReviewSelected() {
        if (gear != null) {
            view.showWriteReview(gear);
        }
    }

    /**
     * True when the view's current visibility differs from the computed one. For example, a view
     * still at VISIBLE after the gear went into the cart (computed GONE) gives true.
     */
    public boolean changeVariantVisibility(int visibility) {
        return visibility != getVariantVisibility();
    }

    /**
     * Fully transparent while the picker is hidden and opaque otherwise, following the same rule
     * as getVariantVisibility.
     */
    public float getVariantAlpha() {
        if (getVariantVisibility() == View.GONE) {
            return 0.0f;

        } else {
            return 1.0f;
        }
    }

    /**
     * While hidden, the picker sits one full height above its resting place: a 120-pixel view goes
     * to -120, and it rests at 0 when visible.
     */
    public int getVariantY(View variant) {
        if (getVariantVisibility() == View.GONE) {
            return -variant.getHeight();

        } else {
            return 0;
        }
    }
    
    /**
     * The picker shows only when gear is loaded, has at least one variant option, and is neither
     * in the cart nor owned. If any of these fails, the result is GONE.
     */
    public int getVariantVisibility() {
        if (gear != null && gear.getVariantDisplayOptions().size() > 0 && !gear.isInCart() && !gear.isOwned()) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    public int getPrimaryButtonDrawableRes() {
        return R.drawable.icon_store;
    }

    public int getPrimaryButtonStringRes() {
        // Follows the picker rule, so the primary button adds to the cart exactly when a variant
        // can be chosen; otherwise it links to the website.
        return getVariantVisibility() == View.VISIBLE ? R.string.add_to_cart : R.string.view_on_website;
    }

    /**
     * Owned is checked before favorite, so owned gear shows the photo label even when it is also a
     * favorite.
     */
    public int getSecondaryButtonStringRes() {
        if (gear != null && gear.isOwned()) {
            return R.string.post_a_photo;

        } else if (gear != null && gear.isFavorite()) {
            return R.string.remove_from_favorites;

        } else {
            return R.string.add_to_favorites;
        }
    }

    public int getSecondaryButtonDrawableRes() {
        if (gear != null && gear.isOwned()) {
            return R.drawable.icon_post_photo;

        } else if (gear != null && gear.isFavorite()) {
            return R.drawable.icon_star_remove;

        } else {
            return R.drawable.icon_star_add;
        }
    }

    public int getTernaryButtonDrawableRes() {
        return R.drawable.gear_icon;
    }

    public int getTernaryButtonStringRes() {
        if (gear != null && gear.isOwned()) {
            return R.string.remove_from_my_gear;

        } else {
            return R.string.add_to_my_gear;
        }
    }

    /**
     * The strike price shows only for discounted gear that is not owned. The normal price needs
     * only not owned, so owned gear hides both.
     */
    public int getStrikePriceVisibility() {
        return gear != null && gear.isDiscounted() && !gear.isOwned() ? View.VISIBLE : View.GONE;
    }

    public int getPriceVisibility() {
        return gear != null && !gear.isOwned() ? View.VISIBLE : View.GONE;
    }

    /**
     * Takes the first gear in the response as the new shared gear. An empty list or a failed
     * request leaves any passed-in gear on screen, and the error view appears only when there is
     * nothing to show.
     */
    private SMTAPI.APICallback<GearResponse> getGearDetailCallback() {
        return new SMTAPI.APICallback<GearResponse>() {
            @Override
            public void onSuccess(GearResponse response) {
                List<Gear> gearList = response.getGear();
                if (gearList.size() > 0) {
                    gear = gearList.get(0);
                    view.showGearDetails(gear);

                } else if (gear == null) {
                    // only show error if there was no initial gear object passed in
                    view.showErrorView();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (gear == null) {
                    // only show error if there was no initial gear object passed in
                    view.showErrorView();
                }
            }
        };
    }

    /**
     * Review failures are ignored, so the details stay visible with no error for the review
     * section.
     */
    private SMTAPI.APICallback<List<GearReview>> getGearReviewCallback() {
        return new SMTAPI.APICallback<List<GearReview>>() {
            @Override
            public void onSuccess(List<GearReview> reviewList) {
                view.showGearReviews(reviewList);
            }

            @Override
            public void onFailure(Throwable t) {}
        };
    }

    /**
     * On success this restates the flag already set by the tap; on failure it restores the
     * previous value before showing a message. The message fills error_adding_to with the
     * favorites name. The other action callbacks below follow the same pattern for their own flag
     * and list.
     */
    private SMTAPI.APICallback<ModelResponse> getAddFavoriteCallback() {
        return new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
                if (gear != null) {
                    gear.setIsFavorite(true);
                    view.showGearDetails(gear);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (gear != null) {
                    gear.setIsFavorite(false);
                    view.showGearDetails(gear);
                }

                view.showApiError(
                        String.format(
                                resources.getString(R.string.error_adding_to),
                                resources.getString(R.string.favorites)
                        )
                );
            }
        };
    }

    private SMTAPI.APICallback<ModelResponse> getRemoveFavoriteCallback() {
        return new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
                if (gear != null) {
                    gear.setIsFavorite(false);
                    view.showGearDetails(gear);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (gear != null) {
                    gear.setIsFavorite(true);
                    view.showGearDetails(gear);
                }

                view.showApiError(
                        String.format(
                                resources.getString(R.string.error_removing_from),
                                resources.getString(R.string.favorites)
                        )
                );
            }
        };
    }

    /**
     * On failure, clearing inCart makes the variant picker and the add_to_cart label come back, so
     * the user can try again.
     */
    private SMTAPI.APICallback<PostUserCartResponse> getAddToCartCallback() {
        return new SMTAPI.APICallback<PostUserCartResponse>() {
            @Override
            public void onSuccess(PostUserCartResponse response) {
                if (gear != null) {
                    gear.setInCart(true);
                    view.showGearDetails(gear);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (gear != null) {
                    gear.setInCart(false);
                    view.showGearDetails(gear);
                }

                view.showApiError(
                        String.format(
                                resources.getString(R.string.error_adding_to),
                                resources.getString(R.string.cart_name)
                        )
                );
            }
        };
    }

    private SMTAPI.APICallback<ModelResponse> getAddBackpackCallback() {
        return new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
                if (gear != null) {
                    gear.setIsOwned(true);
                    view.showGearDetails(gear);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (gear != null) {
                    gear.setIsOwned(false);
                    view.showGearDetails(gear);
                }

                view.showApiError(
                        String.format(
                                resources.getString(R.string.error_adding_to),
                                resources.getString(R.string.my_gear)
                        )
                );
            }
        };
    }

    private SMTAPI.APICallback<ModelResponse> getRemoveBackpackCallback() {
        return new SMTAPI.APICallback<ModelResponse>() {
            @Override
            public void onSuccess(ModelResponse response) {
                if (gear != null) {
                    gear.setIsOwned(false);
                    view.showGearDetails(gear);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (gear != null) {
                    gear.setIsOwned(true);
                    view.showGearDetails(gear);
                }

                view.showApiError(
                        String.format(
                                resources.getString(R.string.error_removing_from),
                                resources.getString(R.string.my_gear)
                        )
                );
            }
        };
    }

    //-----------------------------------------------------------------
    // WebView
    //-----------------------------------------------------------------

    private void showGearOnWebsite() {
        // Does nothing when gear is missing or its URL is empty. Otherwise it opens
        // GearWebViewActivity from the main activity with the URL under the url_identifier key.
        if (gear != null && !gear.getUrl().equalsIgnoreCase("")) {
            Intent webviewIntent = new Intent(MainActivity.getMainActivity(), GearWebViewActivity.class);
            Bundle dataBundle = new Bundle();
            dataBundle.putString(
                    "url_identifier",
                    gear.getUrl()
            );
            webviewIntent.putExtras(dataBundle);
            MainActivity.getMainActivity().startActivity(webviewIntent);
        }
    }
}
