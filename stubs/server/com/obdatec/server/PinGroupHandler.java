// Part of the stand-in for the app's server: pin groups (pin/group and its addpin, removepin, access
// and invite routes), seeded from seed/pin_groups.json. Only a group's owner or an admin (a user it
// is shared with, allowed to share) changes it; a user sees the groups they own and those shared
// with them once they accept the invite.
package com.obdatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PinGroupHandler {

    static class Access {
        String userId;
        String fromUserId;
        String slug;
        long startTs;
        boolean active;
        boolean admin;
    }

    static class Group {
        String id;
        String ownerId;
        String slug;
        long createdTs;
        String name;
        String speciesId;
        /** South, west, north, east. */
        double[] bounds;
        final List<String> pinIds = new ArrayList<>();
        final Map<String, Access> access = new LinkedHashMap<>();
    }

    private final Server s;
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** Every pin a pin route saved, as the app's user_pin JSON with its owner in "user_id". */
    final Map<String, JsonObject> pins = new HashMap<>();
    private int nextId = 1;

    PinGroupHandler(Server s) {
        this.s = s;
        reset();
        s.api("pin/group", this::group);
        s.api("pin/group/addpin", r -> changePins(r, true));
        s.api("pin/group/removepin", r -> changePins(r, false));
        s.api("pin/group/access", this::access);
        s.api("pin/group/invite", this::invite);
    }

    /** Back to the seed: its groups and their pins only. */
    void reset() {
        groups.clear();
        pins.clear();
        nextId = 1;
        for (JsonElement e : Server.seed("pin_groups.json", JsonArray.class)) {
            JsonObject o = e.getAsJsonObject();
            Group g = newGroup(o.get("user_id").getAsString(), o.get("name").getAsString(), o.get("bounds").getAsString());
            for (JsonElement p : o.getAsJsonArray("pins")) {
                JsonObject pin = s.map.seedPin(g.ownerId, p.getAsJsonObject());
                pinSaved(pin);
                g.pinIds.add(pin.get("user_pin_id").getAsString());
            }
            for (JsonElement u : o.getAsJsonArray("shared_with")) {
                share(g, g.ownerId, u.getAsJsonObject().get("user_id").getAsString(), true).admin =
                        u.getAsJsonObject().get("allow_share").getAsBoolean();
            }
        }
    }

    /** For the pin route: keeps a saved pin's JSON, so groups show it by its id. */
    void pinSaved(JsonObject userPin) {
        pins.put(userPin.get("user_pin_id").getAsString(), userPin);
    }

    /** For the pin route: a deleted pin leaves every group. */
    void pinDeleted(String pinId) {
        pins.remove(pinId);
        for (Group g : groups.values()) g.pinIds.remove(pinId);
    }

    /** For the pin route: a pin posted with user_pin_group_id joins the group, if the user may change it. */
    void addPin(String userId, String groupId, String pinId) {
        Group g = changeable(groupId, userId);
        checkPin(pinId, userId, g.ownerId);
        if (!g.pinIds.contains(pinId)) g.pinIds.add(pinId);
    }

    /** The summaries of the groups the user sees, as the user JSON's pin_group_summaries. */
    JsonArray summaries(String userId) {
        JsonArray out = new JsonArray();
        for (Group g : groups.values()) {
            if (canSee(g, userId)) out.add(summary(g));
        }
        return out;
    }

    private Group newGroup(String ownerId, String name, String bounds) {
        Group g = new Group();
        g.id = String.valueOf(nextId++);
        g.ownerId = ownerId;
        g.slug = "group-" + g.id + "-" + Server.newToken().substring(0, 6);
        g.createdTs = System.currentTimeMillis() / 1000;
        g.name = name;
        g.bounds = bounds(bounds);
        groups.put(g.id, g);
        return g;
    }

    private static double[] bounds(String text) {
        String[] parts = text.split(",");
        if (parts.length != 4) throw new Server.Status(400, "Bounds need south, west, north, east");
        double[] b = new double[4];
        for (int i = 0; i < 4; i++) b[i] = Double.parseDouble(parts[i].trim());
        if (b[0] >= b[2] || b[1] >= b[3]) throw new Server.Status(400, "Bounds are empty");
        return b;
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        if (text == null) return ids;
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty() && !ids.contains(id.trim())) ids.add(id.trim());
        }
        return ids;
    }

    private boolean canSee(Group g, String userId) {
        Access a = g.access.get(userId);
        return g.ownerId.equals(userId) || (a != null && a.active);
    }

    private Group find(String groupId) {
        Group g = groups.get(groupId);
        if (g == null) throw new Server.Status(404, "No such pin group");
        return g;
    }

    /** The group, if the user is its owner or an admin of it; else 403. */
    private Group changeable(String groupId, String userId) {
        Group g = find(groupId);
        Access a = g.access.get(userId);
        if (!g.ownerId.equals(userId) && (a == null || !a.active || !a.admin)) {
            throw new Server.Status(403, "Only the owner or an admin may change this pin group");
        }
        return g;
    }

    /** A known pin of one of the users; else 404 or 403. */
    private void checkPin(String pinId, String... owners) {
        JsonObject pin = pins.get(pinId);
        if (pin == null) throw new Server.Status(404, "No such pin: " + pinId);
        for (String owner : owners) {
            if (owner.equals(pin.get("user_id").getAsString())) return;
        }
        throw new Server.Status(403, "Not your pin: " + pinId);
    }

    private Object group(Request r) {
        switch (r.method) {
            case "GET": return list(r);
            case "POST": return r.param("user_pin_group_id") == null ? create(r) : update(r);
            case "DELETE": return delete(r);
            default: throw new Server.Status(405, "Method not allowed");
        }
    }

    /** GET pin/group: the viewer's groups, or one by user_pin_group_id or slug (403 unless shared). */
    private Object list(Request r) {
        String viewer = r.userId();
        String id = r.param("user_pin_group_id");
        String slug = r.param("slug");
        List<Group> found = new ArrayList<>();
        if (id != null || slug != null) {
            Group g = null;
            for (Group each : groups.values()) {
                if ((id == null || each.id.equals(id)) && (slug == null || each.slug.equals(slug))) g = each;
            }
            if (g == null) throw new Server.Status(404, "No such pin group");
            if (!canSee(g, viewer)) throw new Server.Status(403, "This pin group is not shared with you");
            found.add(g);
        } else {
            for (Group g : groups.values()) {
                if (canSee(g, viewer)) found.add(g);
            }
        }
        JsonArray out = new JsonArray();
        for (Group g : found) {
            out.add(json(g, viewer, "true".equals(r.param("include_pins")), "true".equals(r.param("include_users")),
                    "true".equals(r.param("include_pin_types"))));
        }
        JsonObject data = new JsonObject();
        data.add("user_pin_groups", out);
        return data;
    }

    /** POST pin/group with name, bounds and pin_ids (the user's own pins): a new group. */
    private Object create(Request r) {
        String viewer = r.userId();
        List<String> pinIds = ids(r.param("pin_ids"));
        for (String pinId : pinIds) checkPin(pinId, viewer);
        Group g = newGroup(viewer, r.required("name").trim(), r.required("bounds"));
        g.pinIds.addAll(pinIds);
        return reply(g, viewer);
    }

    /** POST pin/group with user_pin_group_id: replaces its pins (pin_ids), or its name, species and bounds. */
    private Object update(Request r) {
        String viewer = r.userId();
        Group g = changeable(r.param("user_pin_group_id"), viewer);
        if (r.param("pin_ids") != null) {
            List<String> pinIds = ids(r.param("pin_ids"));
            for (String pinId : pinIds) {
                if (!g.pinIds.contains(pinId)) checkPin(pinId, viewer, g.ownerId);
            }
            g.pinIds.clear();
            g.pinIds.addAll(pinIds);
        }
        if (r.param("name") != null) g.name = r.required("name").trim();
        if (r.param("bounds") != null) g.bounds = bounds(r.param("bounds"));
        if (r.param("species_id") != null) g.speciesId = r.param("species_id");
        return reply(g, viewer);
    }

    /** DELETE pin/group?user_pin_group_id: the owner only. */
    private Object delete(Request r) {
        Group g = find(r.required("user_pin_group_id"));
        if (!g.ownerId.equals(r.userId())) throw new Server.Status(403, "Only the owner may delete this pin group");
        groups.remove(g.id);
        JsonObject data = new JsonObject();
        data.addProperty("is_deleted", true);
        return data;
    }

    /** POST pin/group/addpin or removepin: user_pin_group_id, user_pin_id. */
    private Object changePins(Request r, boolean add) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        String viewer = r.userId();
        String pinId = r.required("user_pin_id");
        if (add) {
            addPin(viewer, r.required("user_pin_group_id"), pinId);
            return reply(groups.get(r.param("user_pin_group_id")), viewer);
        }
        Group g = changeable(r.required("user_pin_group_id"), viewer);
        if (!g.pinIds.remove(pinId)) throw new Server.Status(404, "The pin is not in this pin group");
        return reply(g, viewer);
    }

    /**
     * POST pin/group/access: the owner or an admin shares the group with to_user_id, which invites
     * that user; with from_user_id, the invited user accepts the invite of a deep link. DELETE
     * revokes it (or the user leaves).
     */
    private Object access(Request r) {
        String viewer = r.userId();
        Group g = find(r.required("user_pin_group_id"));
        String to = r.required("to_user_id");
        Access a = g.access.get(to);
        if (r.method.equals("DELETE")) {
            if (!to.equals(viewer)) changeable(g.id, viewer);
            if (g.access.remove(to) == null) throw new Server.Status(404, "The pin group is not shared with this user");
            return new JsonObject();
        }
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        if (r.param("from_user_id") != null) {
            if (!to.equals(viewer)) throw new Server.Status(403, "Only the invited user may accept");
            if (a == null || !a.fromUserId.equals(r.param("from_user_id"))) throw new Server.Status(404, "No such invite");
            a.active = true;
        } else {
            changeable(g.id, viewer);
            if (!s.accounts.containsKey(to) || to.equals(g.ownerId)) throw new Server.Status(400, "Cannot share with this user");
            if (a == null) share(g, viewer, to, false);
        }
        return new JsonObject();
    }

    /** Invites the user and tells them, with the deep link that accepts the invite. */
    private Access share(Group g, String fromUserId, String toUserId, boolean active) {
        Access a = new Access();
        a.userId = toUserId;
        a.fromUserId = fromUserId;
        a.slug = Server.newToken();
        a.startTs = System.currentTimeMillis() / 1000;
        a.active = active;
        g.access.put(toUserId, a);
        if (!active) {
            s.notify(toUserId, 1, fromUserId, s.accounts.get(fromUserId).username + " shared " + g.name + " with you",
                    "invite/" + fromUserId + "/" + toUserId + "/" + g.id, null);
        }
        return a;
    }

    /** GET pin/group/invite lists the viewer's open invites; POST answers one by slug (accept_request 2 accepts, 3 rejects). */
    private Object invite(Request r) {
        String viewer = r.userId();
        if (r.method.equals("GET")) {
            JsonArray invites = new JsonArray();
            for (Group g : groups.values()) {
                Access a = g.access.get(viewer);
                if (a == null || a.active) continue;
                JsonObject o = new JsonObject();
                o.addProperty("slug", a.slug);
                o.add("user_pin_group", summary(g));
                o.add("from_user", s.accounts.get(a.fromUserId).json(s, viewer));
                o.addProperty("created_ts", String.valueOf(a.startTs));
                invites.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("invites", invites);
            return data;
        }
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        int answer = r.number("accept_request", 0);
        if (answer != 2 && answer != 3) throw new Server.Status(400, "accept_request is 2 or 3");
        String slug = r.required("slug");
        for (Group g : groups.values()) {
            Access a = g.access.get(viewer);
            if (a != null && !a.active && a.slug.equals(slug)) {
                if (answer == 2) {
                    a.active = true;
                } else {
                    g.access.remove(viewer);
                }
                return new JsonObject();
            }
        }
        throw new Server.Status(404, "No such invite");
    }

    private JsonObject reply(Group g, String viewer) {
        JsonObject data = new JsonObject();
        data.add("user_pin_group", json(g, viewer, true, true, true));
        return data;
    }

    private JsonObject summary(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("user_pin_group_id", g.id);
        o.addProperty("user_id", g.ownerId);
        o.addProperty("name", g.name);
        o.addProperty("center_latitude", (g.bounds[0] + g.bounds[2]) / 2);
        o.addProperty("center_longitude", (g.bounds[1] + g.bounds[3]) / 2);
        o.addProperty("sport_type_id", "1");
        return o;
    }

    /** The group as PinGroup reads it: bounds as text and as corners, its shape as GeoJSON text. */
    private JsonObject json(Group g, String viewer, boolean includePins, boolean includeUsers, boolean includePinTypes) {
        double[] b = g.bounds;
        JsonObject o = summary(g);
        o.addProperty("bounds", b[0] + ", " + b[1] + ", " + b[2] + ", " + b[3]);
        JsonObject corners = new JsonObject();
        corners.add("bottom_left", Server.gson.toJsonTree(new double[]{b[0], b[1]}));
        corners.add("top_right", Server.gson.toJsonTree(new double[]{b[2], b[3]}));
        corners.add("center_point", Server.gson.toJsonTree(new double[]{(b[0] + b[2]) / 2, (b[1] + b[3]) / 2}));
        o.add("bounds_array", corners);
        o.addProperty("shape", "{\"type\":\"Polygon\",\"coordinates\":[[[" + b[1] + "," + b[0] + "],[" + b[3] + "," + b[0]
                + "],[" + b[3] + "," + b[2] + "],[" + b[1] + "," + b[2] + "],[" + b[1] + "," + b[0] + "]]]}");
        o.addProperty("created_ts", String.valueOf(g.createdTs));
        o.addProperty("species_id", g.speciesId);
        o.addProperty("slug", g.slug);
        JsonArray groupPins = new JsonArray();
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (String pinId : g.pinIds) {
            JsonObject pin = pins.get(pinId);
            if (pin == null) continue;
            groupPins.add(pin);
            JsonObject type = pin.getAsJsonObject("user_pin_type");
            if (type == null) continue;
            JsonObject counted = types.computeIfAbsent(type.get("user_pin_type_id").getAsString(), k -> type.deepCopy());
            counted.addProperty("pin_type_count", counted.has("pin_type_count") ? counted.get("pin_type_count").getAsInt() + 1 : 1);
        }
        o.addProperty("pin_count", groupPins.size());
        if (includePins) o.add("pins", groupPins);
        if (includePinTypes) o.add("pin_types", Server.gson.toJsonTree(types.values()));
        if (includeUsers) {
            JsonArray users = new JsonArray();
            for (Access a : g.access.values()) users.add(accessJson(a, viewer));
            o.add("access_users", users);
        }
        return o;
    }

    private JsonObject accessJson(Access a, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("start_ts", String.valueOf(a.startTs));
        o.add("end_ts", null);
        o.addProperty("allow_share", a.admin);
        o.addProperty("is_active", a.active);
        o.add("user", s.accounts.get(a.userId).json(s, viewer));
        return o;
    }

    /** The newest group with this name as its owner sees it, or null; for tests. */
    String json(String name) {
        Group found = null;
        for (Group g : groups.values()) {
            if (g.name.equals(name)) found = g;
        }
        return found == null ? null : json(found, found.ownerId, true, true, true).toString();
    }
}
