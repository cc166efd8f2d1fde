// Throwaway stand-ins for routes other helpers own (gear/backpack, location, species), only so the
// log-create test runs on this branch; delete before merging.
package com.obdatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class TempLogsHandler {

    TempLogsHandler(Server s) {
        s.api("gear/backpack", r -> {
            r.userId();
            JsonObject data = new JsonObject();
            data.add("gear_items", JsonParser.parseString("[{\"gear_id\": 1, \"slug\": \"ridgeline-hunter-308\", \"title\": \"Ridgeline Hunter Bolt-Action Rifle\"},"
                    + "{\"gear_id\": 13, \"slug\": \"timberline-waterproof-boots\", \"title\": \"Timberline Waterproof Hunting Boots\"}]"));
            return data;
        });
        s.api("location", r -> {
            JsonObject data = new JsonObject();
            JsonArray locations = new JsonArray();
            if (r.param("query") != null && "fergus county".contains(r.param("query").toLowerCase())) {
                locations.add(JsonParser.parseString("{\"object_id\": \"county-1\", \"object_type\": \"county\", \"name\": \"Fergus County\","
                        + " \"subtext\": \"Montana\", \"latitude\": 47.263, \"longitude\": -109.224}"));
            }
            data.add("locations", locations);
            data.add("addresses", new JsonArray());
            return data;
        });
        s.api("species", r -> {
            JsonObject data = new JsonObject();
            data.add("species", JsonParser.parseString("[{\"species_id\": \"6\", \"name\": \"Largemouth Bass\"},"
                    + "{\"species_id\": \"7\", \"name\": \"Crappie\"}, {\"species_id\": \"8\", \"name\": \"Rainbow Trout\"}]"));
            return data;
        });
    }
}
