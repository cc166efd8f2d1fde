/*
 * Gson-mapped record of one user's access to a pin group: start and end timestamp strings, a share
 * permission, an active flag and the User it applies to. It is Serializable so it can be carried
 * inside a PinGroup's access_users list.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.users.User;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import java.io.Serializable;

public class AccessUser implements Serializable {
    @SerializedName("start_ts")
    private String startTs;
    @SerializedName("end_ts")
    private String endTs;
    @SerializedName("allow_share")
    private boolean isAllowedToShare;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("user")
    private User user;

    public AccessUser() {
    }

    /**
     * Sets only the user, built from the UserModel. The timestamps stay null and both flags stay
     * false.
     */
    public AccessUser(UserModel user) {
        this.user = new User(user);
    }

    public String getStartTs() {
        return startTs;
    }

    public String getEndTs() {
        return endTs;
    }

    public boolean isAllowedToShare() {
        return isAllowedToShare;
    }

    public boolean isActive() {
        return isActive;
    }

    public User getUser() {
        return user;
    }
}
