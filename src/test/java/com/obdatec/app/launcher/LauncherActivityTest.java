/*
 * Runs the launcher activity and checks where it sends the user by reading back the intent it
 * starts. Signed-out and signed-in runs differ only by a prior signIn call, and a VIEW intent
 * carries a link through to the reset screen. The fake server's update setting decides whether an
 * update card appears before routing. It is cleared after every test so it cannot affect the next
 * one.
 */
package com.obdatec.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.welcome.WelcomeActivity;
import com.obdatec.app.welcome.reset.ResetPasswordActivity;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher checks for an update, then routes to the welcome, main or reset screen.
 */
public class LauncherActivityTest extends AppTest {

    @After
    public void noUpdate() {
        server.setUpdate(null, null);
    }

    /**
     * A null intent builds the launcher with no data, as a plain start does; otherwise the given
     * intent is delivered. setup() runs the activity through create, start and resume.
     */
    private static LauncherActivity launch(Intent intent) {
        ActivityController<LauncherActivity> controller = intent == null
                ? Robolectric.buildActivity(LauncherActivity.class)
                : Robolectric.buildActivity(LauncherActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void signedOutUserLandsOnWelcome() {
        Intent next = nextStarted(launch(null));
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInUserLandsOnMainOnTheTabLastUsed() {
        signIn("dana.reed@example.com");
        // The stored last tab index is 4, which the test expects to select the Me tab and its
        // profile fragment.
        UserDefaultsController.setLastBottomBarIndex(4);
        LauncherActivity launcher = launch(null);
        Intent next = nextStarted(launcher);
        // The launcher must finish once it has routed.
        assertTrue(launcher.isFinishing());

        MainActivity main = open(MainActivity.class, next);
        // The fragment resumes after the activity starts, so the test waits for that before
        // reading the selected tab.
        waitUntil(() -> main.getNavController().getCurrentFrag().isResumed());
        assertEquals(R.id.bb_menu_me, main.getBottomNavigationView().getSelectedItemId());
        assertTrue(main.getNavController().getCurrentFrag() instanceof MeProfileFragment);
    }

    @Test
    public void passwordResetLinkOpensTheResetScreen() {
        String link = "https://share.example/password/reset/abc123";
        Intent next = nextStarted(launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The whole link is forwarded unchanged under DEEP_LINK_EXTRA.
        assertEquals(link, next.getStringExtra(LauncherActivity.DEEP_LINK_EXTRA));
    }

    @Test
    public void requiredUpdateShowsNoLaterAndItsButtonOpensTheStore() {
        server.setUpdate(true, "market://details?id=com.obdatec.app");
        LauncherActivity launcher = launch(null);
        View card = launcher.findViewById(R.id.update_modal);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        // A required update hides the later text, so the card cannot be skipped.
        assertEquals(View.GONE, launcher.findViewById(R.id.update_later_text).getVisibility());

        launcher.findViewById(R.id.update_modal_button).performClick();
        Intent next = nextStarted(launcher);
        // The button opens the store link as a plain VIEW intent with that data.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.obdatec.app", next.getDataString());
    }

    @Test
    public void optionalUpdateLaterGoesOnToTheNextScreen() {
        server.setUpdate(false, "market://details?id=com.obdatec.app");
        LauncherActivity launcher = launch(null);
        View later = launcher.findViewById(R.id.update_later_text);
        waitUntil(() -> later.getVisibility() == View.VISIBLE);

        // With an optional update, tapping later continues the normal route; for a signed-out user
        // that is the welcome screen.
        later.performClick();
        Intent next = nextStarted(launcher);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
