/*
 * Checks the me tab against what the server reports for the signed-in user: counters and previews
 * must equal the server's profile JSON. The unread badge must show the server's count once it
 * loads. Each section click must open the right screen with the right extras. openMe and profile
 * come from MeTabTest.
 */
package com.obdatec.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.common.WebViewActivity;
import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import org.junit.Test;

/**
 * The me tab: the signed-in user's profile with its counters and previews, and the screens its
 * sections open.
 */
public class MeProfileFragmentTest extends MeTabTest {

    private static int count(View root, int listId) {
        // Counts adapter items rather than child views, so rows not yet laid out still count.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void myProfileShowsCountersPreviewsAndTheUnreadBadge() {
        server.clearNotifications(DANA);
        // Clearing first means this single notification makes the badge read exactly "1".
        server.notifyUser(DANA, 2, SAM, "samfishes started following you.", null);
        View me = openMe().getNavController().getCurrentFrag().getView();
        JsonObject dana = profile(DANA);

        assertEquals("Bowhunter from the Missouri breaks.", text(me, R.id.user_bio_text_view));
        assertEquals("1", text(me, R.id.number_users_following_text_view));
        assertEquals("30", text(me, R.id.number_of_followers_text_view));
        // The log counter uses a different key for hunting and for fishing, whichever the app runs
        // as.
        String logs = dana.get(ObdaTecApplication.isHunting() ? "activitylog_hunt_count" : "activitylog_fish_count").getAsString();
        assertEquals("See all " + logs + " logs", text(me, R.id.see_all_logs_text));
        assertEquals(dana.get("gear_count").getAsString(), text(me, R.id.number_of_gear_indicator));
        assertEquals(dana.get("property_favorite_count").getAsString(), text(me, R.id.number_of_properties_indicator));
        assertTrue(count(me, R.id.logs_recycler_view) > 0);
        assertTrue(count(me, R.id.gear_recycler_view) > 0);
        assertEquals(dana.getAsJsonArray("land_favorites").size(), count(me, R.id.land_recycler_view));
        TextView badge = me.findViewById(R.id.notification_count);
        // The badge is filled in asynchronously, so its text is only read once it is visible.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void logsSectionOpensAllMyLogs() {
        // A log of its own: other tests leave newer logs of Dana's, some without notes.
        String notes = server.logs.addLog(DANA, "Moved the camera to the creek crossing.").notes;
        MainActivity main = openMe();
        main.findViewById(R.id.profile_logs_Linear_layout).performClick();
        LogSectionFragment logs = shown(main, LogSectionFragment.class);
        // Feed rows show the author's handle followed by the notes.
        waitForText(logs.getView(), "@danareed " + notes);
        assertTrue(withText(logs.getView(), "danareed's Logs") != null);
    }

    @Test
    public void landSectionListsMyFavouritesAndOpensOne() {
        // The first land favourite the server returns should be row 0 of the list.
        JsonObject listing = first(DANA, "land_favorites");
        MainActivity main = openMe();
        main.findViewById(R.id.profile_properties_Linear_layout).performClick();
        FavoritePropertiesFragment land = shown(main, FavoritePropertiesFragment.class);
        waitForText(land.getView(), listing.get("city").getAsString() + ", " + listing.get("state_code").getAsString());

        row(land.getView().findViewById(R.id.favorite_properties_recycler_view), 0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(PropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(listing.get("property_id").getAsString(), detail.getStringExtra("property_id"));
    }

    @Test
    public void shareOpensAChooserAndGiveawayOpensMyGiveawayPage() {
        MainActivity main = openMe();
        main.findViewById(R.id.profile_share_layout).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text must carry the share link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/app"));

        main.findViewById(R.id.profile_giveaway_layout).performClick();
        Intent giveaway = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), giveaway.getComponent().getClassName());
        assertEquals("https://giveaway.example/giveaway/status/" + UserDefaultsController.getCurrentUser().getUuid(),
                giveaway.getStringExtra(WebViewActivity.URL_EXTRA));
        // The giveaway page is opened with JavaScript enabled.
        assertTrue(giveaway.getBooleanExtra(WebViewActivity.JAVASCRIPT_EXTRA, false));
    }
}
