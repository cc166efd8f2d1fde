/*
 * Gson model whose "reviews" JSON array maps to getReviews; when the key is absent, the list stays
 * null.
 */
package com.obdatec.app.z.mike.data.models.gear;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewResponse {

    @Expose
    @SerializedName("reviews")
    private List<GearReview> reviews;

    public List<GearReview> getReviews() {
        return reviews;
    }
}
