/*
 * Gson target for one gear review: the reviewing user, the review text exposed as getComment, and
 * a numeric rating; the fields are package-private and have no setters.
 */
package com.obdatec.app.z.mike.data.models.gear;

import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.user.UserModel;

public class GearReview {

    @SerializedName("user")
    UserModel user;
    @SerializedName("review")
    String review;
    @SerializedName("rating")
    double rating;
    @SerializedName("created_ts")
    String createdAtTimestamp;

    public UserModel getUser() {
        return user;
    }

    public String getComment() {
        return review;
    }

    public double getRating() {
        return rating;
    }
}
