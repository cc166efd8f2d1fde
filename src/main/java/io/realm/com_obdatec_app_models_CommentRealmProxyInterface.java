/*
 * Realm reads and writes a log comment through these pairs. user links a whole UserModel rather
 * than an id. createdTimestamp is a string that nothing here parses.
 */
package io.realm;

import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * Accessors for a comment on a log. isFlagged and isDeleted are boxed, so they read as null when
 * the server sent no value.
 */
public interface com_obdatec_app_models_CommentRealmProxyInterface {
    public String realmGet$activityLogCommentId();
    public void realmSet$activityLogCommentId(String value);
    public UserModel realmGet$user();
    public void realmSet$user(UserModel value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public Boolean realmGet$isFlagged();
    public void realmSet$isFlagged(Boolean value);
    public Boolean realmGet$isDeleted();
    public void realmSet$isDeleted(Boolean value);
    public String realmGet$createdTimestamp();
    public void realmSet$createdTimestamp(String value);
}
