/*
 * Gson envelope for a response whose "data" key maps to PinsGetContent and whose "meta" key maps
 * to Meta; both stay null until Gson or a setter fills them.
 */
package com.obdatec.app.data.maps.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.data.Meta;

public class SportsmanPins {

    @SerializedName("data")
    @Expose
    private PinsGetContent pinsGetContent;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public PinsGetContent getPinsGetContent() {
        return pinsGetContent;
    }

    public void setPinsGetContent(PinsGetContent pinsGetContent) {
        this.pinsGetContent = pinsGetContent;
    }

}
