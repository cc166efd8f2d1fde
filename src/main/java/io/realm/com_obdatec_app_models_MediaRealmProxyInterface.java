/*
 * Realm's accessor pairs for a media item's id and filename, both nullable strings.
 */
package io.realm;

/**
 * Accessors for a media item; filename holds the file URL the server sent.
 */
public interface com_obdatec_app_models_MediaRealmProxyInterface {
    public String realmGet$userMediaId();
    public void realmSet$userMediaId(String value);
    public String realmGet$filename();
    public void realmSet$filename(String value);
}
