/*
 * Holds a license region's id, name and code, set only by the constructor; LicenseRegionAdapter
 * lists the name.
 */
package com.obdatec.app.profile;

public class LicenseRegion {

    private String region_id;
    private String region;
    private String code;

    public LicenseRegion(String region_id, String region, String code) {
        this.region_id = region_id;
        this.region = region;
        this.code = code;
    }

    public String getRegionId() { return region_id; }
    public String getRegion() { return region; }
    public String getCode() { return code; }

}
