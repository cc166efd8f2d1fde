/*
 * Holds one Datafinder value behind a getter and setter, and prints it inside a bracketed text
 * form for logs and debugging.
 */
package com.obdatec.app.z.mike.data.models;

import com.obdatec.app.z.mike.data.models.map.Datafinder;

public class DataFinderResponse {
    private Datafinder datafinder;

    public Datafinder getDatafinder() {
        return datafinder;
    }

    public void setDatafinder(Datafinder datafinder) {
        this.datafinder = datafinder;
    }

    @Override
    public String toString() {
        // The Datafinder is printed through its own toString, and a null field prints as the word
        // null.
        return "ClassPojo [datafinder = " + datafinder + "]";
    }
}
