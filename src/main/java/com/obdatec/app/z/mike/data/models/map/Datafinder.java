/*
 * Gson model for one search response. @SerializedName maps the hyphenated JSON keys onto camelCase
 * fields. The echoed query nests an InputQuery, and each match becomes one PhoneSearchResults
 * element of the results array. Gson fills the fields directly, so the setters only serve code
 * that builds or edits a response by hand.
 */
package com.obdatec.app.z.mike.data.models.map;

import com.google.gson.annotations.SerializedName;

public class Datafinder
{
    @SerializedName("input-query")
    private InputQuery inputQuery;

    @SerializedName("query-time")
    private String queryTime;

    @SerializedName("results")
    private PhoneSearchResults[] results;

    /**
     * Held as a String, so callers must parse it before any numeric use; nothing here checks it
     * against the length of results.
     */
    @SerializedName("num-results")
    private String numResults;

    @SerializedName("query-id")
    private String queryId;

    @SerializedName("version")
    private String version;

    public InputQuery getInputQuery(){
        return inputQuery;
    }

    public void setInputQuery(InputQuery input_query) {
        this.inputQuery = input_query;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String query_time) {
        this.queryTime = query_time;
    }

    public PhoneSearchResults[] getResults() {
        return results;
    }

    public void setResults(PhoneSearchResults[] results) {
        this.results = results;
    }

    public String getNumResults() {
        return numResults;
    }

    public void setNumResults(String num_results) {
        this.numResults = num_results;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String query_id) {
        this.queryId = query_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString()
    {
        // Labels use the JSON key names rather than the Java field names.
        return "ClassPojo [input-query = "+inputQuery+", query-time = "+queryTime+", results = "+results+", num-results = "+numResults+", query-id = "+queryId+", version = "+version+"]";
    }
}
