/*
 * Represents a gear item that Gson fills from JSON and Realm stores, keyed by slug. Most display
 * data comes from a merchant rather than the item: getGearMerchant returns the first entry of
 * gearMerchants, or null when the list is null or empty. The price, unit, seller, URL, image,
 * discount and variant methods delegate to that merchant and fall back to 0, an empty string, an
 * empty list or false. gearUrls is excluded from Realm by @Ignore and serves as a per-instance
 * cache filled on the first getImageUrls call.
 */
package com.obdatec.app.z.mike.data.models.gear;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_obdatec_app_z_mike_data_models_gear_GearRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Gear extends RealmObject implements Serializable,
        com_obdatec_app_z_mike_data_models_gear_GearRealmProxyInterface {

    @SerializedName("gear_id")
    private int gearId;
    @SerializedName("title")
    private String title;
    @SerializedName("slug")
    @PrimaryKey
    private String slug;
    @SerializedName("description")
    private String description;
    @SerializedName("rating_count")
    private int ratingCount;
    @SerializedName("rating_avg")
    private float averageRating;
    @SerializedName("is_favorite")
    private boolean isFavorite;
    @SerializedName("is_owned")
    private boolean isOwned;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("is_in_cart")
    private boolean inCart;
    /**
     * Public field, read by getImageUrl and getImageUrls only when no merchant is present.
     */
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("gear_merchants")
    private RealmList<GearMerchants> gearMerchants;
    @Ignore
    private List<String> gearUrls;

    public Gear() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getPrice() {
        // Returns 0 when there is no merchant, and getPrice(Context) turns that 0 into an empty
        // string.
        if (getGearMerchant() != null) {
            return getGearMerchant().getPrice();
        }

        return 0;
    }

    public double getStrikePrice() {
        if (getGearMerchant() != null) {
            return getGearMerchant().getOriginalPrice();
        }

        return 0;
    }

    private String getPriceString(Context context, double price) {
        // Anything under one cent counts as no price: 0 from a missing merchant, or 0.004, both
        // give an empty string before the unit is looked at.
        if (price < .01) {
            return "";
        }

        // USD uses its own format resource, which takes only the amount; any other unit is passed
        // to the foreign format as a second argument.
        if (getMonetaryUnit().equals("USD")) {
            return context.getString(R.string.usd_price_format, price);
        }

        return context.getString(R.string.foreign_price_format, price, getMonetaryUnit());
    }

    public String getPrice (Context context) {
        return getPriceString(context, getPrice());
    }

    public String getStrikePrice (Context context) {
        return getPriceString(context, getStrikePrice());
    }

    private String getMonetaryUnit() {
        if (getGearMerchant() != null) {
            return getGearMerchant().getMonetaryUnit();
        }

        return "";
    }

    public boolean isDiscounted() {
        // False when there is no merchant; otherwise the merchant decides.
        return getGearMerchant() != null && getGearMerchant().isDiscounted();
    }

    public String getImageUrl() {
        // A merchant's image takes priority over the item's own imageUrl, even when the merchant
        // returns null.
        if (getGearMerchant() != null) {
            return getGearMerchant().getImageUrl();
        }

        return realmGet$imageUrl();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public String getBrand() {
        return realmGet$brandName();
    }

    public String getSoldBy() {
        if (getGearMerchant() != null) {
            return getGearMerchant().getTitle();
        }

        return "";
    }

    public String getDescription() {
        // A null description becomes an empty string, so callers need no null check.
        if (realmGet$description() != null) {
            return realmGet$description();
        }

        return "";
    }

    public List<String> getImageUrls() {
        // Built once per instance; later calls return the same list even if the merchants change,
        // and callers that modify it modify the cache.
        if (gearUrls == null) {
            gearUrls = new ArrayList<>();
            if (getGearMerchant() != null) {
                gearUrls.addAll(getGearMerchant().getImageUrls());
            } else {
                // With no merchant, the list holds the item's own image, or stays empty when
                // imageUrl is null.
                if (realmGet$imageUrl() != null)
                    gearUrls.add(realmGet$imageUrl());
            }
        }
        return gearUrls;
    }

    public int getId() {
        return realmGet$gearId();
    }

    public String getUrl() {
        if (getGearMerchant() != null) {
            return getGearMerchant().getUrl();
        }

        return "";
    }

    public GearMerchants getGearMerchant() {
        // Treats both a null and an empty list as no merchant. Only the first merchant is ever
        // used, and every delegating method relies on the null result.
        if (realmGet$gearMerchants() != null && realmGet$gearMerchants().size() > 0) {
            // The accessor returns a raw RealmList, so the element needs a cast back to
            // GearMerchants.
            return (GearMerchants) realmGet$gearMerchants().get(0);
        }

        return null;
    }

    public boolean isInCart() {
        return realmGet$inCart();
    }

    public void setInCart(boolean inCart) {
        realmSet$inCart(inCart);
    }

    public int getMerchantId() {
        // Returns 0 when there is no merchant.
        if (getGearMerchant() != null) {
            return getGearMerchant().getId();
        }

        return 0;
    }

    /**
     * Returns the same merchant URL as getUrl.
     */
    public String getMerchantUrl() {
        if (getGearMerchant() != null) {
            return getGearMerchant().getUrl();
        }

        return "";
    }

    public float getAverageRating() {
        return realmGet$averageRating();
    }

    public boolean isFavorite() {
        return realmGet$isFavorite();
    }


    public boolean isOwned() {
        return realmGet$isOwned();
    }

    public void setIsFavorite(boolean favorite) {
        realmSet$isFavorite(favorite);
    }

    public String getShareUrl() {
        // Appends the slug to a fixed prefix; a null slug puts the literal text null at the end.
        return "https://gearshop.example/gear/" + realmGet$slug();
    }

    public List<String> getVariantDisplayOptions() {
        if (getGearMerchant() != null) {
            return getGearMerchant().getVariantDisplayOptions();
        }

        // An immutable empty list, so callers must not add to it.
        return Collections.emptyList();
    }

    private List<Integer> getVariantIds() {
        if (getGearMerchant() != null) {
            return getGearMerchant().getVariantIds();
        }

        return Collections.emptyList();
    }

    public int getVariantIdForIndex(int index) {
        // With no merchant the id list is empty and any index throws IndexOutOfBoundsException;
        // with a merchant, the index must fall within that merchant's variant id list.
        return getVariantIds().get(index);
    }

    public void setIsOwned(boolean owned) {
        realmSet$isOwned(owned);
    }

    public boolean isPurchasable() {
        // The same condition under which getGearMerchant returns non-null: at least one merchant
        // entry.
        return realmGet$gearMerchants() != null && realmGet$gearMerchants().size() > 0;
    }

    public RealmList<GearMerchants> getGearMerchants() {
        return realmGet$gearMerchants();
    }

    public int getRatingCount() {
        return realmGet$ratingCount();
    }

    @Override
    public float realmGet$averageRating() {
        return averageRating;
    }

    @Override
    public String realmGet$brandName() {
        return brandName;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$gearId() {
        return gearId;
    }

    @Override
    public RealmList realmGet$gearMerchants() {
        return gearMerchants;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public boolean realmGet$inCart() {
        return inCart;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    @Override
    public boolean realmGet$isOwned() {
        return isOwned;
    }

    @Override
    public int realmGet$ratingCount() {
        return ratingCount;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$averageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    @Override
    public void realmSet$brandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$gearId(int gearId) {
        this.gearId = gearId;
    }

    @Override
    public void realmSet$gearMerchants(RealmList gearMerchants) {
        this.gearMerchants = gearMerchants;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$inCart(boolean inCart) {
        this.inCart = inCart;
    }

    @Override
    public void realmSet$isFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public void realmSet$isOwned(boolean isOwned) {
        this.isOwned = isOwned;
    }

    @Override
    public void realmSet$ratingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
