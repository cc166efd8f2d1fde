/*
 * A lazily created shared instance holds the notification setting items and a derived list of
 * their NotificationOption snapshots, read from JSON under "user_notification_settings" and
 * "settings". Callers set the items first, then call setNotificationOptions to copy each item's
 * option into the options list.
 */
package com.obdatec.app.z.mike.data.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class sNotificationSettings {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static sNotificationSettings sNotificationSettings;

    @Expose
    @SerializedName("user_notification_settings")
    private List<NotificationSettingItem> notificationSettingsList;

    @Expose
    @SerializedName("settings")
    private List<NotificationOption> notificationOptions;

    private sNotificationSettings() {
        // The capacity of 4 is only a sizing hint; the list grows as needed.
        notificationOptions = new ArrayList<>(4);
    }

    public static sNotificationSettings getInstance() {
        if (sNotificationSettings == null) {
            sNotificationSettings = new sNotificationSettings();
        }
        return sNotificationSettings;
    }


    public List<NotificationSettingItem> getNotificationSettings() {
        return notificationSettingsList;
    }

    public void setNotificationSettings(List<NotificationSettingItem> notificationSettingsList) {
        this.notificationSettingsList = notificationSettingsList;
    }

    public List<NotificationOption> getNotificationOptions() {
        return notificationOptions;
    }

    // Fills the options from the setting items only once, while the list is still empty.
    public void setNotificationOptions() {
        if (notificationOptions.size() == 0) {
            // notificationSettingsList must be set before this loop runs. Items are copied in list
            // order, and each contributes its current getNotificationOption value, which is null
            // for an item that never had setNotificationOption called and had no "settings"
            // deserialized.
            for (NotificationSettingItem item : notificationSettingsList) {
                notificationOptions.add(item.getNotificationOption());
            }
        }

    }

}
