package com.obdatec.app.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;

import org.robolectric.shadows.ShadowActivity;

/**
 * Base of the me tab's tests: the seed users and ways to find what a screen shows.
 */
public abstract class MeTabTest extends AppTest {

    public static final String DANA = "dana.reed@example.com";
    public static final String SAM = "sam.ortiz@example.com";
    public static final String LEE = "lee.park@example.com";

    /** Signs in as Dana and opens the me tab once her profile has loaded. */
    protected static MainActivity openMe() {
        return openMe(DANA);
    }

    /** Signs in as the seed user with this email and opens the me tab once the profile has loaded. */
    protected static MainActivity openMe(String email) {
        String name = "@" + signIn(email).getUsername();
        MainActivity main = startMain(4);
        TextView username = main.getNavController().getCurrentFrag().getView().findViewById(R.id.username_text_view);
        waitUntil(() -> name.contentEquals(username.getText()));
        return main;
    }

    /** The user as the server shows them to themselves, with the counters and previews. */
    protected static JsonObject profile(String email) {
        return JsonParser.parseString(server.userJson(email)).getAsJsonObject();
    }

    /** The first item of one of the user's previews (recent_logs, recent_gear, land_favorites). */
    protected static JsonObject first(String email, String preview) {
        return profile(email).getAsJsonArray(preview).get(0).getAsJsonObject();
    }

    /** The user's unread notifications as the server counts them. */
    protected static int unread(String email) {
        return profile(email).get("unread_notification_count").getAsInt();
    }

    /** Waits for the next screen the activity starts, and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Waits until the tab shows a new resumed fragment of this type, and returns it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        waitUntil(() -> type.isInstance(main.getNavController().getCurrentFrag())
                && main.getNavController().getCurrentFrag().isResumed());
        return (T) main.getNavController().getCurrentFrag();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is exactly this, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a view with this text shows under root, and returns it. */
    protected static View waitForText(View root, String text) {
        waitUntil(() -> withText(root, text) != null);
        return withText(root, text);
    }

    /** The laid-out row at this position, once the list has it. */
    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
