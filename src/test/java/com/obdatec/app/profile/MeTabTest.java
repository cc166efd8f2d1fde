/*
 * Gives the me tab's tests a way to open the tab for a seed user and wait until it shows that
 * user. It also reads back how the server shows that user: the full profile JSON, one preview's
 * first item, and the unread count. Tests compare what the screen shows against these.
 */
package com.obdatec.app.profile;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;

/**
 * Base of the me tab's tests: the seed users and what the server shows of them.
 */
public abstract class MeTabTest extends AppTest {

    /** Signs in as Dana and opens the me tab once her profile has loaded. */
    protected static MainActivity openMe() {
        return openMe(DANA);
    }

    /** Signs in as the seed user with this email and opens the me tab once the profile has loaded. */
    protected static MainActivity openMe(String email) {
        // signIn returns the signed-in user, whose username becomes the "@" handle shown on the
        // tab.
        String name = "@" + signIn(email).getUsername();
        MainActivity main = startMain(4);
        TextView username = main.getNavController().getCurrentFrag().getView().findViewById(R.id.username_text_view);
        // The tab may first show a previous user's name, so it waits until the handle matches.
        waitUntil(() -> name.contentEquals(username.getText()));
        return main;
    }

    /** The user as the server shows them to themselves, with the counters and previews. */
    protected static JsonObject profile(String email) {
        return JsonParser.parseString(server.userJson(email)).getAsJsonObject();
    }

    /** The first item of one of the user's previews (recent_logs, recent_gear, land_favorites). */
    protected static JsonObject first(String email, String preview) {
        // Throws if the preview is empty.
        return profile(email).getAsJsonArray(preview).get(0).getAsJsonObject();
    }

    /** The user's unread notifications as the server counts them. */
    protected static int unread(String email) {
        return profile(email).get("unread_notification_count").getAsInt();
    }
}
