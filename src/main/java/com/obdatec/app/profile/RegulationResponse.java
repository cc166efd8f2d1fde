/*
 * Top-level holder for a list of regulation categories.
 */
package com.obdatec.app.profile;

import java.io.Serializable;
import java.util.List;

public class RegulationResponse implements Serializable{

    private List<RegulationCategory> categories;

    public RegulationResponse() {

    }

    public List<RegulationCategory> getCategories() {
        return categories;
    }

}
