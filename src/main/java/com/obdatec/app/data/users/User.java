/*
 * Gson fills the five fields from the snake_case keys, and the UserModel constructor builds the
 * same identity from a stored model. Being Serializable, an instance can be put in an Intent or a
 * Bundle. There are no setters.
 */
package com.obdatec.app.data.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import java.io.Serializable;

/**
 * Plain (non-Realm) user identity as the server sends it: id, username, names and image.
 */
public class User implements Serializable {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Empty constructor for Gson; every field starts null.
     */
    public User() {
    }

    /**
     * Copies the same fields that UserModel(User) copies back.
     */
    public User(UserModel userModel) {
        // Copies the references field by field, so later changes to userModel do not reach this
        // object.
        userId = userModel.getUserId();
        username = userModel.getUsername();
        firstName = userModel.getFirstName();
        lastName = userModel.getLastName();
        imageUrl = userModel.getImageUrl();
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
