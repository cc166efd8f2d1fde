/*
 * Gson model for a welcome response, mapping meta to Meta and data to WelcomeContent, each exposed
 * through a getter and setter.
 */
package com.obdatec.app.data.welcome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

import io.realm.annotations.PrimaryKey;

public class UserResponse {

    /**
     * key carries Realm's PrimaryKey annotation but neither Expose nor SerializedName, and this
     * class offers no accessor for it.
     */
    @PrimaryKey
    private String key;

    @SerializedName( "meta" )
    @Expose
    private Meta meta;

    @SerializedName( "data" )
    @Expose
    private WelcomeContent welcomeContent;


    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }

    public WelcomeContent getWelcomeContent()
    {
        return welcomeContent;
    }

    public void setWelcomeContent( WelcomeContent welcomeContent )
    {
        this.welcomeContent = welcomeContent;
    }


}
