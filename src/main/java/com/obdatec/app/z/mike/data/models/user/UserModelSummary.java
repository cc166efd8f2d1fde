/*
 * A smaller Realm-persisted user record keyed by userId that carries only identity fields, image
 * URL and pro status. It mirrors UserModel's constructors and display helpers. Seeding from a User
 * copies the id, username, names and image URL, and getFullName, getSmallImageUrl and
 * getUsernameWithAt derive display values the same way UserModel does.
 */
package com.obdatec.app.z.mike.data.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.users.User;
import com.obdatec.app.z.mike.data.utils.helpers.Image;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class UserModelSummary extends RealmObject implements Serializable {

    /**
     * "user_id" is the JSON key and also the Realm primary key, so at most one stored summary
     * exists per id.
     */
    @Expose
    @SerializedName("user_id")
    @PrimaryKey
    private String userId;

    private String uuid;
    private String email;
    private String username;
    private String first_name;
    private String last_name;
    private String image_url;
    private boolean is_pro;
    private String fullName;

    public UserModelSummary() {
    }

    /**
     * uuid, email, is_pro and fullName keep their null or false defaults here.
     */
    public UserModelSummary(User user) {
        userId = user.getUserId();
        username = user.getUsername();
        first_name = user.getFirstName();
        last_name = user.getLastName();
        image_url = user.getImageUrl();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameWithAt() {
        return "@"+ username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImageUrl(){
        return this.image_url;
    }

    /**
     * A null image URL short-circuits to null; any other value goes through Image.getSmallUrl.
     */
    public String getSmallImageUrl(){
        if(image_url != null){
            return Image.getSmallUrl(image_url);
        }else{
            return null;
        }
    }

    public void setImageUrl(String url) {
        this.image_url = url;
    }

    public boolean isPro(){
        return is_pro;
    }

    public void setIsPro(boolean is_pro) {
        this.is_pro = is_pro;
    }

    public void setFullName(String fullName){
        this.fullName = fullName;
    }

    /**
     * Order of preference: an explicit fullName, then first and last name joined by one space,
     * then whichever part exists, then "" so the result is never null. For example, only last_name
     * "Lee" gives "Lee".
     */
    public String getFullName() {
        if (this.fullName != null) {
            return this.fullName;
        } else if (this.first_name != null && this.last_name != null) {
            return String.format("%s %s", this.first_name, this.last_name);
        } else if (this.first_name != null) {
            return this.first_name;
        } else if (this.last_name != null) {
            return this.last_name;
        } else {
            return "";
        }
    }

}
