/*
 * Renaming either field changes the JSON key it reads, because no @SerializedName pins the key.
 */
package com.obdatec.app.z.mike.data.models.pro;

/**
 * One Pro feature in the subscription offer. Mapped by field name, like SubscriptionModel.
 */
public class FeatureModel {

    private String description;
    private String image_url;

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }
}
