// Part of the stand-in for the app's server: one user account, its salted password hash, and the
// user JSON the app's models read (UserModel's names).
package com.obdatec.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class Account {

    public final String id;
    public final String uuid = UUID.randomUUID().toString();
    public String email;
    public String username;
    public String firstName;
    public String lastName;
    public String fullName;
    public String about;
    public String url;
    public String imageUrl;
    public boolean isPro;
    public boolean isMetric;
    public String facebookToken;
    public final Set<String> following = new LinkedHashSet<>();
    public final Set<String> blocked = new LinkedHashSet<>();
    public final Set<String> notificationTokens = new LinkedHashSet<>();
    private String salt;
    private String passwordHash;

    Account(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public boolean hasPassword() {
        return passwordHash != null;
    }

    void setPassword(String password) {
        salt = Server.newToken();
        passwordHash = Server.sha256(salt + password);
    }

    public boolean checkPassword(String password) {
        return passwordHash != null && passwordHash.equals(Server.sha256(salt + password));
    }

    /** Sets the full name and splits it into first and last at the first space. */
    void setFullName(String name) {
        fullName = name;
        int space = name == null ? -1 : name.indexOf(' ');
        firstName = space < 0 ? name : name.substring(0, space);
        lastName = space < 0 ? null : name.substring(space + 1);
    }

    boolean matches(String query) {
        String q = query.toLowerCase();
        for (String s : new String[]{username, fullName, firstName, lastName}) {
            if (s != null && s.toLowerCase().contains(q)) return true;
        }
        return false;
    }

    /** The user as the viewer (a user id, or null when signed out) sees it; only the owner sees the email. */
    JsonObject json(Server server, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        o.addProperty("uuid", uuid);
        if (id.equals(viewer)) o.addProperty("email", email);
        o.addProperty("username", username);
        o.addProperty("first_name", firstName);
        o.addProperty("last_name", lastName);
        o.addProperty("fullName", fullName);
        o.addProperty("about", about);
        o.addProperty("url", url);
        o.addProperty("image_url", imageUrl);
        o.addProperty("is_pro", isPro);
        o.addProperty("is_metric", isMetric);
        Account me = viewer == null ? null : server.accounts.get(viewer);
        o.addProperty("is_following", me != null && me.following.contains(id));
        o.addProperty("is_follower", following.contains(viewer));
        o.addProperty("is_blocked", me != null && me.blocked.contains(id));
        int followers = 0;
        for (Account a : server.accounts.values()) {
            if (a.following.contains(id)) followers++;
        }
        o.addProperty("following_count", following.size());
        o.addProperty("follower_count", followers);
        o.addProperty("unread_notification_count", id.equals(viewer) ? server.profile.unreadCount(id) : 0);
        o.add("pin_group_summaries", server.pinGroups.summaries(id));
        for (Server.ProfilePart part : server.profileParts) part.add(this, viewer, o);
        return o;
    }
}
