// Throwaway: a minimal pin, pin/type and location for the pin group tests until the map owner's
// routes are merged. Keeps pins in PinGroupHandler's registry.
package com.obdatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class TempPingroupsHandler {

    private final Server s;
    private int nextPinId = 5001;

    TempPingroupsHandler(Server s) {
        this.s = s;
        s.api("pin", this::pin);
        s.api("pin/type", r -> {
            JsonObject data = new JsonObject();
            JsonArray types = new JsonArray();
            types.add(type("1", "Stand", true));
            types.add(type("2", "Trail Camera", false));
            types.add(type("3", "Feeder", false));
            data.add("pin_types", types);
            return data;
        });
        s.api("location", r -> {
            String viewer = r.userId();
            JsonArray locations = new JsonArray();
            for (JsonObject pin : s.pinGroups.pins.values()) {
                if (pin.get("user_id").getAsString().equals(viewer)) locations.add(pin);
            }
            JsonObject data = new JsonObject();
            data.add("locations", locations);
            data.add("addresses", new JsonArray());
            return data;
        });
    }

    private static JsonObject type(String id, String name, boolean wind) {
        JsonObject t = new JsonObject();
        t.addProperty("user_pin_type_id", id);
        t.addProperty("name", name);
        t.addProperty("sport_type_id", 1);
        t.addProperty("allows_wind", wind);
        return t;
    }

    private Object pin(Request r) {
        String viewer = r.userId();
        String id = r.param("user_pin_id");
        if (r.method.equals("DELETE")) {
            s.pinGroups.pinDeleted(r.required("user_pin_id"));
            return new JsonObject();
        }
        JsonObject pin = id == null ? null : s.pinGroups.pins.get(id);
        if (pin == null) {
            pin = new JsonObject();
            pin.addProperty("user_pin_id", String.valueOf(nextPinId++));
            pin.addProperty("user_id", viewer);
            pin.addProperty("object_type", "user_pin");
            pin.addProperty("sport_type_id", "1");
        }
        if (r.param("name") != null) pin.addProperty("name", r.param("name"));
        if (r.param("latitude") != null) pin.addProperty("latitude", Double.parseDouble(r.param("latitude")));
        if (r.param("longitude") != null) pin.addProperty("longitude", Double.parseDouble(r.param("longitude")));
        String typeId = r.param("user_pin_type_id");
        if (typeId != null) {
            pin.add("user_pin_type", type(typeId, typeId.equals("1") ? "Stand" : typeId.equals("2") ? "Trail Camera" : "Feeder", typeId.equals("1")));
        }
        s.pinGroups.pinSaved(pin);
        if (r.param("user_pin_group_id") != null) {
            s.pinGroups.addPin(viewer, r.param("user_pin_group_id"), pin.get("user_pin_id").getAsString());
        }
        JsonObject data = new JsonObject();
        data.add("user_pin", pin);
        return data;
    }
}
