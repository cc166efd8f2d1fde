/*
 * Groups a list of regulations under one named category for a region, with its own hunt and fish
 * flags. getRegulations returns the held list itself, or null if it was never set.
 */
package com.obdatec.app.profile;

import java.io.Serializable;
import java.util.List;

public class RegulationCategory implements Serializable {

    private String regulation_category_id;
    private String region_id;
    private String name;
    private boolean is_hunt;
    private boolean is_fish;
    private List<Regulation> regulations;

    public RegulationCategory() {

    }


    public String getRegulationCategoryId() {
        return regulation_category_id;
    }

    public String getRegionId() {
        return region_id;
    }

    public String getName() {
        return name;
    }

    public boolean isIsHunt() {
        return is_hunt;
    }

    public boolean isIsFish() {
        return is_fish;
    }

    public List<Regulation> getRegulations() {
        return regulations;
    }

}
