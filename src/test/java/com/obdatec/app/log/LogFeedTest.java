/*
 * Drives the logs tab through a signed-in main activity against the test server, which all tests
 * share. The first test resets the tab's onboarding and fixes whom the account follows. It then
 * checks which seeded logs each of the three feeds shows, and that the onboarding dialog appeared
 * only once. The second test adds enough logs to overflow the first page, then brings the loading
 * row into view to pull in the next page.
 */
package com.obdatec.app.log;

import static com.obdatec.app.log.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.server.LogHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The logs tab: its Global, Following and Me feeds, the tab's onboarding screen, and paging.
 */
public class LogFeedTest extends AppTest {

    @Test
    public void theTabOpensWithItsOnboardingThenShowsEveryonesLogsThoseIFollowAndMine() {
        // Onboarding is reset first so the dialog shows even if an earlier test already dismissed
        // it.
        server.logs.resetOnboarding();
        // Dana follows Sam only, as seeded.
        server.account("dana.reed@example.com").following.retainAll(java.util.Set.of("2"));
        server.account("dana.reed@example.com").following.add("2");
        signIn("dana.reed@example.com");
        MainActivity main = startMain(0);
        // The onboarding dialog opens asynchronously, so the test waits for it before reading its
        // text.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Screens.dialogTexts().contains("Your hunting and fishing logs"));
        Screens.dismissDialogs();
        Fragment feed = main.getNavController().getCurrentFrag();

        RecyclerView global = Screens.feed(main, 0);
        assertTrue(find(global, "Flushed a covey of quail along the fence line.") >= 0);
        assertTrue(find(global, "Evening hatch, six on a caddis.") >= 0);
        assertTrue(find(global, "New stand is up on the ridge.") >= 0);

        TabLayout tabs = feed.getView().findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        RecyclerView following = Screens.feed(main, 1);
        assertTrue(find(following, "Evening hatch, six on a caddis.") >= 0);
        // A result of -1 means find scanned every row, including rows paged in during the scan,
        // without a match.
        assertEquals(-1, find(following, "Flushed a covey of quail along the fence line."));
        assertEquals(-1, find(following, "New stand is up on the ridge."));

        tabs.getTabAt(2).select();
        RecyclerView mine = Screens.feed(main, 2);
        assertTrue(find(mine, "New stand is up on the ridge.") >= 0);
        assertEquals(-1, find(mine, "Evening hatch, six on a caddis."));

        // Each feed asked for the tab's onboarding screen; it showed once.
        int shown = 0;
        // Every dialog shown during the test is counted, not only the latest, so a second
        // onboarding dialog from the Following or Me feed would raise the count to 2.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (Screens.texts(d.getWindow().getDecorView()).contains("Your hunting and fishing logs")) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void theGlobalFeedLoadsItsNextPageWhenItsEndComesIntoView() {
        List<LogHandler.Log> added = new ArrayList<>();
        // Fifty-five new logs exceed the 50-row page, so seeded logs are pushed past the first
        // page.
        for (int i = 1; i <= 55; i++) added.add(server.logs.addLog("lee.park@example.com", "Paging log " + i));
        try {
            signIn("dana.reed@example.com");
            MainActivity main = startMain(0);
            Screens.dismissDialogs();
            RecyclerView global = Screens.feed(main, 0);
            // A page holds 50 rows; a loading row follows a full page.
            assertEquals(51, global.getAdapter().getItemCount());
            String lastOfFirstPage = Screens.texts(row(global, 49));
            // Binding row 50, the loading row, is what asks for the next page; the returned view
            // is not needed.
            row(global, 50);
            waitUntil(() -> global.getAdapter().getItemCount() > 51);
            // Once the page arrives, position 50 holds a log instead of the loading row, so its
            // text differs from row 49's.
            assertNotEquals(lastOfFirstPage, Screens.texts(row(global, 50)));
            // The seeded log must turn up only after the first page, behind the newly added ones.
            assertTrue(find(global, "Brookies rising on the upper creek all afternoon.") > 50);
        } finally {
            // Marking the added logs deleted keeps them out of the feeds of later tests that use
            // the same server.
            for (LogHandler.Log log : added) log.deleted = true;
        }
    }
}
