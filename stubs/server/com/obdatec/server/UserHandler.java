// Part of the stand-in for the app's server: the user family (user, availability, sign-in with email
// or Facebook, sign-out, password reset, push token), over the accounts seeded from seed/users.json.
package com.obdatec.server;

import static com.obdatec.server.Server.blankToNull;
import static com.obdatec.server.Server.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UserHandler {

    private static final long RESET_LIFETIME = 24 * 60 * 60 * 1000L;

    private final Server s;
    /** The newest reset token per email, and each token's account and time. */
    final Map<String, String> resetTokens = new HashMap<>();
    private final Map<String, String> resetAccounts = new HashMap<>();
    private final Map<String, Long> resetTimes = new HashMap<>();

    UserHandler(Server s) {
        this.s = s;
        for (JsonElement e : Server.seed("users.json", JsonArray.class)) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account(u.get("user_id").getAsString(), u.get("email").getAsString());
            a.setPassword(u.get("password").getAsString());
            a.username = string(u, "username");
            a.setFullName(string(u, "full_name"));
            a.about = string(u, "about");
            a.isPro = u.has("is_pro") && u.get("is_pro").getAsBoolean();
            for (JsonElement f : u.getAsJsonArray("following")) a.following.add(f.getAsString());
            s.accounts.put(a.id, a);
        }
        s.api("user", this::user);
        s.api("user/availability", this::availability);
        s.api("user/login/email", this::loginEmail);
        s.api("user/login/facebook", this::loginFacebook);
        s.api("user/login", this::logout);
        s.api("user/password/reset", this::passwordReset);
        s.api("user/notification/token", this::notificationToken);
    }

    Account byEmail(String email) {
        for (Account a : s.accounts.values()) {
            if (a.email.equalsIgnoreCase(email)) return a;
        }
        return null;
    }

    private Account byUsername(String username) {
        for (Account a : s.accounts.values()) {
            if (username.equalsIgnoreCase(a.username)) return a;
        }
        return null;
    }

    private Object user(Request r) {
        switch (r.method) {
            case "GET": return find(r);
            case "POST": return signUp(r);
            case "PUT": return update(r);
            default: throw new Server.Status(405, "Method not allowed");
        }
    }

    /** GET user: by user_id, username, query, following_user_id (its followers) or followed_by_user_id. */
    private Object find(Request r) {
        String viewer = r.viewer();
        String id = r.param("user_id");
        String username = r.param("username");
        String query = r.param("query");
        String followers = r.param("following_user_id");
        String followedById = r.param("followed_by_user_id");
        Account followedBy = followedById == null ? null : s.accounts.get(followedById);
        List<JsonObject> found = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (id != null && !a.id.equals(id)) continue;
            if (username != null && !username.equalsIgnoreCase(a.username)) continue;
            if (query != null && !a.matches(query)) continue;
            if (followers != null && !a.following.contains(followers)) continue;
            if (followedById != null && (followedBy == null || !followedBy.following.contains(a.id))) continue;
            found.add(a.json(s, viewer));
        }
        JsonObject data = new JsonObject();
        data.add("users", Server.gson.toJsonTree(r.page(found, found.size())));
        return data;
    }

    /** POST user: sign-up with email and pass; the new account has no username yet. */
    private Object signUp(Request r) {
        String email = r.required("email").trim();
        String pass = r.required("pass");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Server.Status(400, "Invalid email");
        if (pass.length() < 6) throw new Server.Status(400, "Password too short");
        if (byEmail(email) != null) throw new Server.Status(409, "Email taken");
        Account a = new Account(s.newId(), email);
        a.setPassword(pass);
        s.accounts.put(a.id, a);
        return session(a, true);
    }

    /** PUT user, as a form or multipart: the fields sent change; "image" is a file or a URL. */
    private Object update(Request r) {
        Account a = s.accounts.get(r.userId());
        String email = r.param("email");
        if (email != null && !email.trim().isEmpty() && !email.trim().equalsIgnoreCase(a.email)) {
            if (byEmail(email.trim()) != null) throw new Server.Status(409, "Email taken");
            a.email = email.trim();
        }
        String username = r.param("username");
        if (username != null && !username.trim().isEmpty() && !username.trim().equalsIgnoreCase(a.username)) {
            if (!username.trim().matches("[A-Za-z0-9_-]{4,}")) throw new Server.Status(400, "Invalid username");
            if (byUsername(username.trim()) != null) throw new Server.Status(409, "Username taken");
            a.username = username.trim();
        }
        if (r.param("first_name") != null) a.firstName = blankToNull(r.param("first_name"));
        if (r.param("last_name") != null) a.lastName = blankToNull(r.param("last_name"));
        if (r.param("full_name") != null) a.setFullName(blankToNull(r.param("full_name")));
        if (r.param("about") != null) a.about = blankToNull(r.param("about"));
        if (r.param("url") != null) a.url = blankToNull(r.param("url"));
        if (r.param("is_metric") != null) a.isMetric = Boolean.parseBoolean(r.param("is_metric"));
        if (r.files.containsKey("image")) {
            a.imageUrl = s.saveMedia(r.files.get("image"));
        } else if (r.param("image") != null && r.param("image").startsWith("http")) {
            a.imageUrl = r.param("image");
        }
        JsonObject data = new JsonObject();
        data.add("user", a.json(s, a.id));
        return data;
    }

    /** GET user/availability?email or ?username: "user" is the account holding it, null when free. */
    private Object availability(Request r) {
        Account a = r.param("email") != null ? byEmail(r.param("email").trim()) : byUsername(r.required("username").trim());
        JsonObject data = new JsonObject();
        data.add("user", a == null ? null : a.json(s, r.viewer()));
        return data;
    }

    /** POST user/login/email: 404 for an unknown email, 409 for an account without a password, 401 for a wrong one. */
    private Object loginEmail(Request r) {
        Account a = byEmail(r.required("email").trim());
        if (a == null) throw new Server.Status(404, "No such user");
        if (!a.hasPassword()) throw new Server.Status(409, "Account has no password");
        if (!a.checkPassword(r.required("pass"))) throw new Server.Status(401, "Wrong password");
        return session(a, false);
    }

    /** POST user/login/facebook: signs in the account with this email, or makes one. */
    private Object loginFacebook(Request r) {
        String email = r.required("email").trim();
        String fbToken = r.required("fb_token");
        Account a = byEmail(email);
        boolean isNew = a == null;
        if (isNew) {
            a = new Account(s.newId(), email);
            s.accounts.put(a.id, a);
        }
        a.facebookToken = fbToken;
        return session(a, isNew);
    }

    /** DELETE user/login: ends this session and drops the device's push token. */
    private Object logout(Request r) {
        if (!r.method.equals("DELETE")) throw new Server.Status(405, "Method not allowed");
        Account a = s.accounts.get(r.userId());
        s.sessions.remove(r.token());
        if (r.param("user_notification_token") != null) a.notificationTokens.remove(r.param("user_notification_token"));
        return new JsonObject();
    }

    /** POST asks for a reset (records a token), GET checks a token (410 once used or old), PUT sets the password. */
    private Object passwordReset(Request r) {
        if (r.method.equals("POST")) {
            Account a = byEmail(r.required("email").trim());
            if (a == null) throw new Server.Status(404, "No such user");
            String token = Server.newToken();
            resetTokens.put(a.email.toLowerCase(), token);
            resetAccounts.put(token, a.id);
            resetTimes.put(token, System.currentTimeMillis());
            return new JsonObject();
        }
        String token = r.required("token");
        if (!resetAccounts.containsKey(token)) throw new Server.Status(404, "No such token");
        if (System.currentTimeMillis() - resetTimes.get(token) > RESET_LIFETIME) throw new Server.Status(410, "Token expired");
        Account a = s.accounts.get(resetAccounts.get(token));
        if (r.method.equals("GET")) {
            JsonObject data = new JsonObject();
            data.addProperty("email", a.email);
            data.addProperty("token", token);
            return data;
        }
        if (!r.method.equals("PUT")) throw new Server.Status(405, "Method not allowed");
        String pass = r.required("pass");
        if (pass.length() < 6) throw new Server.Status(400, "Password too short");
        a.setPassword(pass);
        resetTimes.put(token, 0L);
        return new JsonObject();
    }

    /** POST user/notification/token: keeps the device's push token for the signed-in user. */
    private Object notificationToken(Request r) {
        if (!r.method.equals("POST")) throw new Server.Status(405, "Method not allowed");
        s.accounts.get(r.userId()).notificationTokens.add(r.required("token"));
        return new JsonObject();
    }

    /** A signed-in answer: the user, the session token for the headers and the JWT for Firebase. */
    private JsonObject session(Account a, boolean isNew) {
        JsonObject data = new JsonObject();
        data.add("user", a.json(s, a.id));
        data.addProperty("token", s.openSession(a.id));
        data.addProperty("jwt", s.jwt(a.id));
        data.addProperty("is_new", isNew);
        return data;
    }

}
