/*
 * One match in a Datafinder results array: a person's name, phone, postal address and line type,
 * plus scoring and match-code values. @SerializedName binds each field to its exact JSON key,
 * including the keys that start with #, so the Java field names and their casing have no effect on
 * parsing. Every value, scores included, is kept as a String, and nothing here converts or
 * validates it.
 */
package com.obdatec.app.z.mike.data.models.map;

import com.google.gson.annotations.SerializedName;

public class PhoneSearchResults
{
    /**
     * The #-prefixed keys carry the scoring data. As Strings they compare lexically, so parse them
     * before ranking results: "9" sorts after "10".
     */
    @SerializedName("#MaxWeightedScore")
    private String maxWeightedScore;

    /**
     * Kept apart from zip; as text, any leading zeros in the JSON string survive.
     */
    @SerializedName("#Zip4")
    private String zip4;

    /**
     * Phone number stored exactly as received, with no formatting or normalization.
     */
    @SerializedName("Phone")
    private String phone;

    @SerializedName("#NormalizedWeightedScore")
    private String normalizedWeightedScore;

    @SerializedName("Country")
    private String Country;

    @SerializedName("LastName")
    private String LastName;

    @SerializedName("#WeightedScore")
    private String weightedScore;

    @SerializedName("#RawScore")
    private String rawScore;

    @SerializedName("City")
    private String city;

    @SerializedName("LineType")
    private String lineType;

    /**
     * Kept as raw text; no date parsing or time zone is applied here.
     */
    @SerializedName("TimeStamp")
    private String timeStamp;

    @SerializedName("County")
    private String county;

    @SerializedName("MiddleName")
    private String middleName;

    @SerializedName("State")
    private String state;

    @SerializedName("#NormalizedRawScore")
    private String normalizedRawScore;

    /**
     * A single String holding all match codes as received; it is not split into separate codes.
     */
    @SerializedName("#RawMatchCodes")
    private String rawMatchCodes;

    @SerializedName("Address")
    private String address;

    @SerializedName("#MaxRawScore")
    private String maxRawScore;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("Zip")
    private String zip;



    /**
     * Accessors read and write the fields directly with no conversion, so a missing JSON key comes
     * back as null.
     */
    public String getMaxWeightedScore() {
        return maxWeightedScore;
    }

    public void setMaxWeightedScore(String max_weighted_score) {
        this.maxWeightedScore = max_weighted_score;
    }

    public String getZip4() {
        return zip4;
    }

    public void setZip4(String zip4) {
        this.zip4 = zip4;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNormalizedWeightedScore() {
        return normalizedWeightedScore;
    }

    public void setNormalizedWeightedScore(String normalized_weighted_score) {
        this.normalizedWeightedScore = normalized_weighted_score;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String Last_Name) {
        this.LastName = Last_Name;
    }

    public String getWeightedScore() {
        return weightedScore;
    }

    public void setWeightedScore(String weighted_score) {
        this.weightedScore = weighted_score;
    }

    public String getRawScore() {
        return rawScore;
    }

    public void setRawScore(String rawScore) {
        this.rawScore = rawScore;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String City) {
        this.city = City;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String line_type) {
        this.lineType = line_type;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String time_stamp) {
        this.timeStamp = time_stamp;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middle_name) {
        this.middleName = middle_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNormalizedRawScore() {
        return normalizedRawScore;
    }

    public void setNormalizedRawScore(String normalizedRawScore) {
        this.normalizedRawScore = normalizedRawScore;
    }

    public String getRawMatchCodes() {
        return rawMatchCodes;
    }

    public void setRawMatchCodes(String rawMatchCodes) {
        this.rawMatchCodes = rawMatchCodes;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMaxRawScore() {
        return maxRawScore;
    }

    public void setMaxRawScore(String maxRawScore) {
        this.maxRawScore = maxRawScore;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Like the other setters, this stores the reference as given, so passing null clears the
     * value.
     */
    public void setFirstName(String First_Name) {
        this.firstName = First_Name;
    }

    /**
     * Nothing keeps zip and zip4 consistent with each other.
     */
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }


}
