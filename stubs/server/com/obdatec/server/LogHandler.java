// Part of the stand-in for the app's server: the activity log family (feeds, single logs, new logs
// with media, likes, flags, comments), feed ads with their impressions and clicks, user follows and
// the tabs' onboarding screens, over the logs, ads and screens seeded from seed/.
package com.obdatec.server;

import static com.obdatec.server.Server.blankToNull;
import static com.obdatec.server.Server.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogHandler {

    static final int MEDIA_LIMIT = 5;
    private static final int PAGE = 50;
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);
    private static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9_.]+)");

    /** One log; a deleted one stays here, unseen. */
    public static class Log {
        public String id;
        public String slug;
        public String userId;
        public String notes;
        public long createdMs;
        public Long startTs;
        public Double latitude;
        public Double longitude;
        public String locationId;
        public String fuzzyName;
        public boolean publicMedia = true;
        public boolean publicNote = true;
        public boolean publicLocation = true;
        public final List<String> media = new ArrayList<>();
        public JsonArray species = new JsonArray();
        public final List<Integer> gear = new ArrayList<>();
        public final Set<String> likes = new LinkedHashSet<>();
        public final Set<String> flaggedBy = new HashSet<>();
        public boolean deleted;
    }

    public static class Comment {
        public String id;
        public String logId;
        public String userId;
        public String text;
        public long createdMs;
        public final Set<String> flaggedBy = new HashSet<>();
        public boolean deleted;
    }

    private final Server s;
    private final List<Log> logs = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<JsonObject> ads = new ArrayList<>();
    private final JsonArray screens;
    /** Each ad's impressions and clicks, by ad id. */
    private final Map<Integer, Integer> impressions = new HashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    /** "user id/source" of the onboarding screens already shown. */
    private final Set<String> seenScreens = new HashSet<>();
    /** Set while a profile's recent logs are built, so their users carry no recent logs of their own. */
    private boolean previewing;

    LogHandler(Server s) {
        this.s = s;
        long now = System.currentTimeMillis();
        for (JsonElement e : Server.seed("activitylogs.json", JsonArray.class)) {
            JsonObject o = e.getAsJsonObject();
            Log log = newLog(o.get("user_id").getAsString(), now - o.get("days_ago").getAsLong() * 86_400_000L);
            log.slug = o.get("slug").getAsString();
            log.notes = string(o, "notes");
            log.latitude = o.get("latitude").isJsonNull() ? null : o.get("latitude").getAsDouble();
            log.longitude = o.get("longitude").isJsonNull() ? null : o.get("longitude").getAsDouble();
            log.fuzzyName = string(o, "fuzzy_location_name");
            for (JsonElement m : o.getAsJsonArray("media")) {
                log.media.add("seed/" + m.getAsString());
                s.media.put(m.getAsString(), GearHandler.PIXEL);
            }
            log.species = o.getAsJsonArray("species");
            for (JsonElement l : o.getAsJsonArray("likes")) log.likes.add(l.getAsString());
            for (JsonElement c : o.getAsJsonArray("comments")) {
                JsonObject co = c.getAsJsonObject();
                newComment(log, co.get("user_id").getAsString(), co.get("comment").getAsString(), log.createdMs + 3_600_000L);
            }
        }
        for (JsonElement e : Server.seed("ads.json", JsonArray.class)) {
            ads.add(e.getAsJsonObject());
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("media")) s.media.put(m.getAsString(), GearHandler.PIXEL);
        }
        screens = Server.seed("onboarding.json", JsonArray.class);
        s.api("activitylog", this::activitylog);
        s.api("activitylog/like", this::like);
        s.api("activitylog/flag", this::flag);
        s.api("activitylog/comment", this::comment);
        s.api("activitylog/comment/flag", this::commentFlag);
        s.api("ad/impression", r -> count(r, impressions));
        s.api("ad/click", r -> count(r, clicks));
        s.api("user/follow", this::follow);
        s.api("app/onboard/screen", this::screen);
        s.api("app/onboard/screens", this::screens);
        // Logs carry no sport here: both counts are all the user's logs, as their feed lists them.
        s.profileParts.add((user, viewer, json) -> {
            JsonArray recent = new JsonArray();
            int count = 0;
            for (int i = logs.size() - 1; i >= 0; i--) {
                Log log = logs.get(i);
                if (log.deleted || !log.userId.equals(user.id) || (viewer != null && log.flaggedBy.contains(viewer))) continue;
                count++;
                if (!previewing && recent.size() < 10) {
                    previewing = true;
                    recent.add(json(log, viewer));
                    previewing = false;
                }
            }
            json.addProperty("activitylog_hunt_count", count);
            json.addProperty("activitylog_fish_count", count);
            json.add("recent_logs", recent);
        });
    }

    // region For tests

    /** The newest log, deleted or not, of the user with this email. */
    public Log newestLog(String email) {
        synchronized (s) {
            String userId = s.users.byEmail(email).id;
            for (int i = logs.size() - 1; i >= 0; i--) {
                if (logs.get(i).userId.equals(userId)) return logs.get(i);
            }
            return null;
        }
    }

    /** Adds a plain log by the user with this email, as if posted now. */
    public Log addLog(String email, String notes) {
        synchronized (s) {
            Log log = newLog(s.users.byEmail(email).id, System.currentTimeMillis());
            log.notes = notes;
            return log;
        }
    }

    /** Adds a comment by the user with this email, as if posted now. */
    public Comment addComment(Log log, String email, String text) {
        synchronized (s) {
            return newComment(log, s.users.byEmail(email).id, text, System.currentTimeMillis());
        }
    }

    public List<Comment> comments(Log log) {
        synchronized (s) {
            List<Comment> found = new ArrayList<>();
            for (Comment c : comments) {
                if (c.logId.equals(log.id)) found.add(c);
            }
            return found;
        }
    }

    public int impressions(int adId) {
        synchronized (s) {
            return impressions.getOrDefault(adId, 0);
        }
    }

    public int clicks(int adId) {
        synchronized (s) {
            return clicks.getOrDefault(adId, 0);
        }
    }

    /** The notifications the user with this email has had, oldest first, as the app's JSON. */
    public List<String> notifications(String email) {
        synchronized (s) {
            String userId = s.users.byEmail(email).id;
            List<String> found = new ArrayList<>();
            for (JsonObject n : s.notifications) {
                if (n.get("user_id").getAsString().equals(userId)) found.add(n.toString());
            }
            return found;
        }
    }

    /** Forgets which onboarding screens were shown, so each shows once more. */
    public void resetOnboarding() {
        synchronized (s) {
            seenScreens.clear();
        }
    }

    // endregion

    private Log newLog(String userId, long createdMs) {
        Log log = new Log();
        log.id = String.valueOf(logs.size() + 1);
        log.slug = s.accounts.containsKey(userId) ? s.accounts.get(userId).username + "-" + log.id : log.id;
        log.userId = userId;
        log.createdMs = createdMs;
        logs.add(log);
        return log;
    }

    private Comment newComment(Log log, String userId, String text, long createdMs) {
        Comment c = new Comment();
        c.id = String.valueOf(comments.size() + 1);
        c.logId = log.id;
        c.userId = userId;
        c.text = text;
        c.createdMs = createdMs;
        comments.add(c);
        return c;
    }

    private Object activitylog(Request r) {
        switch (r.method) {
            case "GET": return find(r);
            case "POST": return create(r);
            case "DELETE": return delete(r);
            default: throw new Server.Status(405, "Method not allowed");
        }
    }

    /**
     * GET activitylog: one log by activitylog_id or slug, a user's logs (by_user_id), the feed of
     * those the viewer follows (require_following) or the global feed, newest first; feeds carry
     * the seeded ads (land ads with include_land_ads) among their logs. offset and limit (50) page
     * over the whole list, ads included, as the app counts its rows.
     */
    private Object find(Request r) {
        String viewer = r.viewer();
        String id = r.param("activitylog_id");
        String slug = r.param("slug");
        String byUser = r.param("by_user_id");
        boolean following = Boolean.parseBoolean(r.param("require_following"));
        Account me = following ? s.accounts.get(r.userId()) : null;
        List<JsonObject> found = new ArrayList<>();
        int shown = 0;
        for (int i = logs.size() - 1; i >= 0; i--) {
            Log log = logs.get(i);
            if (log.deleted || (viewer != null && log.flaggedBy.contains(viewer))) continue;
            if (id != null && !log.id.equals(id)) continue;
            if (slug != null && !slug.equals(log.slug)) continue;
            if (byUser != null && !log.userId.equals(byUser)) continue;
            if (me != null && !me.following.contains(log.userId)) continue;
            found.add(json(log, viewer));
            shown++;
            if (id == null && slug == null && byUser == null && Boolean.parseBoolean(r.param("include_ads"))) {
                for (JsonObject ad : ads) {
                    boolean land = ad.has("land") && ad.get("land").getAsBoolean();
                    if (ad.get("after_log").getAsInt() == shown && (!land || Boolean.parseBoolean(r.param("include_land_ads")))) {
                        found.add(adJson(ad));
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("activitylogs", Server.gson.toJsonTree(r.page(found, PAGE)));
        return data;
    }

    /**
     * POST activitylog, multipart: notes, latitude, longitude, one of poi_id, user_pin_id,
     * county_id, city_id, species (JSON), start_ts (epoch seconds), is_public_media, _note and
     * _location, gear (JSON ids) and up to five photos media_1 to media_5. A log needs at least
     * one of them; followers are told.
     */
    private Object create(Request r) {
        String userId = r.userId();
        for (String name : r.files.keySet()) {
            Matcher m = Pattern.compile("media_(\\d+)").matcher(name);
            if (!m.matches() || Integer.parseInt(m.group(1)) > MEDIA_LIMIT) throw new Server.Status(400, "At most " + MEDIA_LIMIT + " photos");
        }
        String notes = blankToNull(r.param("notes"));
        Double latitude = number(r.param("latitude"));
        Double longitude = number(r.param("longitude"));
        String locationId = null;
        for (String name : new String[]{"poi_id", "user_pin_id", "county_id", "city_id"}) {
            if (r.param(name) != null) locationId = name + ":" + r.param(name);
        }
        JsonArray species = r.param("species") == null ? new JsonArray() : JsonParser.parseString(r.param("species")).getAsJsonArray();
        JsonArray gear = r.param("gear") == null ? new JsonArray() : JsonParser.parseString(r.param("gear")).getAsJsonArray();
        boolean hasLocation = locationId != null || (latitude != null && latitude != 0) || (longitude != null && longitude != 0);
        if (notes == null && r.files.isEmpty() && species.size() == 0 && gear.size() == 0 && !hasLocation && r.param("start_ts") == null) {
            throw new Server.Status(400, "Empty log");
        }
        Log log = newLog(userId, System.currentTimeMillis());
        log.notes = notes;
        if (hasLocation) {
            log.latitude = latitude;
            log.longitude = longitude;
            log.locationId = locationId;
            String placeId = locationId == null ? "" : locationId.substring(locationId.indexOf(':') + 1);
            for (JsonElement p : Server.matching(s.map.places, "object_id", placeId)) log.fuzzyName = string(p.getAsJsonObject(), "name");
        }
        log.species = species;
        for (JsonElement g : gear) log.gear.add(g.getAsInt());
        log.startTs = r.param("start_ts") == null ? null : Long.parseLong(r.param("start_ts"));
        log.publicMedia = !"false".equals(r.param("is_public_media"));
        log.publicNote = !"false".equals(r.param("is_public_note"));
        log.publicLocation = !"false".equals(r.param("is_public_location"));
        for (int i = 1; i <= MEDIA_LIMIT; i++) {
            if (r.files.containsKey("media_" + i)) log.media.add(s.saveMedia(r.files.get("media_" + i)));
        }
        for (Account a : s.accounts.values()) {
            if (a.following.contains(userId)) s.notify(a.id, 5, userId, "@" + s.accounts.get(userId).username + " posted a new log", "log/" + log.id, firstMedia(log));
        }
        JsonObject data = new JsonObject();
        data.add("activitylog", json(log, userId));
        return data;
    }

    /** DELETE activitylog: only its owner may delete a log. */
    private Object delete(Request r) {
        String userId = r.userId();
        Log log = logById(r.required("activitylog_id"));
        if (!log.userId.equals(userId)) throw new Server.Status(403, "Not your log");
        log.deleted = true;
        return new JsonObject();
    }

    /** POST likes a log (telling its owner), DELETE takes the like back. */
    private Object like(Request r) {
        String userId = r.userId();
        Log log = logById(r.required("activitylog_id"));
        if (r.method.equals("POST")) {
            if (log.likes.add(userId)) {
                s.notify(log.userId, 3, userId, "@" + s.accounts.get(userId).username + " liked your log", "log/" + log.id, firstMedia(log));
            }
        } else if (r.method.equals("DELETE")) {
            log.likes.remove(userId);
        } else {
            throw new Server.Status(405, "Method not allowed");
        }
        return new JsonObject();
    }

    /** POST activitylog/flag: reports a log; the reporter sees it no more. */
    private Object flag(Request r) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        String userId = r.userId();
        Log log = logById(r.required("activitylog_id"));
        if (log.userId.equals(userId)) throw new Server.Status(400, "Cannot report your own log");
        log.flaggedBy.add(userId);
        return new JsonObject();
    }

    /**
     * GET a log's comments after activitylog_comment_id_gt, oldest first, paged; POST adds one (not
     * blank; tells the log's owner and each user it mentions); DELETE removes one, by its author or
     * the log's owner only.
     */
    private Object comment(Request r) {
        switch (r.method) {
            case "GET": {
                String viewer = r.viewer();
                Log log = logById(r.required("activitylog_id"));
                long after = r.param("activitylog_comment_id_gt") == null ? 0 : Long.parseLong(r.param("activitylog_comment_id_gt"));
                List<JsonObject> found = new ArrayList<>();
                for (Comment c : visibleComments(log, viewer)) {
                    if (Long.parseLong(c.id) > after) found.add(json(c, viewer));
                }
                JsonObject data = new JsonObject();
                data.add("comments", Server.gson.toJsonTree(r.page(found, PAGE)));
                return data;
            }
            case "POST": {
                String userId = r.userId();
                Log log = logById(r.required("activitylog_id"));
                String text = r.required("comment").trim();
                Comment c = newComment(log, userId, text, System.currentTimeMillis());
                String by = "@" + s.accounts.get(userId).username;
                s.notify(log.userId, 4, userId, by + " commented on your log: " + text, "log/" + log.id, firstMedia(log));
                Matcher m = MENTION.matcher(text);
                while (m.find()) {
                    for (Account mentioned : s.accounts.values()) {
                        if (m.group(1).equalsIgnoreCase(mentioned.username) && !mentioned.id.equals(log.userId)) {
                            s.notify(mentioned.id, 6, userId, by + " mentioned you in a comment", "log/" + log.id, firstMedia(log));
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.add("comment", json(c, userId));
                return data;
            }
            case "DELETE": {
                String userId = r.userId();
                Comment c = commentById(r.required("activitylog_comment_id"));
                if (!c.userId.equals(userId) && !logById(c.logId).userId.equals(userId)) {
                    throw new Server.Status(403, "Not your comment");
                }
                c.deleted = true;
                return new JsonObject();
            }
            default:
                throw new Server.Status(405, "Method not allowed");
        }
    }

    /** POST activitylog/comment/flag: reports a comment; the reporter sees it no more. */
    private Object commentFlag(Request r) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        String userId = r.userId();
        commentById(r.required("activitylog_comment_id")).flaggedBy.add(userId);
        return new JsonObject();
    }

    /** POST ad/impression and ad/click: counts one for a known ad. */
    private Object count(Request r, Map<Integer, Integer> counts) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        r.userId();
        int adId = Integer.parseInt(r.required("ad_id"));
        if (ads.stream().noneMatch(ad -> ad.get("ad_id").getAsInt() == adId)) throw new Server.Status(404, "No such ad");
        counts.merge(adId, 1, Integer::sum);
        return new JsonObject();
    }

    /** POST follows target_user_id (telling that user), DELETE unfollows. */
    private Object follow(Request r) {
        String userId = r.userId();
        String target = r.required("target_user_id");
        if (!s.accounts.containsKey(target)) throw new Server.Status(404, "No such user");
        if (target.equals(userId)) throw new Server.Status(400, "Cannot follow yourself");
        Account me = s.accounts.get(userId);
        if (r.method.equals("POST")) {
            if (me.following.add(target)) s.notify(target, 2, userId, "@" + me.username + " started following you", null, null);
        } else if (r.method.equals("DELETE")) {
            me.following.remove(target);
        } else {
            throw new Server.Status(405, "Method not allowed");
        }
        return new JsonObject();
    }

    /** GET app/onboard/screen?source: the tab's first screen, once per user. */
    private Object screen(Request r) {
        String viewer = r.viewer();
        String source = r.required("source");
        JsonArray found = Server.matching(screens, "source", source);
        boolean show = found.size() > 0 && (viewer == null || seenScreens.add(viewer + "/" + source));
        return Server.obj("screen", show ? found.get(0) : JsonNull.INSTANCE);
    }

    /** GET app/onboard/screens?source: all of a tab's screens, in order. */
    private Object screens(Request r) {
        return Server.obj("screens", Server.matching(screens, "source", r.required("source")));
    }

    private Log logById(String id) {
        for (Log log : logs) {
            if (log.id.equals(id) && !log.deleted) return log;
        }
        throw new Server.Status(404, "No such log");
    }

    private Comment commentById(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id) && !c.deleted) return c;
        }
        throw new Server.Status(404, "No such comment");
    }

    private List<Comment> visibleComments(Log log, String viewer) {
        List<Comment> found = new ArrayList<>();
        for (Comment c : comments) {
            if (c.logId.equals(log.id) && !c.deleted && (viewer == null || !c.flaggedBy.contains(viewer))) found.add(c);
        }
        return found;
    }

    /** The log as the viewer sees it; what its owner keeps private others do not see. */
    private JsonObject json(Log log, String viewer) {
        boolean owner = log.userId.equals(viewer);
        JsonObject o = new JsonObject();
        o.addProperty("activitylog_id", log.id);
        o.addProperty("slug", log.slug);
        o.addProperty("url", s.baseUrl + "log/" + log.slug);
        o.addProperty("created_ts", TIMESTAMP.format(Instant.ofEpochMilli(log.createdMs)));
        o.addProperty("start_ts", TIMESTAMP.format(Instant.ofEpochMilli(log.startTs != null ? log.startTs * 1000 : log.createdMs)));
        o.addProperty("notes", owner || log.publicNote ? log.notes : null);
        o.add("user", s.accounts.get(log.userId).json(s, viewer));
        o.addProperty("like_count", log.likes.size());
        o.addProperty("is_liked_by_me", viewer != null && log.likes.contains(viewer));
        List<Comment> visible = visibleComments(log, viewer);
        o.addProperty("comment_count", visible.size());
        JsonArray latest = new JsonArray();
        for (int i = visible.size() - 1; i >= Math.max(0, visible.size() - 3); i--) latest.add(json(visible.get(i), viewer));
        o.add("comments", latest);
        JsonArray media = new JsonArray();
        if (owner || log.publicMedia) {
            for (int i = 0; i < log.media.size(); i++) media.add(media(log.id + "-" + (i + 1), mediaUrl(log.media.get(i))));
        }
        o.add("media", media);
        JsonArray species = new JsonArray();
        int seen = 0;
        for (int i = 0; i < log.species.size(); i++) {
            JsonObject item = log.species.get(i).getAsJsonObject();
            JsonObject sp = new JsonObject();
            sp.add("species_id", item.get("species_id"));
            JsonObject si = new JsonObject();
            si.addProperty("activitylog_species_id", log.id + "-" + (i + 1));
            si.add("seen_num", item.get("seen_num"));
            si.add("harvested_num", item.get("harvested_num"));
            si.add("species", sp);
            species.add(si);
            seen += item.get("seen_num").getAsInt();
        }
        o.add("species", species);
        o.addProperty("species_seen_sum", seen);
        JsonArray gear = new JsonArray();
        for (int g : log.gear) {
            JsonObject item = s.gear.json(g, viewer);
            gear.add(item != null ? item : Server.obj("gear_id", g));
        }
        o.add("gear", gear);
        if ((owner || log.publicLocation) && log.latitude != null) {
            o.addProperty("latitude", log.latitude);
            o.addProperty("longitude", log.longitude);
            o.addProperty("fuzzy_latitude", Math.round(log.latitude * 10) / 10.0);
            o.addProperty("fuzzy_longitude", Math.round(log.longitude * 10) / 10.0);
            o.addProperty("fuzzy_location_name", log.fuzzyName);
        }
        return o;
    }

    private JsonObject json(Comment c, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("activitylog_comment_id", c.id);
        o.add("user", s.accounts.get(c.userId).json(s, viewer));
        o.addProperty("comment", c.text);
        o.addProperty("is_flagged", viewer != null && c.flaggedBy.contains(viewer));
        o.addProperty("is_deleted", c.deleted);
        o.addProperty("created_ts", TIMESTAMP.format(Instant.ofEpochMilli(c.createdMs)));
        return o;
    }

    /** A feed ad, in a log's shape: the advertiser stands as its user. */
    private JsonObject adJson(JsonObject seed) {
        int id = seed.get("ad_id").getAsInt();
        JsonObject ad = new JsonObject();
        for (String key : new String[]{"ad_type", "ad_endpoint", "ad_button_text", "primary_text", "secondary_text", "property_id", "gear"}) {
            if (seed.has(key)) ad.add(key, seed.get(key));
        }
        ad.addProperty("ad_id", id);
        ad.addProperty("is_active", true);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", "0");
        user.addProperty("username", "sponsored");
        user.addProperty("is_pro", false);
        JsonObject o = new JsonObject();
        o.addProperty("activitylog_id", "ad-" + id);
        o.add("user", user);
        o.addProperty("like_count", 0);
        o.addProperty("is_liked_by_me", false);
        o.addProperty("comment_count", 0);
        o.add("comments", new JsonArray());
        JsonArray media = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("media")) media.add(media("ad-" + id, mediaUrl("seed/" + m.getAsString())));
        o.add("media", media);
        o.add("gear", new JsonArray());
        o.add("ad", ad);
        return o;
    }

    private static JsonObject media(String id, String url) {
        JsonObject m = new JsonObject();
        m.addProperty("user_media_id", id);
        m.addProperty("file_url", url);
        return m;
    }

    /** Uploaded media are kept as their URL; seeded ones ("seed/name") are named under media/. */
    private String mediaUrl(String media) {
        return media.startsWith("seed/") ? s.baseUrl + "media/" + media.substring(5) : media;
    }

    private String firstMedia(Log log) {
        return log.media.isEmpty() ? null : mediaUrl(log.media.get(0));
    }

    private static Double number(String value) {
        return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
    }

}
