/*
 * Covers the actions on a global feed row under different signed-in users. A log is added to the
 * fake server, the feed is opened, and the row is found by its text. Each action is then checked
 * both on the server's record and on the row. Likes change the count, the icon's selected state
 * and the owner's notifications. The options dialog offers Delete only on the user's own log and
 * Report on others'; its choices lead to deletion, a report that hides the log only for the
 * reporter, or a share chooser.
 */
package com.obdatec.app.log;

import static com.obdatec.app.log.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.log.feed.FullPhotoActivity;
import com.obdatec.server.LogHandler;

import org.junit.Test;

import java.util.List;

/**
 * What a feed row offers: like and unlike, the options (delete, report, share), full-screen photos.
 */
public class LogActionsTest extends AppTest {

    /** The global feed as the user with this email sees it, once its first rows are in. */
    private static RecyclerView globalFeed(String email) {
        signIn(email);
        MainActivity main = startMain(0);
        Screens.dismissDialogs();
        return Screens.feed(main, 0);
    }

    private static View rowWith(RecyclerView feed, String text) {
        int position = find(feed, text);
        // The assertion message is the text, so a failure names the log that was not found.
        assertTrue(text, position >= 0);
        return row(feed, position);
    }

    @Test
    public void likeALogThenTakeTheLikeBack() {
        LogHandler.Log log = server.logs.addLog("sam.ortiz@example.com", "Like test: steelhead on the swing.");
        RecyclerView feed = globalFeed("dana.reed@example.com");
        View row = rowWith(feed, "Like test: steelhead on the swing.");

        row.findViewById(R.id.like_layout).performClick();
        // The server lists likers by user id; "1" is the signed-in user.
        waitUntil(() -> log.likes.contains("1"));
        assertEquals("1", ((TextView) row.findViewById(R.id.like_count)).getText().toString());
        // The icon's selected state is what shows the log as liked.
        assertTrue(row.findViewById(R.id.like_icon_image).isSelected());
        List<String> told = server.logs.notifications("sam.ortiz@example.com");
        assertTrue(told.get(told.size() - 1).contains("@danareed liked your log"));

        // A second tap on the same row takes the like back, bringing the count to 0 and clearing
        // the selection.
        row.findViewById(R.id.like_layout).performClick();
        waitUntil(() -> log.likes.isEmpty());
        assertEquals("0", ((TextView) row.findViewById(R.id.like_count)).getText().toString());
        assertFalse(row.findViewById(R.id.like_icon_image).isSelected());
    }

    @Test
    public void deleteMyOwnLog() {
        LogHandler.Log log = server.logs.addLog("dana.reed@example.com", "Delete test: wrong photo.");
        RecyclerView feed = globalFeed("dana.reed@example.com");

        rowWith(feed, "Delete test: wrong photo.").findViewById(R.id.option_button).performClick();
        assertTrue(Screens.dialogTexts().contains("Delete"));
        // In the options dialog the negative button leads to the delete (here) or report action,
        // while the positive one, as the share test shows, shares. The second press confirms.
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> log.deleted);
        assertEquals(-1, find(feed, "Delete test: wrong photo."));
    }

    @Test
    public void someoneElsesLogOffersReportNotDeleteAndReportingHidesItOnlyFromMe() {
        LogHandler.Log log = server.logs.addLog("lee.park@example.com", "Report test: selling a boat.");
        RecyclerView feed = globalFeed("dana.reed@example.com");

        rowWith(feed, "Report test: selling a boat.").findViewById(R.id.option_button).performClick();
        String options = Screens.dialogTexts();
        assertTrue(options.contains("Report"));
        assertFalse(options.contains("Delete"));
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> log.flaggedBy.contains("1"));
        // Reporting does not delete the log; it records the reporter and drops the row from this
        // user's feed.
        assertFalse(log.deleted);
        assertEquals(-1, find(feed, "Report test: selling a boat."));

        // A different user still finds the log in the feed, so the hiding applies only to the
        // reporter.
        assertTrue(find(globalFeed("sam.ortiz@example.com"), "Report test: selling a boat.") >= 0);
    }

    @Test
    public void shareALogsLink() {
        LogHandler.Log log = server.logs.addLog("sam.ortiz@example.com", "Share test: opening day.");
        RecyclerView feed = globalFeed("dana.reed@example.com");

        rowWith(feed, "Share test: opening day.").findViewById(R.id.option_button).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The row's context is the activity that starts the chooser.
        Intent chooser = shadowOf((android.app.Activity) feed.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the log's path built from its slug.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/log/" + log.slug));
    }

    @Test
    public void openALogsPhotosFullScreen() {
        LogHandler.Log log = server.logs.addLog("sam.ortiz@example.com", "Photo test: three views of the canyon.");
        // Media added after addLog but before the feed loads show up in the row.
        log.media.add("seed/canyon-1.jpg");
        log.media.add("seed/canyon-2.jpg");
        log.media.add("seed/canyon-3.jpg");
        RecyclerView feed = globalFeed("dana.reed@example.com");
        View row = rowWith(feed, "Photo test: three views of the canyon.");
        // With three photos, the row shows its page counter.
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewpager_count).getVisibility());

        ViewPager photos = row.findViewById(R.id.log_imagepager);
        ((ViewGroup) photos.getChildAt(0)).findViewById(R.id.imageView).performClick();
        // The viewer is started through the application, not the main activity, so its intent is
        // read there.
        Intent full = shadowOf(ObdaTecApplication.getInstance()).getNextStartedActivity();
        assertEquals(3, full.getStringArrayListExtra("media").size());
        assertTrue(full.getStringArrayListExtra("media").get(0).endsWith("canyon-1.jpg"));

        FullPhotoActivity viewer = open(FullPhotoActivity.class, full);
        // The viewer gets all three photos and starts on the first, so its counter reads 1/3.
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.full_photos_count)).getText().toString());
        assertEquals(3, ((RecyclerView) viewer.findViewById(R.id.recycler_full_photos)).getAdapter().getItemCount());
    }
}
