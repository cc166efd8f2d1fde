// Throwaway stand-ins for routes other helpers own (user/follow, activitylog, gear/backpack,
// property favourites, app/onboard/screens), only to run the me tab's tests; removed before merge.
package com.obdatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class TempmeHandler {

    private final Server s;
    final JsonArray logs = new JsonArray();

    TempmeHandler(Server s) {
        this.s = s;
        log("101", "1", "Elk at first light", true);
        log("102", "1", "Muley buck on the ridge", true);
        log("201", "2", "Browns on the Madison", false);
        s.api("user/follow", this::follow);
        s.api("activitylog", this::logs);
        s.api("gear/backpack", r -> data("gear_items", gear()));
        s.api("property", r -> data("properties", property()));
        s.api("app/onboard/screens", this::screens);
        s.profileParts.add((user, viewer, o) -> {
            JsonArray mine = new JsonArray();
            for (int i = 0; i < logs.size(); i++) {
                JsonObject l = logs.get(i).getAsJsonObject();
                if (l.getAsJsonObject("user").get("user_id").getAsString().equals(user.id)) mine.add(l);
            }
            o.addProperty("activitylog_hunt_count", mine.size());
            o.addProperty("activitylog_fish_count", mine.size());
            o.add("recent_logs", mine);
            if (user.id.equals("1")) {
                o.addProperty("gear_count", 1);
                o.add("recent_gear", gear());
                o.addProperty("property_favorite_count", 1);
                o.add("land_favorites", property());
            }
        });
    }

    private void log(String id, String userId, String notes, boolean hunt) {
        JsonObject l = new JsonObject();
        l.addProperty("activitylog_id", id);
        l.addProperty("notes", notes);
        l.addProperty("slug", "log-" + id);
        l.addProperty("created_ts", "1570000000");
        l.addProperty("start_ts", "1570000000");
        l.addProperty("like_count", 0);
        l.addProperty("is_liked_by_me", false);
        l.addProperty("comment_count", 0);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("username", s.accounts.get(userId).username);
        l.add("user", user);
        JsonArray media = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("file_url", "http://127.0.0.1:1/media/" + id + ".jpg");
        media.add(m);
        l.add("media", media);
        logs.add(l);
    }

    private static JsonObject data(String name, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(name, list);
        return o;
    }

    private Object follow(Request r) {
        Account me = s.accounts.get(r.userId());
        Account target = s.accounts.get(r.required("target_user_id"));
        if (r.method.equals("POST")) {
            if (target.blocked.contains(me.id) || me.blocked.contains(target.id)) throw new Server.Status(403, "Blocked");
            if (me.following.add(target.id)) s.notify(target.id, 2, me.id, me.username + " started following you.", null, null);
        } else {
            me.following.remove(target.id);
        }
        return new JsonObject();
    }

    private Object logs(Request r) {
        JsonArray found = new JsonArray();
        for (int i = 0; i < logs.size(); i++) {
            JsonObject l = logs.get(i).getAsJsonObject();
            if (r.param("activitylog_id") != null && !r.param("activitylog_id").equals(l.get("activitylog_id").getAsString())) continue;
            if (r.param("slug") != null && !r.param("slug").equals(l.get("slug").getAsString())) continue;
            if (r.param("by_user_id") != null && !r.param("by_user_id").equals(l.getAsJsonObject("user").get("user_id").getAsString())) continue;
            found.add(l);
        }
        return data("activitylogs", found);
    }

    private static JsonArray gear() {
        JsonObject g = new JsonObject();
        g.addProperty("gear_id", 7);
        g.addProperty("title", "Trail Camera X2");
        g.addProperty("slug", "trail-camera-x2");
        g.addProperty("brand_name", "Ridgeline");
        g.addProperty("is_owned", true);
        JsonArray a = new JsonArray();
        a.add(g);
        return a;
    }

    private static JsonArray property() {
        JsonObject p = new JsonObject();
        p.addProperty("property_id", "55");
        p.addProperty("title", "Timbered 80 acres");
        p.addProperty("city", "Lewistown");
        p.addProperty("state_code", "MT");
        p.addProperty("price", "240000");
        p.addProperty("status", "For Sale");
        JsonArray a = new JsonArray();
        a.add(p);
        return a;
    }

    private Object screens(Request r) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("onboard_screen_id", r.param("source") + i);
            o.addProperty("source", r.param("source"));
            o.addProperty("title", r.param("source") + " tip " + i);
            o.addProperty("body", "How the " + r.param("source") + " tab works, part " + i + ".");
            o.addProperty("button_text", i == 2 ? "Got it" : null);
            a.add(o);
        }
        return data("screens", a);
    }
}
