/*
 * Gson target for a pin-group delete reply, holding only the is_deleted flag.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;

public class DeletePinGroupResponse {

    @SerializedName("is_deleted")
    private boolean isDeleted;

    public boolean isDeleted() {
        return isDeleted;
    }
}
