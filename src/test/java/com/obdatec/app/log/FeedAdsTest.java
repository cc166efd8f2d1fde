/*
 * Exercises ads mixed into the global feed. Scrolling an ad into view must raise its impression
 * count on the fake server. Tapping its banner must raise its click count by exactly one and open
 * the ad's target: an in-app web view, an outside browser, a property listing, a gear detail
 * fragment or a single-log fragment. Ads are found in the feed by headline and counted on the
 * server by numeric id.
 */
package com.obdatec.app.log;

import static com.obdatec.app.log.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.common.WebViewActivity;
import com.obdatec.app.log.feed.LogSingleFragment;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;

import org.junit.Test;

/**
 * Ads among the feed's logs: a view counts an impression, and the banner counts a click and opens
 * what the ad is for (web page, gear, land listing, link, log).
 */
public class FeedAdsTest extends AppTest {

    /** Taps the banner of the ad with this headline and checks that one click was counted. */
    private static void tapBanner(MainActivity main, String headline, int adId) {
        RecyclerView feed = Screens.feed(main, 0);
        // The count is read before the tap so the wait looks for exactly one more click, not just
        // any change.
        int clicks = server.logs.clicks(adId);
        row(feed, find(feed, headline)).findViewById(R.id.add_click_banner).performClick();
        waitUntil(() -> server.logs.clicks(adId) == clicks + 1);
    }

    @Test
    public void adsCountViewsAndClicksAndOpenWhatTheyAreFor() {
        signIn("dana.reed@example.com");
        MainActivity main = startMain(0);
        Screens.dismissDialogs();

        RecyclerView feed = Screens.feed(main, 0);
        int impressions = server.logs.impressions(1);
        ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(find(feed, "Range Outfitters"), 0);
        idle();
        // The impression counts only after the scroll settles and the row is shown, so the test
        // idles and then waits for one more.
        waitUntil(() -> server.logs.impressions(1) == impressions + 1);

        tapBanner(main, "Range Outfitters", 1);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://rangeoutfitters.example/fall-sale", web.getStringExtra(WebViewActivity.URL_EXTRA));

        // This ad opens a VIEW intent for an outside browser instead of the in-app web view.
        tapBanner(main, "Hunter safety course", 5);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://huntersafety.example/course", browser.getDataString());

        tapBanner(main, "160 acres for sale", 4);
        Intent land = shadowOf(main).getNextStartedActivity();
        assertEquals(PropertyDetailActivity.class.getName(), land.getComponent().getClassName());
        // The listing's id arrives as a string extra.
        assertEquals("502", land.getStringExtra(PropertyDetailActivity.PROPERTY_ID));

        tapBanner(main, "Ridgeline Hunter .308", 2);
        waitUntil(() -> main.getNavController().getCurrentFrag() instanceof GearDetailFragment);
        // Back leaves the gear detail so the feed is in front again for the next banner.
        main.onBackPressed();

        tapBanner(main, "Log of the week", 3);
        waitUntil(() -> main.getNavController().getCurrentFrag() instanceof LogSingleFragment);
        Fragment single = main.getNavController().getCurrentFrag();
        // The single-log fragment loads its log after it is shown. The wait covers the list
        // existing, having rows, and its first row holding the log's text.
        waitUntil(() -> {
            RecyclerView log = single.getActivity().findViewById(R.id.single_section_container).findViewById(R.id.log_recycler_view);
            return log != null && log.getAdapter().getItemCount() > 0
                    && Screens.texts(row(log, 0)).contains("Two drake mallards at first light.");
        });
        assertTrue(single.isResumed());
    }
}
