/*
 * Holds one regulation: its ids, name, url and whether it applies to hunting and/or fishing. It is
 * Serializable and read-only, since nothing in the class assigns its fields.
 */
package com.obdatec.app.profile;

import java.io.Serializable;

public class Regulation implements Serializable {

    private String regulation_id;
    private String region_id;
    private String name;
    private String url;
    private String regulation_category_id;
    private boolean is_hunt;
    private boolean is_fish;

    public Regulation() {

    }

    public String getRegulationId() {
        return regulation_id;
    }

    public String getRegionId() {
        return region_id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getRegulationCategoryId() {
        return regulation_category_id;
    }

    public boolean isHunt() {
        return is_hunt;
    }

    public boolean isFish() {
        return is_fish;
    }

}
