// Part of the stand-in for the app's server: the map family (pins and their types and ideal winds,
// map layer categories and each user's layer settings, place search and what lies near a point,
// land listings with favourites and info requests, wind comparison of stands) and the outside phone
// look-up (qdf.php), over the seeds pin_types, layer_categories, places, properties, property_favorites
// and phone_records.
package com.obdatec.server;

import static com.obdatec.server.Server.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapHandler {

    private static final String[] COMPASS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private final Server s;
    private final JsonArray pinTypes = Server.seed("pin_types.json", JsonArray.class);
    private final JsonArray categories = Server.seed("layer_categories.json", JsonArray.class);
    final JsonArray places = Server.seed("places.json", JsonArray.class);
    private final JsonArray properties = Server.seed("properties.json", JsonArray.class);
    private final JsonArray phoneRecords = Server.seed("phone_records.json", JsonArray.class);
    /** Pins by id, each with its owner in "user_id" and its ideal winds in "ideal_winds". */
    private final Map<String, JsonObject> pins = new LinkedHashMap<>();
    /** Each user's layer settings by layer id. */
    private final Map<String, Map<Integer, JsonObject>> layerSettings = new HashMap<>();
    private final Map<String, Set<String>> favorites = new HashMap<>();
    /** Info requests and call attempts on listings, as the app sent them. */
    private final List<Map<String, String>> requests = new ArrayList<>();
    private int nextPin = 1;

    MapHandler(Server s) {
        this.s = s;
        reset();
        s.api("pin", this::pin);
        s.api("pin/type", r -> obj("pin_types", pinTypes));
        s.api("pin/idealwind", this::idealWind);
        s.api("layer/categories", this::categories);
        s.api("user/layers", this::userLayers);
        s.api("location", this::location);
        s.api("property", this::property);
        s.api("property/favorite", this::favorite);
        s.api("property/request", this::request);
        s.api("comparewind", this::compareWind);
        s.route("qdf.php", this::phone);
        s.profileParts.add((user, viewer, json) -> {
            JsonArray land = new JsonArray();
            for (String id : favorites.getOrDefault(user.id, new HashSet<>())) land.add(listingJson(listing("property_id", id), viewer));
            json.addProperty("property_favorite_count", land.size());
            json.add("land_favorites", land);
        });
    }

    /** Forgets every user's pins, layer settings and requests, and puts the favourites back as seeded. */
    public void reset() {
        synchronized (s) {
            pins.clear();
            layerSettings.clear();
            favorites.clear();
            requests.clear();
            for (Map.Entry<String, JsonElement> e : Server.seed("property_favorites.json", JsonObject.class).entrySet()) {
                for (JsonElement id : e.getValue().getAsJsonArray()) favorites.computeIfAbsent(e.getKey(), k -> new HashSet<>()).add(id.getAsString());
            }
        }
    }

    /** Gives the user a pin, as a post of the app would; returns its id. */
    public String addPin(String email, String name, double latitude, double longitude, String typeId, String... idealWinds) {
        synchronized (s) {
            String id = String.valueOf(nextPin++);
            JsonObject pin = new JsonObject();
            pin.addProperty("user_pin_id", id);
            pin.addProperty("user_id", s.users.byEmail(email).id);
            pin.addProperty("object_slug", "pin-" + id);
            pin.addProperty("name", name);
            pin.addProperty("latitude", latitude);
            pin.addProperty("longitude", longitude);
            pin.add("user_pin_type", pinType(typeId));
            JsonArray winds = new JsonArray();
            for (String w : idealWinds) winds.add(obj("direction", w));
            pin.add("ideal_winds", winds);
            pins.put(id, pin);
            saved(pin);
            return id;
        }
    }

    /** Keeps a pin of a pin group's seed (its type named by id) as a pin of the group's owner; returns it as the groups keep it. */
    JsonObject seedPin(String ownerId, JsonObject seed) {
        JsonObject pin = seed.deepCopy();
        pin.addProperty("user_id", ownerId);
        pin.addProperty("object_slug", "pin-" + pin.get("user_pin_id").getAsString());
        pin.add("user_pin_type", pinType(pin.remove("user_pin_type_id").getAsString()));
        pin.add("ideal_winds", new JsonArray());
        pins.put(pin.get("user_pin_id").getAsString(), pin);
        return owned(pin);
    }

    /** The user's pins as stored, with their ideal winds. */
    public List<JsonObject> pinsOf(String email) {
        synchronized (s) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject pin : pins.values()) {
                if (pin.get("user_id").getAsString().equals(s.users.byEmail(email).id)) mine.add(pin.deepCopy());
            }
            return mine;
        }
    }

    /** The user's stored settings of a layer, or null. */
    public JsonObject layerSetting(String email, int layerId) {
        synchronized (s) {
            return layerSettings.getOrDefault(s.users.byEmail(email).id, new HashMap<>()).get(layerId);
        }
    }

    public boolean isFavorite(String email, String propertyId) {
        synchronized (s) {
            return favorites.getOrDefault(s.users.byEmail(email).id, new HashSet<>()).contains(propertyId);
        }
    }

    public List<Map<String, String>> requests() {
        synchronized (s) {
            return new ArrayList<>(requests);
        }
    }

    private JsonObject pinType(String id) {
        for (JsonElement t : pinTypes) {
            if (t.getAsJsonObject().get("user_pin_type_id").getAsString().equals(id)) return t.getAsJsonObject();
        }
        throw new Server.Status(400, "No such pin type: " + id);
    }

    /** A pin as the app reads it (LocationModel and Pin), without its owner and winds. */
    private static JsonObject pinJson(JsonObject pin) {
        JsonObject o = pin.deepCopy();
        o.remove("user_id");
        o.remove("ideal_winds");
        o.addProperty("object_type", "user_pin");
        return o;
    }

    /** A pin as the app reads it, with its owner: as the pin groups keep it. */
    private static JsonObject owned(JsonObject pin) {
        JsonObject o = pinJson(pin);
        o.add("user_id", pin.get("user_id"));
        return o;
    }

    /** Tells the pin groups of the saved pin; returns it as they keep it. */
    private JsonObject saved(JsonObject pin) {
        JsonObject o = owned(pin);
        s.pinGroups.pinSaved(o);
        return o;
    }

    private JsonObject ownPin(Request r, String userId) {
        JsonObject pin = pins.get(r.required("user_pin_id"));
        if (pin == null) throw new Server.Status(404, "No such pin");
        if (!pin.get("user_id").getAsString().equals(userId)) throw new Server.Status(403, "Not your pin");
        return pin;
    }

    /** GET pin?slug (a shared pin, to anyone); POST pin creates or, with user_pin_id, updates; DELETE pin. */
    private Object pin(Request r) {
        if (r.method.equals("GET")) {
            JsonArray found = new JsonArray();
            for (JsonObject pin : pins.values()) {
                if (pin.get("object_slug").getAsString().equals(r.required("slug"))) found.add(pinJson(pin));
            }
            return obj("pins", found);
        }
        String userId = r.userId();
        if (r.method.equals("DELETE")) {
            String id = ownPin(r, userId).get("user_pin_id").getAsString();
            pins.remove(id);
            s.pinGroups.pinDeleted(id);
            return new JsonObject();
        }
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        JsonObject pin;
        if (r.param("user_pin_id") != null) {
            pin = ownPin(r, userId);
        } else {
            pin = new JsonObject();
            String id = String.valueOf(nextPin++);
            pin.addProperty("user_pin_id", id);
            pin.addProperty("user_id", userId);
            pin.addProperty("object_slug", Server.newToken().substring(0, 10));
            pin.addProperty("created_ts", String.valueOf(System.currentTimeMillis() / 1000));
            pin.add("ideal_winds", new JsonArray());
            pin.addProperty("name", r.required("name"));
            pin.addProperty("latitude", Double.parseDouble(r.required("latitude")));
            pin.addProperty("longitude", Double.parseDouble(r.required("longitude")));
            pin.add("user_pin_type", pinType("1"));
            pins.put(id, pin);
        }
        if (r.param("name") != null) pin.addProperty("name", r.param("name"));
        if (r.param("latitude") != null) pin.addProperty("latitude", Double.parseDouble(r.param("latitude")));
        if (r.param("longitude") != null) pin.addProperty("longitude", Double.parseDouble(r.param("longitude")));
        if (r.param("user_pin_type_id") != null) pin.add("user_pin_type", pinType(r.param("user_pin_type_id")));
        if (r.param("user_pin_group_id") != null) pin.addProperty("user_pin_group_id", r.param("user_pin_group_id"));
        JsonObject saved = saved(pin);
        if (r.param("user_pin_group_id") != null) s.pinGroups.addPin(userId, r.param("user_pin_group_id"), pin.get("user_pin_id").getAsString());
        return obj("user_pin", saved);
    }

    /** POST the directions (a JSON list of {"direction"}) of one's pin; GET them for a pin. */
    private Object idealWind(Request r) {
        if (r.method.equals("POST")) {
            JsonObject pin = ownPin(r, r.userId());
            pin.add("ideal_winds", Server.gson.fromJson(r.required("directions"), JsonArray.class));
            return new JsonObject();
        }
        r.userId();
        JsonObject pin = pins.get(r.required("user_pin_id"));
        if (pin == null) throw new Server.Status(404, "No such pin");
        return obj("pin_directions", pin.get("ideal_winds"));
    }

    /** GET layer/categories, with the viewer's own on and saved flags. */
    private Object categories(Request r) {
        Map<Integer, JsonObject> mine = layerSettings.getOrDefault(r.viewer(), new HashMap<>());
        JsonArray list = categories.deepCopy();
        for (JsonElement c : list) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("layers")) {
                JsonObject layer = l.getAsJsonObject();
                JsonObject setting = mine.get(layer.get("layer_id").getAsInt());
                if (setting != null) {
                    for (String key : setting.keySet()) layer.add(key, setting.get(key));
                }
            }
        }
        return obj("categories", list);
    }

    /** POST user/layers: layer_id with is_expanded, is_on and is_saved. */
    private Object userLayers(Request r) {
        String userId = r.userId();
        JsonObject setting = new JsonObject();
        for (String key : new String[]{"is_expanded", "is_on", "is_saved"}) {
            setting.addProperty(key, Boolean.parseBoolean(r.required(key)));
        }
        layerSettings.computeIfAbsent(userId, k -> new HashMap<>()).put(Integer.parseInt(r.required("layer_id")), setting);
        return new JsonObject();
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** A listing as a map location. */
    private static JsonObject propertyLocation(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("object_id", p.get("property_id").getAsString());
        o.addProperty("object_type", "property");
        o.addProperty("object_slug", p.get("slug").getAsString());
        o.addProperty("name", p.get("title").getAsString());
        o.addProperty("subtext", p.get("city").getAsString() + ", " + p.get("state_code").getAsString());
        o.addProperty("latitude", p.get("latitude").getAsDouble());
        o.addProperty("longitude", p.get("longitude").getAsDouble());
        return o;
    }

    /**
     * GET location: with a query, the places and the viewer's pins whose names hold it; with a
     * point, the viewer's pins (include_user_pins) and listings (include_properties) within meters,
     * nearest first.
     */
    private Object location(Request r) {
        String viewer = r.viewer();
        String query = r.param("query");
        List<JsonObject> found = new ArrayList<>();
        if (query != null) {
            String q = query.toLowerCase();
            for (JsonElement p : places) {
                if (p.getAsJsonObject().get("name").getAsString().toLowerCase().contains(q)) found.add(p.getAsJsonObject());
            }
        }
        if (query != null || Boolean.parseBoolean(r.param("include_user_pins"))) {
            for (JsonObject pin : pins.values()) {
                if (pin.get("user_id").getAsString().equals(viewer) && (query == null
                        || pin.get("name").getAsString().toLowerCase().contains(query.toLowerCase()))) {
                    found.add(pinJson(pin));
                }
            }
        }
        if (query == null && Boolean.parseBoolean(r.param("include_properties"))) {
            for (JsonElement p : properties) found.add(propertyLocation(p.getAsJsonObject()));
        }
        if (query == null && r.param("latitude") != null) {
            double lat = Double.parseDouble(r.param("latitude"));
            double lon = Double.parseDouble(r.param("longitude"));
            int within = r.number("meters", 0);
            Comparator<JsonObject> byDistance = Comparator.comparingDouble(o ->
                    meters(lat, lon, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()));
            found.sort(byDistance);
            if (within > 0) {
                found.removeIf(o -> meters(lat, lon, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()) > within);
            }
        }
        JsonObject data = obj("locations", r.page(found, 50));
        data.add("addresses", new JsonArray());
        return data;
    }

    private JsonObject listing(String key, String value) {
        for (JsonElement p : properties) {
            if (p.getAsJsonObject().get(key).getAsString().equals(value)) return p.getAsJsonObject();
        }
        throw new Server.Status(404, "No such property");
    }

    /** A listing as the viewer sees it, its media under this server. */
    private JsonObject listingJson(JsonObject p, String viewer) {
        JsonObject o = p.deepCopy();
        o.addProperty("is_favorite", favorites.getOrDefault(viewer, new HashSet<>()).contains(p.get("property_id").getAsString()));
        for (JsonElement photo : o.getAsJsonArray("photos")) {
            JsonObject ph = photo.getAsJsonObject();
            ph.addProperty("url", s.baseUrl + ph.get("url").getAsString());
        }
        return o;
    }

    /**
     * GET property: by property_id or slug; with recommended, up to limit other listings, nearest
     * first; with favorites, the viewer's favourites.
     */
    private Object property(Request r) {
        String viewer = r.viewer();
        JsonArray list = new JsonArray();
        if (Boolean.parseBoolean(r.param("favorites"))) {
            for (String id : favorites.getOrDefault(r.userId(), new HashSet<>())) list.add(listingJson(listing("property_id", id), viewer));
        } else if (Boolean.parseBoolean(r.param("recommended"))) {
            JsonObject base = listing("property_id", r.required("property_id"));
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement p : properties) {
                if (p != base) others.add(p.getAsJsonObject());
            }
            others.sort(Comparator.comparingDouble(o -> meters(base.get("latitude").getAsDouble(), base.get("longitude").getAsDouble(),
                    o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble())));
            for (int i = 0; i < others.size() && i < r.number("limit", 3); i++) list.add(listingJson(others.get(i), viewer));
        } else if (r.param("slug") != null) {
            list.add(listingJson(listing("slug", r.param("slug")), viewer));
        } else {
            list.add(listingJson(listing("property_id", r.required("property_id")), viewer));
        }
        return obj("properties", list);
    }

    /** POST property/favorite adds, DELETE removes, the viewer's favourite. */
    private Object favorite(Request r) {
        String userId = r.userId();
        String id = listing("property_id", r.required("property_id")).get("property_id").getAsString();
        Set<String> mine = favorites.computeIfAbsent(userId, k -> new HashSet<>());
        if (r.method.equals("DELETE")) mine.remove(id);
        else mine.add(id);
        return new JsonObject();
    }

    /** POST property/request: an info request (type "email") or a call attempt (type "phone"). */
    private Object request(Request r) {
        String userId = r.userId();
        listing("property_id", r.required("property_id"));
        Map<String, String> request = new HashMap<>(r.fields);
        request.put("user_id", userId);
        requests.add(request);
        return new JsonObject();
    }

    private static int compassDegrees(String direction) {
        for (int i = 0; i < COMPASS.length; i++) {
            if (COMPASS[i].equals(direction)) return i * 45;
        }
        throw new Server.Status(400, "No such direction: " + direction);
    }

    /**
     * GET comparewind?user_pins=["id",...]: seven days of 24 hours; each hour's wind is derived
     * from the day, the hour and the stands' position, and ranks the stands by how near it blows
     * to one of each stand's ideal winds (100 on it, 0 opposite; none for a stand without any).
     */
    private Object compareWind(Request r) {
        String userId = r.userId();
        List<JsonObject> stands = new ArrayList<>();
        for (JsonElement id : Server.gson.fromJson(r.required("user_pins"), JsonArray.class)) {
            JsonObject pin = pins.get(id.getAsString());
            if (pin == null || !pin.get("user_id").getAsString().equals(userId)) throw new Server.Status(404, "No such pin");
            stands.add(pin);
        }
        if (stands.isEmpty()) throw new Server.Status(400, "No stands");
        double lat = stands.get(0).get("latitude").getAsDouble();
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (int d = 0; d < 7; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("date_ts", today.plusDays(d) + "T00:00:00");
            JsonArray hours = new JsonArray();
            for (int h = 0; h < 24; h++) {
                int degree = (int) ((d * 97 + h * 15 + Math.round(Math.abs(lat) * 10)) % 360);
                String compass = COMPASS[(int) Math.round(degree / 45.0) % 8];
                JsonObject wind = new JsonObject();
                wind.addProperty("degree", degree);
                wind.addProperty("compass", compass);
                wind.addProperty("mph", 3 + (d * 7 + h * 3) % 15);
                JsonObject hour = new JsonObject();
                hour.addProperty("time_military", String.format("%02d00", h));
                hour.add("wind", wind);
                hour.add("ranks", ranks(stands, compassDegrees(compass)));
                hours.add(hour);
            }
            day.add("hours", hours);
            days.add(day);
        }
        return obj("forecast", days);
    }

    private static JsonArray ranks(List<JsonObject> stands, int windDegrees) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject stand : stands) {
            JsonObject rank = new JsonObject();
            rank.addProperty("name", stand.get("name").getAsString());
            rank.addProperty("latitude", stand.get("latitude").getAsString());
            rank.addProperty("longitude", stand.get("longitude").getAsString());
            rank.add("ideal_winds", stand.get("ideal_winds"));
            Integer best = null;
            for (JsonElement w : stand.getAsJsonArray("ideal_winds")) {
                int diff = Math.abs(compassDegrees(w.getAsJsonObject().get("direction").getAsString()) - windDegrees) % 360;
                int percent = 100 - 100 * Math.min(diff, 360 - diff) / 180;
                best = best == null ? percent : Math.max(best, percent);
            }
            rank.addProperty("percent", best == null ? null : String.valueOf(best));
            ranked.add(rank);
        }
        ranked.sort(Comparator.comparingInt(o -> o.get("percent").isJsonNull() ? -1 : -o.get("percent").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).addProperty("rank", String.valueOf(i + 1));
            list.add(ranked.get(i));
        }
        return list;
    }

    /** The phone look-up: the records whose last name and city match the owner's (no envelope). */
    private Object phone(Request r) {
        if (!"phone".equals(r.param("service"))) throw new Server.Status(400, "Unknown service");
        JsonArray results = new JsonArray();
        for (JsonElement e : phoneRecords) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("LastName").getAsString().equalsIgnoreCase(String.valueOf(r.param("d_last")))
                    && record.get("City").getAsString().equalsIgnoreCase(String.valueOf(r.param("d_city")))) {
                results.add(record);
            }
        }
        JsonObject query = new JsonObject();
        query.addProperty("FirstName", r.param("d_first"));
        query.addProperty("LastName", r.param("d_last"));
        query.addProperty("City", r.param("d_city"));
        JsonObject datafinder = obj("results", results);
        datafinder.add("input-query", query);
        datafinder.addProperty("num-results", String.valueOf(results.size()));
        return Server.Reply.json(200, obj("datafinder", datafinder));
    }
}
