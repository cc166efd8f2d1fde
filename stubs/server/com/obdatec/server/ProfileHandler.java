// Part of the stand-in for the app's server: the me family (a user's notifications, their read marks
// and preferences, blocks) and the licence regulations by region, seeded from seed/regulations.json
// and seed/notification_groups.json.
package com.obdatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ProfileHandler {

    private final Server s;
    private final JsonArray regulations = Server.seed("regulations.json", JsonArray.class);
    private final JsonArray groups = Server.seed("notification_groups.json", JsonArray.class);
    /** Per user, per notification group id: {is_email_on, is_push_on} as the user set them. */
    private final Map<String, Map<String, JsonObject>> settings = new HashMap<>();

    ProfileHandler(Server s) {
        this.s = s;
        s.api("user/notification", this::notifications);
        s.api("user/notification/read", this::read);
        s.api("user/notification/setting", this::setting);
        s.api("user/block", this::block);
        s.api("regulation/category", this::regulations);
    }

    /** The user's notifications, newest first, leaving out those from users they blocked. */
    private List<JsonObject> inbox(String userId, boolean unreadOnly) {
        Account me = s.accounts.get(userId);
        List<JsonObject> found = new ArrayList<>();
        for (int i = s.notifications.size() - 1; i >= 0; i--) {
            JsonObject n = s.notifications.get(i);
            if (!n.get("user_id").getAsString().equals(userId)) continue;
            if (me.blocked.contains(actingId(n))) continue;
            if (unreadOnly && !n.get("read_ts").isJsonNull()) continue;
            found.add(n);
        }
        return found;
    }

    int unreadCount(String userId) {
        return inbox(userId, true).size();
    }

    private static String actingId(JsonObject n) {
        return n.getAsJsonObject("acting_user").get("user_id").getAsString();
    }

    /** GET user/notification?limit&offset, or ?only_count (with require_unread): the count as a string. */
    private Object notifications(Request r) {
        if (!r.method.equals("GET")) throw new Server.Status(405, "Method not allowed");
        String me = r.userId();
        List<JsonObject> found = inbox(me, Boolean.parseBoolean(r.param("require_unread")));
        JsonArray list = new JsonArray();
        if (Boolean.parseBoolean(r.param("only_count"))) {
            JsonObject count = new JsonObject();
            count.addProperty("count", String.valueOf(found.size()));
            list.add(count);
        } else {
            for (JsonObject n : r.page(found, 50)) {
                // The acting user as the reader sees them now (follow state, picture).
                JsonObject copy = n.deepCopy();
                Account acting = s.accounts.get(actingId(n));
                copy.add("acting_user", acting.json(s, me));
                copy.addProperty("left_media_url", acting.imageUrl);
                list.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.add("notifications", list);
        return data;
    }

    /** POST user/notification/read: notificationID, one of the reader's own. */
    private Object read(Request r) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        String me = r.userId();
        String id = r.required("notificationID");
        for (JsonObject n : s.notifications) {
            if (n.get("user_notification_id").getAsString().equals(id) && n.get("user_id").getAsString().equals(me)) {
                if (n.get("read_ts").isJsonNull()) n.addProperty("read_ts", String.valueOf(System.currentTimeMillis() / 1000));
                return new JsonObject();
            }
        }
        throw new Server.Status(404, "No such notification");
    }

    /** GET the groups with the user's choices; POST settings, a JSON list of {group id, is_email_on, is_push_on}. */
    private Object setting(Request r) {
        Map<String, JsonObject> mine = settings.computeIfAbsent(r.userId(), k -> new HashMap<>());
        if (r.method.equals("POST")) {
            JsonArray sent;
            try {
                sent = Server.gson.fromJson(r.required("settings"), JsonArray.class);
            } catch (RuntimeException e) {
                throw new Server.Status(400, "Bad settings");
            }
            for (JsonElement e : sent) {
                JsonObject o = e.getAsJsonObject();
                String group = o.get("notification_group_type_id").getAsString();
                if (group(group) == null) throw new Server.Status(400, "No such group " + group);
                JsonObject choice = new JsonObject();
                choice.addProperty("is_email_on", o.get("is_email_on").getAsBoolean());
                choice.addProperty("is_push_on", o.get("is_push_on").getAsBoolean());
                mine.put(group, choice);
            }
        } else if (!r.method.equals("GET")) {
            throw new Server.Status(405, "Method not allowed");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : groups) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject choice = mine.get(item.get("notification_group_type_id").getAsString());
            // Each option starts on where the group offers it.
            item.addProperty("is_email_on", choice != null ? choice.get("is_email_on").getAsBoolean() : item.get("is_email_option").getAsBoolean());
            item.addProperty("is_push_on", choice != null ? choice.get("is_push_on").getAsBoolean() : item.get("is_push_option").getAsBoolean());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("user_notification_settings", list);
        return data;
    }

    private JsonObject group(String id) {
        for (JsonElement e : groups) {
            if (e.getAsJsonObject().get("notification_group_type_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** POST user/block blocks target_user_id and ends the follows between the two; DELETE unblocks. */
    private Object block(Request r) {
        Account me = s.accounts.get(r.userId());
        Account target = s.accounts.get(r.required("target_user_id"));
        if (target == null) throw new Server.Status(404, "No such user");
        if (target == me) throw new Server.Status(400, "Cannot block yourself");
        if (r.method.equals("POST")) {
            me.blocked.add(target.id);
            me.following.remove(target.id);
            target.following.remove(me.id);
        } else if (r.method.equals("DELETE")) {
            me.blocked.remove(target.id);
        } else {
            throw new Server.Status(405, "Method not allowed");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_blocked", me.blocked.contains(target.id));
        return data;
    }

    /** GET regulation/category?region_id: the region's categories, each with its regulations. */
    private Object regulations(Request r) {
        return Server.obj("categories", Server.matching(regulations, "region_id", r.required("region_id")));
    }
}
