/*
 * Holds one recommended property listing parsed from JSON, with every field kept as text. Most
 * getters turn a missing value into an empty string, so callers can display or join them without
 * null checks. getPropertyId, getStatus and getMainImageUrl return the raw field and can give
 * null.
 */
package com.obdatec.app.properties;

import com.google.gson.annotations.SerializedName;

public class RecommendedProperty {
    @SerializedName("property_id")
    private String propertyId;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("state_code")
    private String stateCode;
    @SerializedName("zip")
    private String zip;
    @SerializedName("county")
    private String county;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("lot_size")
    private String lotSize;
    @SerializedName("status")
    private String status;
    @SerializedName("main_image_url")
    private String mainImageUrl;
    @SerializedName("relative_land_url")
    private String relativeLandUrl;
    @SerializedName("state_slug")
    private String stateSlug;

    public String getPropertyId() {
        return propertyId;
    }

    public String getAddress() {
        if (address != null) {
            return address;
        } else {
            return "";
        }
    }

    public String getCity() {
        if (city != null) {
            return city;
        } else {
            return "";
        }
    }

    public String getStateCode() {
        if (stateCode != null) {
            return stateCode;
        } else {
            return "";
        }
    }

    public String getZip() {
        if (zip != null) {
            return zip;
        } else {
            return "";
        }
    }

    public String getCounty() {
        if (county != null) {
            return county;
        } else {
            return "";
        }
    }

    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            return "";
        }
    }

    /**
     * The price stays unformatted text, and a missing price gives "" rather than zero.
     */
    public String getPrice() {
        if (price != null) {
            return price;
        } else {
            return "";
        }
    }

    public String getLotSize() {
        if (lotSize != null) {
            return lotSize;
        } else {
            return "";
        }
    }

    /**
     * Unlike most getters here, status is returned as stored, so it can be null.
     */
    public String getStatus() {
        return status;
    }

    public String getRelativeLandUrl() {
        if (relativeLandUrl != null) {
            return relativeLandUrl;
        } else {
            return "";
        }
    }

    public String getStateSlug() {
        if (stateSlug != null) {
            return stateSlug;
        } else {
            return "";
        }
    }

    /**
     * Can return null, like getStatus and getPropertyId, so callers need their own empty check
     * before loading an image.
     */
    public String getMainImageUrl() {
        return mainImageUrl;
    }
}
