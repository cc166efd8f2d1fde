/*
 * Checks when MainActivity asks for a rating: after every 25 positive events, up to five prompts.
 * A before-hook resets the static singleton field by reflection, so each test starts counting from
 * a new requester. One test drives real events by creating WindComparisonDayActivity 25 times. The
 * other calls incrementPositiveEvents directly and counts the AlertDialogs among the dialogs
 * shown.
 */
package com.obdatec.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.compareWind.WindComparisonDayActivity;
import com.obdatec.app.compareWind.sWindComparison;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * I1: MainActivity asks for a rating after every 25 positive events, at most five times.
 */
public class RatingPromptTest extends AppTest {

    @Before
    public void newCounter() throws Exception {
        // The counter is a process-wide singleton; each test starts as a new install does.
        Field instance = sRatingRequester.class.getDeclaredField("ratingRequester");
        // The field is private, so access is opened before it is nulled; if the field is renamed,
        // the hook fails with NoSuchFieldException.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static int prompts() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only AlertDialogs are counted, so other kinds of dialog do not raise the count.
            if (dialog instanceof AlertDialog) count++;
        }
        return count;
    }

    private static void events(MainActivity main, int count) {
        for (int i = 0; i < count; i++) {
            sRatingRequester.getInstance(main).incrementPositiveEvents();
            // Each prompt is dismissed at once so the next one can show; dismissed prompts stay in
            // the shown list that prompts counts.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                press(DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    @Test
    public void theTwentyFifthWindComparisonAsksForARating() {
        signIn("lee.park@example.com");
        MainActivity main = startMain(4);
        // The comparison screen takes its forecast from this shared holder, and an empty model is
        // enough for it to start.
        sWindComparison.getWindComparison().setForecast(new ForecastModel());
        for (int i = 0; i < 24; i++) {
            // Each setup counts one positive event, and destroy closes the screen again; after 24
            // of them no dialog has appeared.
            Robolectric.buildActivity(WindComparisonDayActivity.class).setup().destroy();
        }
        assertNull(ShadowDialog.getLatestDialog());

        // The 25th screen is left open so its prompt can be inspected.
        Robolectric.buildActivity(WindComparisonDayActivity.class).setup();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Would you rate it on the Play Store?",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // The positive button starts a market intent for the app's own package.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.obdatec.app", store.getDataString());
    }

    @Test
    public void promptsEveryTwentyFiveEventsAtMostFiveTimes() {
        signIn("lee.park@example.com");
        MainActivity main = startMain(4);
        // Cumulative counts: 24 events give 0 prompts, 25 give 1 and 74 give 2 (at 50). At 274
        // events a prompt every 25 would give 10, so the assertion of 5 shows the cap.
        events(main, 24);
        assertEquals(0, prompts());
        events(main, 1);
        assertEquals(1, prompts());
        events(main, 49);
        assertEquals(2, prompts());
        events(main, 200);
        assertEquals(5, prompts());
    }
}
