/*
 * Gson target for the invites array of a reply; getInvites returns null if that key is absent.
 */
package com.obdatec.app.pinGroups;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvitesResponse {
    @SerializedName("invites")
    private ArrayList<Invite> invites;

    public ArrayList<Invite> getInvites() {
        return invites;
    }
}
