/*
 * Gson model for an app update offer: version id, description, whether it is required, and a main
 * and an alternative action, each with a URL. Only the required flag, the main action and its URL
 * have getters.
 */
package com.obdatec.app.data.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update {

    @SerializedName( "app_version_id" )
    @Expose
    private String appVersionId;

    @SerializedName( "description" )
    @Expose
    private String description;

    /**
     * Boxed Boolean, so an absent is_required stays null rather than false.
     */
    @SerializedName( "is_required" )
    @Expose
    private Boolean isRequired;

    @SerializedName( "action" )
    @Expose
    private String action;

    @SerializedName( "action_url" )
    @Expose
    private String actionUrl;

    @SerializedName( "alt_action" )
    @Expose
    private String altAction;

    @SerializedName( "alt_action_url" )
    @Expose
    private String altActionUrl;



    public Boolean isRequired()
    {
        return isRequired;
    }

    public String getAction()
    {
        return action;
    }

    public String getActionUrl()
    {
        return actionUrl;
    }
}
