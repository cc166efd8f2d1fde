/*
 * Holds one invitation as Gson reads it: the slug, a summary of the pin group and a summary of the
 * inviting user. There are no setters, so the values stay as parsed.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.user.UserModelSummary;

import java.io.Serializable;

/**
 * A pending invitation to a pin group. The slug is what PinGroupInviteAPI sends back to accept or
 * reject it.
 */
public class Invite implements Serializable {
    @SerializedName("slug")
    private String slug;
    @SerializedName("user_pin_group")
    private PinGroupSummary pinGroup;
    @SerializedName("from_user")
    private UserModelSummary fromUser;

    public String getSlug() {
        return slug;
    }

    public PinGroupSummary getPinGroup() {
        return pinGroup;
    }

    public UserModelSummary getFromUser() {
        return fromUser;
    }
}
