/*
 * Common contract for the sections of a log-entry form: each implementation reports one of the
 * type codes below and whether its section holds usable input.
 */
package com.obdatec.app.log.create.detail.model;

public interface Detail {

    int IMAGE_COLLECTION_TYPE = 0;
    int NOTE_SECTION_TYPE = 1;
    int HARVEST_SECTION_TYPE = 2;
    int DATE_SECTION_TYPE = 3;
    int PRIVACY_SECTION_TYPE = 4;
    int LOCATION_SECTION_TYPE = 5;
    int GEAR_SELECTION_TYPE = 6;

    boolean isValidEntry();

    int getDetailType();
}
