/*
 * Declares the getter and setter pairs through which Realm reads and writes each stored field of
 * an advertisement, from its id and texts to its flags, counts and links. Plain values are ints,
 * booleans and strings. The user and the gear are held as linked UserModel and Gear objects beside
 * the string userID and gearId fields.
 */
package io.realm;

import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.user.UserModel;

public interface com_obdatec_app_advertisements_AdvertisementRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$buttonText();
    public void realmSet$buttonText(String value);
    public String realmGet$endpoint();
    public void realmSet$endpoint(String value);
    public int realmGet$app();
    public void realmSet$app(int value);
    /**
     * The flags are primitive booleans, so impressionPosted, isActive and isDeleted can never be
     * null.
     */
    public boolean realmGet$impressionPosted();
    public void realmSet$impressionPosted(boolean value);
    public int realmGet$devices();
    public void realmSet$devices(int value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$primaryText();
    public void realmSet$primaryText(String value);
    public String realmGet$propertyId();
    public void realmSet$propertyId(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public UserModel realmGet$user();
    public void realmSet$user(UserModel value);
    public String realmGet$userID();
    public void realmSet$userID(String value);
    public String realmGet$youtubeVideoId();
    public void realmSet$youtubeVideoId(String value);
    public Gear realmGet$gear();
    public void realmSet$gear(Gear value);
    public String realmGet$gearId();
    public void realmSet$gearId(String value);
    public int realmGet$frequency();
    public void realmSet$frequency(int value);
    public String realmGet$secondaryText();
    public void realmSet$secondaryText(String value);
}
