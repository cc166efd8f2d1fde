/*
 * Writes gear reviews through the form opened from a gear's detail screen. The tests check the
 * server's reviewers for gear 3 and what the detail screen shows afterwards. A review with text
 * and stars is published, closes the form and appears once the main screen resumes, with the count
 * rising from 1 to 2. A review without stars raises a failure toast, leaves the form open and
 * leaves the server unchanged.
 */
package com.obdatec.app.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.gear.GearReviewActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * D5: writing a review from a gear's detail screen.
 */
public class GearReviewActivityTest extends GearTest {

    /** Opens the review form from the detail screen's "Write a review". */
    private static GearReviewActivity writeReview(MainActivity main, View detail) {
        // The form starts as a new activity, so it is built from the intent the main activity
        // started.
        detail.findViewById(R.id.write_review).performClick();
        return open(GearReviewActivity.class, nextStarted(main));
    }

    @Test
    public void reviewWithStarsAndTextShowsOnTheDetailScreen() {
        String lee = signIn("lee.park@example.com").getUserId();
        ActivityController<MainActivity> controller = startMainController(1);
        MainActivity main = controller.get();
        View detail = openHuntingGear(main, "Kestrel 10x42 Binoculars");
        waitForText(detail, "1 Reviews");

        GearReviewActivity form = writeReview(main, detail);
        ((EditText) form.findViewById(R.id.gear_review_text)).setText("Sharp to the edges.");
        View stars = form.findViewById(R.id.rating);
        long now = SystemClock.uptimeMillis();
        // A single down event at 70% of the bar's width sets a star rating. No up event is sent.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 1, 0));
        waitForText(form.getWindow().getDecorView(), "Publish").performClick();
        waitUntil(form::isFinishing);
        // The new reviewer's user id is listed before the one existing entry.
        assertEquals(Arrays.asList(lee, "1"), server.gear.reviewers(3));

        // Resuming the main activity reloads the detail, so the new review and count appear.
        controller.pause().resume();
        waitForText(detail, "Sharp to the edges.");
        waitForText(detail, "2 Reviews");
        assertNotNull(withText(detail, "@leepark"));
    }

    @Test
    public void reviewWithoutStarsIsRefusedAndStaysOpen() {
        signIn("lee.park@example.com");
        MainActivity main = startMain(1);
        View detail = openHuntingGear(main, "Kestrel 10x42 Binoculars");
        waitForText(detail, "1 Reviews");

        GearReviewActivity form = writeReview(main, detail);
        ((EditText) form.findViewById(R.id.gear_review_text)).setText("No stars from me.");
        waitForText(form.getWindow().getDecorView(), "Publish").performClick();
        waitUntil(() -> "Failed to post review. Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The server still holds only its one earlier review.
        assertEquals(Arrays.asList("1"), server.gear.reviewers(3));
    }
}
