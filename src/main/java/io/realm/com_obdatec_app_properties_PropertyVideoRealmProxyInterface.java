/*
 * Declares getter and setter pairs for a stored listing video: its own id, a propertyId string, a
 * sort number kept as a String, and a YouTube video id.
 */
package io.realm;

public interface com_obdatec_app_properties_PropertyVideoRealmProxyInterface {
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
    public String realmGet$propertyId();
    public void realmSet$propertyId(String value);
    public String realmGet$sortNumber();
    public void realmSet$sortNumber(String value);
    public String realmGet$youtubeVideoId();
    public void realmSet$youtubeVideoId(String value);
}
