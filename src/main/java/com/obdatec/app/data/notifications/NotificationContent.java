/*
 * Gson fills the list from the "notifications" key, and the getter hands back that same list
 * object rather than a copy.
 */
package com.obdatec.app.data.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload under "data" of the notifications response; the list is null if the key is absent.
 */
public class NotificationContent {

    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
