package io.realm;

public interface com_obdatec_app_data_CurrentUserDataRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
