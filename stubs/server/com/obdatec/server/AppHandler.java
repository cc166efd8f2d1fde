// Part of the stand-in for the app's server: the app family (app/update), whose answer a test sets.
package com.obdatec.server;

import com.google.gson.JsonObject;

class AppHandler {

    /** The update on offer, null for none. */
    private JsonObject update;

    AppHandler(Server s) {
        s.api("app/update", this::update);
    }

    void setUpdate(Boolean required, String storeLink) {
        if (required == null) {
            update = null;
            return;
        }
        update = new JsonObject();
        update.addProperty("app_version_id", "1009");
        update.addProperty("description", "A new version is available.");
        update.addProperty("is_required", required);
        update.addProperty("action", "Update");
        update.addProperty("action_url", storeLink);
        update.addProperty("alt_action", required ? null : "Later");
    }

    /** GET app/update: {"update": null} when the app is current. */
    private Object update(Request r) {
        if (!r.method.equals("GET")) throw new Server.Status(405, "Method not allowed");
        JsonObject data = new JsonObject();
        data.add("update", update);
        return data;
    }
}
