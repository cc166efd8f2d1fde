/*
 * Stores a user model in Realm as one record keyed by its user id, holding the model as Gson JSON.
 * The Gson field is marked @Ignore, so it is not persisted.
 */
package com.obdatec.app.z.mike.data.utils.controllers;

import com.google.gson.Gson;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class CurrentUser extends RealmObject {

    @PrimaryKey
    private String userId;

    private String serializedUserModel;

    @Ignore
    private Gson gson;

    // Realm uses this
    public CurrentUser() {
    }

    CurrentUser(UserModel userModel) {
        userId = userModel.getUserId();
        gson = new Gson();
        serializedUserModel = gson.toJson(userModel);
    }

    UserModel getUser() {
        // A record loaded by Realm through the no-argument constructor has no Gson yet, so one is
        // created here on first use.
        if (gson == null) {
            gson = new Gson();
        }

        return gson.fromJson(serializedUserModel, UserModel.class);
    }

}
