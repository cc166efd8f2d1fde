/*
 * One class serves both reply shapes. A caller must know which endpoint answered before choosing
 * getUser or getUsers, because nothing here records which key was present.
 */
package com.obdatec.app.z.mike.data.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user endpoints answer with "user" (one user, after an update) or "users" (a query); the
 * other member is null.
 */
public class UserResponse {

    @Expose
    @SerializedName("user")
    private UserModel user;

    @Expose
    @SerializedName("users")
    private List<UserModel> users;

    public UserModel getUser() {
        return user;
    }

    public List<UserModel> getUsers() {
        return users;
    }
}
