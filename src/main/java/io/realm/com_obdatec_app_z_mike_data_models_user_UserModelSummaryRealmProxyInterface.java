/*
 * Declares Realm getter and setter pairs for a reduced user record with the full profile's
 * identity, name, email and image fields plus the pro flag, but none of its counts, other flags or
 * lists.
 */
package io.realm;

public interface com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    /**
     * is_pro is the only flag kept, a primitive boolean that cannot be null.
     */
    public boolean realmGet$is_pro();
    public void realmSet$is_pro(boolean value);
}
