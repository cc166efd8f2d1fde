/*
 * Describes one notification group for a sport type: its title and description, whether email and
 * push are offered (the option flags) and whether each is switched on (the on flags).
 * setNotificationOption copies the id and the two on flags into a nested NotificationOption, which
 * getNotificationOption then returns. Until that call, the nested value is whatever was
 * deserialized under "settings", or null if nothing was.
 */
package com.obdatec.app.z.mike.data.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettingItem {

    @Expose
    @SerializedName("notification_group_type_id")
    private int notificationGroupTypeID;
    @Expose
    @SerializedName("sport_type_id")
    private int sportTypeID;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("is_email_option")
    private boolean isEmailOption;
    @Expose
    @SerializedName("is_push_option")
    private boolean isPushOption;
    @Expose
    @SerializedName("is_email_on")
    private boolean isEmailOn;
    @Expose
    @SerializedName("is_push_on")
    private boolean isPushOn;
    @Expose
    @SerializedName("settings")
    private NotificationOption notificationOption;
    private String LOG_LIKES = "Log Likes";

    public int getNotificationGroupTypeID() {
        return notificationGroupTypeID;
    }

    public void setNotificationGroupTypeID(int notificationGroupTypeID) {
        this.notificationGroupTypeID = notificationGroupTypeID;
    }

    public int getSportTypeID() {
        return sportTypeID;
    }

    public void setSportTypeID(int sportTypeID) {
        this.sportTypeID = sportTypeID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEmailOption() {
        return isEmailOption;
    }

    public void setEmailOption(boolean emailOption) {
        isEmailOption = emailOption;
    }

    public boolean isPushOption() {
        return isPushOption;
    }

    public void setPushOption(boolean pushOption) {
        isPushOption = pushOption;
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

    /**
     * Builds a fresh snapshot from the current id and on flags, for example id 3, email true, push
     * false gives an option with id "3", true, false. Later setEmailOn or setPushOn calls do not
     * reach the snapshot, so this must be called again after changing them.
     */
    public void setNotificationOption() {

        notificationOption = new NotificationOption(notificationGroupTypeID, isEmailOn, isPushOn);
    }

    public NotificationOption getNotificationOption() {
        return notificationOption;
    }
}
