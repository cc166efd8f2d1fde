/*
 * Declares Realm getter and setter pairs for the current user record: a user id and a single
 * string field named serializedUserModel.
 */
package io.realm;

public interface com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxyInterface {
    public String realmGet$serializedUserModel();
    public void realmSet$serializedUserModel(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
