// Stands in for the app's own server (the v3 API of SMTAPI and the legacy services) and for the two
// outside services the app calls (the cart checkout and the phone look-up): one in-process HTTP
// server on 127.0.0.1, state in memory, seed data from the JSON files in seed/.
package com.obdatec.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Server {

    /** Answers one request: a Reply as it stands, anything else as the "data" of a 200 envelope. */
    interface Route {
        Object handle(Request r) throws IOException;
    }

    /** Adds to a user's JSON the counters and previews of another family (logs, gear, favourite land). */
    interface ProfilePart {
        void add(Account user, String viewer, JsonObject json);
    }

    /** A non-2xx answer, thrown from anywhere in a route. */
    static class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom random = new SecureRandom();

    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    /** Every user's notifications, newest last; the actions that cause them add them through notify. */
    final List<JsonObject> notifications = new ArrayList<>();
    /** Each family that counts something on a profile registers here. */
    final List<ProfilePart> profileParts = new ArrayList<>();
    private final byte[] jwtKey = new byte[32];
    private int nextId = 1;
    private int lastNotificationId;
    private HttpServer http;
    String baseUrl;

    final UserHandler users;
    final AppHandler app;
    final ProHandler pro;
    final PinGroupHandler pinGroups;
    public final LogHandler logs;
    final ProfileHandler profile;
    public final GearHandler gear;
    public final MapHandler map;

    public Server() {
        random.nextBytes(jwtKey);
        users = new UserHandler(this);
        app = new AppHandler(this);
        pro = new ProHandler(this);
        new ForecastHandler(this);
        map = new MapHandler(this);
        pinGroups = new PinGroupHandler(this);
        logs = new LogHandler(this);
        profile = new ProfileHandler(this);
        gear = new GearHandler(this);
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL, e.g. "http://127.0.0.1:40123/". */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Sets the app/update answer: null for no update, else whether it is required and the store link. */
    public synchronized void setUpdate(Boolean required, String storeLink) {
        app.setUpdate(required, storeLink);
    }

    /** Gives the server the key that Play purchases are signed with; null for none (receipts fail). */
    public synchronized void setPlayKey(PublicKey key) {
        pro.playKey = key;
    }

    /** Records that one user acted on another (see notify), as the action would; for a test. */
    public synchronized void notifyUser(String toEmail, int type, String actingEmail, String title, String logId) {
        notify(users.byEmail(toEmail).id, type, users.byEmail(actingEmail).id, title, logId == null ? null : "log/" + logId, null);
    }

    /** Drops the user's notifications, for a test that starts from none. */
    public synchronized void clearNotifications(String email) {
        String id = users.byEmail(email).id;
        notifications.removeIf(n -> n.get("user_id").getAsString().equals(id));
    }

    /** The newest password-reset token requested for the email, or null. */
    public synchronized String resetToken(String email) {
        return users.resetTokens.get(email.toLowerCase());
    }

    /** The account with this email, or null; its fields show what the app sent. */
    public synchronized Account account(String email) {
        return users.byEmail(email);
    }

    /** The account with this email as its owner sees it, as the app's user JSON. */
    public synchronized String userJson(String email) {
        Account account = users.byEmail(email);
        return account.json(this, account.id).toString();
    }

    /** Puts the pin groups back as seeded. */
    public synchronized void resetPinGroups() {
        pinGroups.reset();
    }

    /** The newest pin group with this name as its owner sees it (the app's JSON), or null. */
    public synchronized String pinGroupJson(String name) {
        return pinGroups.json(name);
    }

    /** Opens a session for the user as a sign-in would, for a test that starts signed in. */
    public synchronized String openSession(String userId) {
        String token = newToken();
        sessions.put(token, userId);
        return token;
    }

    void api(String path, Route route) {
        routes.put("v3/" + path, route);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    String newId() {
        while (accounts.containsKey(String.valueOf(nextId))) nextId++;
        return String.valueOf(nextId++);
    }

    /** Reads seed/<name> from beside this class on the class path. */
    static <T> T seed(String name, Class<T> type) {
        try (Reader in = new InputStreamReader(Server.class.getResourceAsStream("seed/" + name), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object of key, value pairs; values other than JSON elements go through Gson. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        }
        return o;
    }

    /** The seed items whose member is the value. */
    static JsonArray matching(JsonArray items, String name, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (value.equals(string(e.getAsJsonObject(), name))) found.add(e);
        }
        return found;
    }

    /** The member as a string; null when absent or JSON null. */
    static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** The value trimmed; null when absent or blank. */
    static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    static String newToken() {
        return new BigInteger(160, random).toString(32);
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The custom token the app hands to Firebase: an HS256 JWT whose "uid" is the user id. */
    String jwt(String userId) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("uid", userId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        // Firebase expects a custom token signed with RS256 by a service account's private key,
        // carrying iss, sub and aud claims beside uid, iat and exp. This stub instead signs with
        // HS256, using a random key made for each Server instance, and puts in only uid, iat and
        // exp. Firebase would not accept the result, so it only gives the app a token of the right
        // shape.
        String body = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tells a user that another acted on them: type 1 a pin group shared, 2 a follow, 3 a like, 4 a
     * comment, 5 a new log, 6 a mention; the right action URL is the server's path ("log/{id}", or
     * the invite's "invite/{from}/{to}/{group}"), null for none.
     */
    void notify(String toUserId, int type, String actingUserId, String title, String actionPath, String mediaUrl) {
        if (toUserId.equals(actingUserId)) return;
        JsonObject n = new JsonObject();
        n.addProperty("user_notification_id", String.valueOf(++lastNotificationId));
        n.addProperty("user_id", toUserId);
        n.addProperty("created_ts", String.valueOf(System.currentTimeMillis() / 1000));
        n.add("read_ts", null);
        n.addProperty("notification_type_id", type);
        n.addProperty("title", title);
        n.addProperty("body", title);
        if (actionPath != null) {
            n.addProperty("right_action_url", baseUrl + actionPath);
            n.addProperty("right_media_url", mediaUrl);
        }
        n.add("acting_user", accounts.get(actingUserId).json(this, toUserId));
        notifications.add(n);
    }

    /** Keeps uploaded bytes and returns the URL they are served at. */
    String saveMedia(Request.Part part) {
        String name = newToken() + (part.filename != null && part.filename.contains(".")
                ? part.filename.substring(part.filename.lastIndexOf('.')) : ".jpg");
        media.put(name, part.data);
        return baseUrl + "media/" + name;
    }

    /** Serves saved media, typed by their bytes; the app's size suffixes (_small, _large, _2x, _3x) get the one stored picture. */
    private Reply media(String name) throws IOException {
        byte[] data = media.get(name.replaceFirst("_(small|large|2x|3x)(\\.[^.]*)?$", "$2"));
        if (data == null) throw new Status(404, "Not found");
        return new Reply(200, URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data)), data);
    }

    private synchronized Reply answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("media/")) return media(path.substring(6));
            Route route = routes.get(path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
            if (route == null) throw new Status(404, "No such endpoint: " + path);
            Object data = route.handle(new Request(this, ex));
            return data instanceof Reply ? (Reply) data : Reply.envelope(200, "OK", data);
        } catch (Status s) {
            return Reply.envelope(s.code, s.getMessage(), null);
        }
    }

    private volatile long lastExchangeAt;

    /** Waits until no request has come for quietMillis (at most maxMillis), so a test's late requests end with it. */
    public void awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() - lastExchangeAt < quietMillis && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        lastExchangeAt = System.currentTimeMillis();
        Reply reply;
        try {
            reply = answer(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.envelope(500, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        /** The app's server wraps every answer as {"meta": {"code", "message"}, "data": ...}. */
        static Reply envelope(int code, String message, Object data) {
            JsonObject meta = new JsonObject();
            meta.addProperty("code", code);
            meta.addProperty("message", message);
            JsonObject o = new JsonObject();
            o.add("meta", meta);
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            return json(code, o);
        }

        /** Plain JSON, for the outside services, which have no envelope. */
        static Reply json(int code, JsonElement body) {
            return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }
}
