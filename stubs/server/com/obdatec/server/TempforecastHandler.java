// Throwaway stand-in for the map owner's location route (place search and my pins), only so the
// forecast tests can run alone; the map owner's handler replaces it.
package com.obdatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class TempforecastHandler {

    TempforecastHandler(Server s) {
        s.api("location", r -> {
            JsonArray all = new JsonArray();
            if (r.param("query") == null) {
                all.add(place("p1", "user_pin", "Beaver Creek Stand", "My pin", 45.31, -110.52));
            } else {
                for (JsonObject p : new JsonObject[]{place("c1", "city", "Key West", "Florida", 24.55, -81.78),
                        place("c2", "city", "Bozeman", "Montana", 45.68, -111.04)}) {
                    if (p.get("name").getAsString().toLowerCase().startsWith(r.param("query").toLowerCase())) all.add(p);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = r.number("offset", 0); i < all.size(); i++) page.add(all.get(i));
            JsonObject data = new JsonObject();
            data.add("locations", page);
            data.add("addresses", new JsonArray());
            return data;
        });
    }

    private static JsonObject place(String id, String type, String name, String subtext, double lat, double lon) {
        JsonObject o = new JsonObject();
        o.addProperty("object_id", id);
        o.addProperty("object_type", type);
        o.addProperty("name", name);
        o.addProperty("subtext", subtext);
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lon);
        return o;
    }
}
