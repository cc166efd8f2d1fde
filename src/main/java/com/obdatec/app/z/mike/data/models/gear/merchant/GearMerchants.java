/*
 * Holds one merchant's offer for a gear item as data decoded by Gson and stored by Realm: price
 * and original price, currency, shipping flag, deal end time, links, the merchant, media and
 * purchasable variants. Variant labels and ids are built lazily into fields marked @Ignore, so
 * Realm does not store them and each in-memory instance builds its own. The countdown methods each
 * reparse endsAt and compare it with the current clock. They split the remaining time into whole
 * days, leftover hours and leftover minutes.
 */
package com.obdatec.app.z.mike.data.models.gear.merchant;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GearMerchants extends RealmObject implements Serializable {

    /**
     * Price differences below this amount count as equal, so rounding noise in the decoded doubles
     * does not mark an item as discounted.
     */
    private static final double TOLERANCE = 0.009;

    @SerializedName("gear_media")
    private RealmList<GearMedia> gearMedias;
    @SerializedName("gear_variants")
    private RealmList<Variant> gearVariants;
    @SerializedName("url")
    private String url;
    @SerializedName("merchant")
    private Merchant merchant;
    @SerializedName("original_price")
    private double originalPrice;
    @SerializedName("price")
    private double price;
    @SerializedName("monetary_unit")
    private String monetaryUnit;
    @SerializedName("free_shipping")
    private boolean freeShipping;
    @SerializedName("ends_at")
    private String endsAt;
    @SerializedName("affiliate_url")
    private String affiliateUrl;
    @Ignore
    private ArrayList<String> variantDisplayOptions;
    @Ignore
    private ArrayList<Integer> variantDisplayIds;

    public double getPrice() {
        return price;
    }

    public String getImageUrl() {
        if (gearMedias != null) {
            return gearMedias.size() > 0 ? gearMedias.get(0).getUrl() : null;
        }
        return null;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * True when price and original price differ by at least TOLERANCE; for example 19.99 against
     * 24.99 is a discount, 19.99 against 19.995 is not.
     */
    public boolean isDiscounted() {
        return !areEqual(price, originalPrice);
    }

    /**
     * Requires merchant to be set, since this and getId dereference it directly.
     */
    public String getTitle() {
        return merchant.getTitle();
    }

    public List<String> getImageUrls() {
        if (gearMedias == null) {
            return new ArrayList<>();
        }
        List<String> imageUrls = new ArrayList<>(gearMedias.size());
        for (int i = 0; i < gearMedias.size(); i++) {
            imageUrls.add(gearMedias.get(i).getUrl());
        }
        return imageUrls;
    }

    public String getMonetaryUnit() {
        return monetaryUnit;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return merchant.getId();
    }

    public String getAffiliateUrl() {
        return affiliateUrl;
    }

    /**
     * Builds the list once, with one label per variant in variant order, and caches it, so later
     * changes to gearVariants are not reflected; with no variants the cached list is empty.
     */
    public List<String> getVariantDisplayOptions() {
        if (variantDisplayOptions == null) {
            variantDisplayOptions = new ArrayList<>();

            if (gearVariants != null) {
                for (Variant variant : gearVariants) {
                    variantDisplayOptions.add(variant.getDisplayValue());
                }
            }
        }
        return variantDisplayOptions;
    }

    /**
     * Unlike the labels, this returns null while gearVariants is null and nothing is cached;
     * otherwise it returns the variant ids in the same order as the labels.
     */
    public List<Integer> getVariantIds() {
        if (variantDisplayIds == null && gearVariants != null) {
            variantDisplayIds = new ArrayList<>(gearVariants.size());

            for (Variant variant : gearVariants) {
                variantDisplayIds.add(variant.getId());
            }
        }
        return variantDisplayIds;
    }

    /**
     * Only the first variant's options are exposed, and that list may be null if the variant has
     * none decoded.
     */
    public List<VariantOption> getVariantOptions() {
        if (gearVariants != null && gearVariants.size() > 0) {
            return gearVariants.get(0).getVariantOptions();
        }
        return Collections.emptyList();
    }

    public String getVariantUrl() {
        if(gearVariants != null && gearVariants.size() > 0) {
            return gearVariants.get(0).getUrl();
        }
        return null;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    /**
     * The pattern carries no zone, so the text is read in the default time zone; returns null,
     * after printing the error, when endsAt is missing or unparsable.
     */
    public Date getEndsAt() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date d;

        if (endsAt != null) {
            try {
                d = format.parse(endsAt);
                return d;
            } catch (ParseException e) {
                System.out.println("Exception " + e);
            }
        }
        return null;
    }

    /**
     * Whole days left, truncated toward zero: 50 hours remaining gives 2. Requires a parsable
     * endsAt, because the result of getEndsAt is dereferenced without a null check.
     */
    public int getDaysUntilDealEnds() {
        long diffInMs = getEndsAt().getTime() - new Date().getTime();
        return (int) TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Hours left beyond the whole days: 50 hours gives 50 minus 2 times 24, that is 2. The clock
     * is read here and again inside getDaysUntilDealEnds.
     */
    public int getHoursUntilDealEnds() {
        long diffInMs = getEndsAt().getTime() - new Date().getTime();
        int diffInHrs = (int) TimeUnit.HOURS.convert(diffInMs, TimeUnit.MILLISECONDS);
        return diffInHrs - (getDaysUntilDealEnds() * 24);
    }

    /**
     * Minutes left beyond the whole hours: 125 minutes gives 5.
     */
    public int getMinutesUntilDealEnds() {
        long diffInMs = getEndsAt().getTime() - new Date().getTime();
        int diffInMinutes = (int) TimeUnit.MINUTES.convert(diffInMs, TimeUnit.MILLISECONDS);
        return diffInMinutes % 60;
    }

    /**
     * Checks to see if two floating point numbers have the same value, with a tolerance allowed between
     * the two values.
     *
     * @param val1 First value to compare.
     * @param val2 Second value to compare.
     * @return True if val1 is equivalent to val2.
     */
    public static boolean areEqual(double val1, double val2) {
        // With a tolerance of 0.009, 10.00 and 10.008 compare equal but 10.00 and 10.01 do not.
        return Math.abs(val1 - val2) < TOLERANCE;
    }

}
