/*
 * Holds a parcel owner's name, mailing address, acreage and an optional phone record, built from a
 * Gson JsonObject of feature attributes. The constructor runs parseFeatureQueryReponse, which
 * fills the name first and then the address. An absent key gives an empty string, or 0 for acres,
 * so these fields are non-null once construction completes. The phone record stays null until
 * setPhoneRecord builds one from a DataFinderResponse.
 */
package com.obdatec.app.models;

import android.util.Log;

import com.google.gson.JsonObject;
import com.obdatec.app.z.mike.data.models.DataFinderResponse;

import org.json.JSONException;

import java.io.Serializable;

public class LandOwner implements Serializable {

    private String firstName;
    private String lastName;
    private String address;
    private String city;
    private String state;
    private String zip;
    private PhoneRecord phoneRecord;
    private Double acres;

    public LandOwner(JsonObject attributes) {
        parseFeatureQueryReponse(attributes);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public PhoneRecord getPhoneRecord() {
        return phoneRecord;
    }

    /**
     * Takes a search response instead of a PhoneRecord and builds a new record from it, replacing
     * any earlier one.
     */
    public void setPhoneRecord(DataFinderResponse dataFinderResponse) {
        this.phoneRecord = new PhoneRecord(dataFinderResponse);
    }

    public Double getAcres() {
        return acres;
    }

    private void parseFeatureQueryReponse(JsonObject attributes) {
        // The name is captured before the address. If the catch is reached, the exception is only
        // logged, and any field not yet assigned stays null.
        try {
            // Name
            this.captureName(attributes);
            // Address
            this.captureAddress(attributes);
        } catch (JSONException e) {
            Log.e("LandOwner", "parseFeatureQueryReponse: " + e.getLocalizedMessage());
        }
    }

    private void captureName(JsonObject attributes) throws JSONException {
        // Gson's JsonObject.get returns null for an absent key, which this check turns into an
        // empty string. A key that holds a JSON null passes the check, and getAsString on it
        // throws, which the catch above does not handle.
        lastName = attributes.get("own1_last") != null ? attributes.get("own1_last").getAsString() : "";
        firstName = attributes.get("own1_frst") != null ? attributes.get("own1_frst").getAsString() : "";
    }

    private void captureAddress(JsonObject attributes) throws JSONException {
        address = attributes.get("address") != null ? attributes.get("address").getAsString() : "";
        city = attributes.get("city") != null ? attributes.get("city").getAsString() : "";
        state = attributes.get("state") != null ? attributes.get("state").getAsString() : "";
        zip = attributes.get("zip") != null ? attributes.get("zip").getAsString() : "";
        // Acres falls back to 0 instead of null. getAsDouble also accepts a numeric string such as
        // "12.5".
        acres = attributes.get("acres") != null ? attributes.get("acres").getAsDouble() : 0d;
    }
}
