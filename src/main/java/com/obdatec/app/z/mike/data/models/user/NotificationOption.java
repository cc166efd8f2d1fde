/*
 * Holds one notification group's email and push switches in the shape keyed by
 * notification_group_type_id, is_email_on and is_push_on, with the group id kept as a String.
 */
package com.obdatec.app.z.mike.data.models.user;

import com.google.gson.annotations.SerializedName;

public class NotificationOption {

    @SerializedName("notification_group_type_id")
    private String notificationGroupTypeId;
    @SerializedName("is_email_on")
    private boolean isEmailOn;
    @SerializedName("is_push_on")
    private boolean isPushOn;

    /**
     * Only same-package code or subclasses can call this constructor; the int id is stored as
     * decimal text, so 7 becomes "7".
     */
    protected NotificationOption(int notificationGroupTypeID, boolean isEmailOn, boolean isPushOn) {
        this.notificationGroupTypeId = Integer.toString(notificationGroupTypeID);
        this.isEmailOn = isEmailOn;
        this.isPushOn = isPushOn;

    }

    public String getNotificationGroupTypeId() {
        return notificationGroupTypeId;
    }

    public void setNotificationGroupTypeId(String notificationGroupTypeId) {
        this.notificationGroupTypeId = notificationGroupTypeId;
    }

    public boolean isEmailOn() {
        return isEmailOn;
    }

    public void setEmailOn(boolean emailOn) {
        isEmailOn = emailOn;
    }

    public boolean isPushOn() {
        return isPushOn;
    }

    public void setPushOn(boolean pushOn) {
        isPushOn = pushOn;
    }


}
