/*
 * Gson fills the user and the offer from one reply. Either one is null when its key is missing, so
 * a caller must check both before reading the pro flag or the offer.
 */
package com.obdatec.app.z.mike.data.models.pro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * The subscription offer and the current user, whose pro flag picks what the dialog shows.
 */
public class ProResponse {

    @Expose
    @SerializedName("user")
    private UserModel user;

    @Expose
    @SerializedName("subscription")
    private SubscriptionModel subscription;

    public UserModel getUser() {
        return user;
    }

    public SubscriptionModel getSubscription() {
        return subscription;
    }
}
