/*
 * Gson model for a notifications response: a meta object plus a data object read as
 * NotificationContent, each exposed through a getter and setter.
 */
package com.obdatec.app.data.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

public class SportsmanNotifications
{
    @SerializedName("meta")
    @Expose
    private Meta meta ;

    /**
     * The JSON key data holds the notification payload.
     */
    @SerializedName("data")
    @Expose
    private NotificationContent notificationContent;


    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }

    public NotificationContent getNotificationContent()
    {
        return notificationContent;
    }

    public void setNotificationContent( NotificationContent notificationContent )
    {
        this.notificationContent = notificationContent;
    }
}
