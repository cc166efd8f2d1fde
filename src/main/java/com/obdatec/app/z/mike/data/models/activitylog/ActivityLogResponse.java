/*
 * Wraps the list of activity log entries that Gson reads from the activitylogs key of a JSON
 * response; the list is null when that key is absent.
 */
package com.obdatec.app.z.mike.data.models.activitylog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityLogResponse {

    @Expose
    @SerializedName("activitylogs")
    private List<ActivityLogModel> activityLogs;

    public List<ActivityLogModel> getActivityLogs() {
        return activityLogs;
    }

    public void setActivityLogs(List<ActivityLogModel> activityLogs) {
        this.activityLogs = activityLogs;
    }

}
