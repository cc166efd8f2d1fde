/*
 * Keeps the first result of a phone search: the number, line type, address, city and weighted
 * score, all as strings. The DataFinderResponse constructor copies these five values from the
 * first result and replaces each null with an empty string. If there are no results, every field
 * stays null.
 */
package com.obdatec.app.models;

import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.DataFinderResponse;
import com.obdatec.app.z.mike.data.models.map.PhoneSearchResults;

import java.io.Serializable;

public class PhoneRecord implements Serializable {

    /**
     * The capitalised names apply only when Gson itself parses or writes this class.
     */
    @SerializedName("Phone")
    private String phone;

    @SerializedName("LineType")
    private String lineType;

    @SerializedName("Address")
    private String address;

    @SerializedName("City")
    private String city;

    @SerializedName("WeightedScore")
    private String weightedScore;

    private String normalizedRawScore;

    private String normalizedWeightedScore;

    private String maxWeightedScore;

    private String rawScore;

    private String maxRawScore;

    private String rawMatchCodes;

    /**
     * Ignores its argument and leaves every field null.
     */
    public PhoneRecord(String s) {}

    public PhoneRecord(DataFinderResponse dataFinderResponse) {

        PhoneSearchResults[] results = null;
        // getDatafinder() is called without a check, so the response must contain a datafinder
        // section; only the results array is checked for null.
        if (dataFinderResponse.getDatafinder().getResults() != null) {
            results = dataFinderResponse
                    .getDatafinder().getResults();
        }

        // Only results[0] is read; for example, with three results the first one's values are kept
        // and the other two are ignored.
        if (results != null && results.length > 0) {
            phone = results[0].getPhone() != null ? results[0].getPhone() : "";
            lineType = results[0].getLineType() != null ? results[0].getLineType() : "";
            address = results[0].getAddress() != null ? results[0].getAddress() : "";
            city = results[0].getCity() != null ? results[0].getCity() : "";
            weightedScore = results[0].getWeightedScore() != null ? results[0].getWeightedScore() : "";
        }
    }

    public String getPhone() {
        return phone;
    }

    public String getLineType() {
        return lineType;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getWeightedScore() {
        return weightedScore;
    }
}
