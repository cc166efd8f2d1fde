/*
 * Enumerates six notification kinds, each paired with a fixed integer from 1 to 6 that toInt
 * returns.
 */
package com.obdatec.app.data.notifications;

public enum NotificationType
{
    CUSTOM (1),
    FOLLOW (2),
    ACTIVITYLOG_LIKE (3),
    ACTIVITYLOG_COMMENT (4),
    ACTIVITYLOG_CREATED (5),
    MENTION (6);

    private int intValue;
    NotificationType( int intValue )
    {
        this.intValue = intValue;
    }

    public int toInt()
    {
        return this.intValue;
    }
}
