/*
 * Models a JSON response with a meta block, a free-form data payload and an optional user, mapped
 * by Gson through the SerializedName keys. The data payload is stored as a plain Object and turned
 * back into JSON text only when it is read.
 */
package com.obdatec.app.z.mike.data.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import java.io.Serializable;

public class ModelResponse implements Serializable {

    @SerializedName("meta")
    @Expose
    private MetaEntity meta;
    @SerializedName("data")
    @Expose
    private Object data;

    @SerializedName("user")
    @Expose
    private UserModel user;

    public MetaEntity getMeta() {
        return meta;
    }

    /**
     * Builds a new Gson on each call and serializes the untyped payload back to JSON, so callers
     * can parse the string into their own type; a missing data key yields the text null.
     */
    public String getData() {
        return new Gson().toJson(data);
    }

    private UserModel getUser() {
        return user;
    }

    private static class MetaEntity {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
