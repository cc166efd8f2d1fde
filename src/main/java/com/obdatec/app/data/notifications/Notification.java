/*
 * Gson model for one notification: its id, timestamps, type and sport ids, media and action URLs
 * for left, right and primary slots, title, body and the acting user. Every field except the
 * acting user has a getter and setter, so the acting user is filled only from JSON. Timestamps
 * stay as the raw strings from the response and are not parsed.
 */
package com.obdatec.app.data.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.user.UserModel;

public class Notification
{
    /**
     * The notification id arrives and is kept as a string.
     */
    @SerializedName( "user_notification_id" )
    @Expose
    private String userNotificationId;

    @SerializedName( "created_ts" )
    @Expose
    private String createdTs;

    /**
     * Typed Object so Gson accepts whatever JSON value is present; a null or absent read_ts leaves
     * it null.
     */
    @SerializedName( "read_ts" )
    @Expose
    private Object readTs;

    /**
     * Primitive int, so an absent notification_type_id leaves it 0, which matches none of the
     * values 1 to 6 returned by NotificationType.toInt.
     */
    @SerializedName( "notification_type_id" )
    @Expose
    private int notificationTypeId;

    /**
     * Kept as a string although notificationTypeId, the other type id, is an int.
     */
    @SerializedName( "sport_type_id" )
    @Expose
    private String sportTypeId;

    /**
     * The left and right slots each pair a media URL with an action URL; primary_action_url has no
     * media counterpart.
     */
    @SerializedName( "left_media_url" )
    @Expose
    private String leftMediaUrl;

    @SerializedName( "left_action_url" )
    @Expose
    private String leftActionUrl;

    @SerializedName( "right_media_url" )
    @Expose
    private String rightMediaUrl;

    @SerializedName( "right_action_url" )
    @Expose
    private String rightActionUrl;

    @SerializedName( "primary_action_url" )
    @Expose
    private String primaryActionUrl;

    @SerializedName( "title" )
    @Expose
    private String title;

    @SerializedName( "body" )
    @Expose
    private String body;

    /**
     * Nested user object parsed as UserModel; with no setter, only deserialization assigns it.
     */
    @SerializedName( "acting_user" )
    @Expose
    private UserModel actingUser;



    public String getUserNotificationId()
    {
        return userNotificationId;
    }

    public void setUserNotificationId( String userNotificationId )
    {
        this.userNotificationId = userNotificationId;
    }

    public String getCreatedTs()
    {
        return createdTs;
    }

    public void setCreatedTs( String createdTs )
    {
        this.createdTs = createdTs;
    }

    public Object getReadTs()
    {
        return readTs;
    }

    public void setReadTs( Object readTs )
    {
        this.readTs = readTs;
    }

    public int getNotificationTypeId()
    {
        return notificationTypeId;
    }

    public void setNotificationTypeId( int notificationTypeId )
    {
        this.notificationTypeId = notificationTypeId;
    }

    public String getSportTypeId()
    {
        return sportTypeId;
    }

    public void setSportTypeId( String sportTypeId )
    {
        this.sportTypeId = sportTypeId;
    }

    public String getLeftMediaUrl()
    {
        return leftMediaUrl;
    }

    public void setLeftMediaUrl( String leftMediaUrl )
    {
        this.leftMediaUrl = leftMediaUrl;
    }

    public String getLeftActionUrl()
    {
        return leftActionUrl;
    }

    public void setLeftActionUrl( String leftActionUrl )
    {
        this.leftActionUrl = leftActionUrl;
    }

    public String getRightMediaUrl()
    {
        return rightMediaUrl;
    }

    public void setRightMediaUrl( String rightMediaUrl )
    {
        this.rightMediaUrl = rightMediaUrl;
    }

    public String getRightActionUrl()
    {
        return rightActionUrl;
    }

    public void setRightActionUrl( String rightActionUrl )
    {
        this.rightActionUrl = rightActionUrl;
    }

    public String getPrimaryActionUrl()
    {
        return primaryActionUrl;
    }

    public void setPrimaryActionUrl( String primaryActionUrl )
    {
        this.primaryActionUrl = primaryActionUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public String getBody()
    {
        return body;
    }

    public void setBody( String body )
    {
        this.body = body;
    }

    public UserModel getActingUser()
    {
        return actingUser;
    }
}
