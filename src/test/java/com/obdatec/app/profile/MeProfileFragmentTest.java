package com.obdatec.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.common.WebViewActivity;
import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import org.junit.Test;

/**
 * The me tab: the signed-in user's profile with its counters and previews, and the screens its
 * sections open.
 */
public class MeProfileFragmentTest extends MeTabTest {

    @Test
    public void myProfileShowsCountersPreviewsAndTheUnreadBadge() {
        server.clearNotifications(DANA);
        server.notifyUser(DANA, 3, SAM, "samfishes liked your log.", "101");
        View me = openMe().getNavController().getCurrentFrag().getView();

        assertEquals("Bowhunter from the Missouri breaks.", text(me, R.id.user_bio_text_view));
        assertEquals("1", text(me, R.id.number_users_following_text_view));
        assertEquals("1", text(me, R.id.number_of_followers_text_view));
        assertEquals("See all 2 logs", text(me, R.id.see_all_logs_text));
        assertEquals("1", text(me, R.id.number_of_gear_indicator));
        assertEquals("1", text(me, R.id.number_of_properties_indicator));
        assertEquals(2, ((RecyclerView) me.findViewById(R.id.logs_recycler_view)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) me.findViewById(R.id.gear_recycler_view)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) me.findViewById(R.id.land_recycler_view)).getAdapter().getItemCount());
        TextView badge = me.findViewById(R.id.notification_count);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void logsSectionOpensAllMyLogs() {
        MainActivity main = openMe();
        main.findViewById(R.id.profile_logs_Linear_layout).performClick();
        LogSectionFragment logs = shown(main, LogSectionFragment.class);
        waitForText(logs.getView(), "@danareed Elk at first light");
        assertTrue(withText(logs.getView(), "danareed's Logs") != null);
    }

    @Test
    public void gearSectionOpensMyGear() {
        MainActivity main = openMe();
        main.findViewById(R.id.view_my_gear).performClick();
        GearCategoryFragment gear = shown(main, GearCategoryFragment.class);
        waitForText(gear.getView(), "Trail Camera X2");
    }

    @Test
    public void landSectionListsMyFavouritesAndOpensOne() {
        MainActivity main = openMe();
        main.findViewById(R.id.profile_properties_Linear_layout).performClick();
        FavoritePropertiesFragment land = shown(main, FavoritePropertiesFragment.class);
        waitForText(land.getView(), "Lewistown, MT");
        assertTrue(withText(land.getView(), "$240,000") != null);

        row(land.getView().findViewById(R.id.favorite_properties_recycler_view), 0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(PropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("55", detail.getStringExtra("property_id"));
    }

    @Test
    public void shareOpensAChooserAndGiveawayOpensMyGiveawayPage() {
        MainActivity main = openMe();
        main.findViewById(R.id.profile_share_layout).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/app"));

        main.findViewById(R.id.profile_giveaway_layout).performClick();
        Intent giveaway = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), giveaway.getComponent().getClassName());
        assertEquals("https://giveaway.example/giveaway/status/" + UserDefaultsController.getCurrentUser().getUuid(),
                giveaway.getStringExtra(WebViewActivity.URL_EXTRA));
        assertTrue(giveaway.getBooleanExtra(WebViewActivity.JAVASCRIPT_EXTRA, false));
    }
}
