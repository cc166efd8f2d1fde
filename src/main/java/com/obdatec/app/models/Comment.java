/*
 * Stores a comment on an activity log in Realm and maps it to and from JSON with Gson. It holds
 * the author, the text, flag and deletion markers, and a creation timestamp kept as a string.
 * Comments parsed from JSON use the empty constructor, while a comment written in the app uses the
 * two-argument one, which sets the user and text and stamps the time through DateUtils. Public
 * methods reach the fields only through the realmGet$/realmSet$ pairs, so the overrides of a Realm
 * proxy take effect.
 */
package com.obdatec.app.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.common.DateUtils;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import io.realm.RealmObject;
import io.realm.com_obdatec_app_models_CommentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Comment extends RealmObject implements Serializable,
        com_obdatec_app_models_CommentRealmProxyInterface {

    @Expose
    @SerializedName("activitylog_comment_id")
    private String activityLogCommentId;
    @Expose
    @SerializedName("user")
    private UserModel user;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("is_flagged")
    private Boolean isFlagged;
    @Expose
    @SerializedName("is_deleted")
    private Boolean isDeleted;
    @Expose
    @SerializedName("created_ts")
    private String createdTimestamp;

    public Comment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before the setters run. The id and the flagged and deleted markers
     * stay null because this constructor does not set them.
     */
    public Comment(UserModel user, String comment) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$user(user);
        realmSet$comment(comment);
        // The stamp comes from the same DateUtils class that later turns this value into an
        // elapsed-time string.
        realmSet$createdTimestamp(DateUtils.createApiTimestamp());
    }

    public String getActivityLogCommentId() {
        return realmGet$activityLogCommentId();
    }

    public UserModel getUser() {
        return realmGet$user();
    }

    public String getComment() {
        return realmGet$comment();
    }

    /**
     * Converts the stored timestamp into an elapsed-time string with DateUtils.getElapsedTime,
     * which needs the Context. The raw timestamp has no public getter.
     */
    public String getElapsedTimeFormatCreatedTimestamp(Context context) {
        return DateUtils.getElapsedTime(context,
                realmGet$createdTimestamp());

    }

    public void setUser(UserModel user) { realmSet$user(user); }

    @Override
    public String realmGet$activityLogCommentId() {
        return activityLogCommentId;
    }

    @Override
    public void realmSet$activityLogCommentId(String activityLogCommentId) {
        this.activityLogCommentId = activityLogCommentId;
    }

    @Override
    public UserModel realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(UserModel user) {
        this.user = user;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    /**
     * isFlagged and isDeleted are reachable only through these accessors; no public getter or
     * setter exposes them.
     */
    @Override
    public Boolean realmGet$isFlagged() {
        return isFlagged;
    }

    @Override
    public void realmSet$isFlagged(Boolean flagged) {
        isFlagged = flagged;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    @Override
    public String realmGet$createdTimestamp() {
        return createdTimestamp;
    }

    @Override
    public void realmSet$createdTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }
}
