/*
 * Realm reads and writes a gear item through these pairs. Nothing else in the model is stored.
 */
package io.realm;

import com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants;

/**
 * Accessors for a gear item keyed by slug. gearUrls is ignored by Realm, so it has no accessor
 * here.
 */
public interface com_obdatec_app_z_mike_data_models_gear_GearRealmProxyInterface {
    /**
     * gearId is a primitive int and is not the key, so two items may share it as long as their
     * slugs differ.
     */
    public int realmGet$gearId();
    public void realmSet$gearId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    /**
     * A float. The booleans below are primitive and read false when unset.
     */
    public float realmGet$averageRating();
    public void realmSet$averageRating(float value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public boolean realmGet$isOwned();
    public void realmSet$isOwned(boolean value);
    public String realmGet$brandName();
    public void realmSet$brandName(String value);
    public boolean realmGet$inCart();
    public void realmSet$inCart(boolean value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * A to-many link: each merchant offer is stored as its own GearMerchants object.
     */
    public RealmList<GearMerchants> realmGet$gearMerchants();
    public void realmSet$gearMerchants(RealmList<GearMerchants> value);
}
