/*
 * Covers both ways a user gets signed out: the sign-out action in Settings, and a session the
 * server does not know. signedOutToWelcome is the shared end check. It waits for the next activity
 * started on the application, expects the welcome screen, and requires that the signed-in flag,
 * the cached user and the forecast location are all gone. Each test sets a forecast location first
 * so its removal can be seen, and the push token is cleared after every test.
 */
package com.obdatec.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obdatec.app.AppTest;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.welcome.WelcomeActivity;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.server.Account;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

/**
 * Signing out: from Settings, and forced when the server no longer knows the session.
 */
public class SignOutTest extends AppTest {

    @After
    public void noPushToken() {
        FirebaseInstanceId.setToken(null);
    }

    /** Waits for the welcome screen and checks that nothing of the user is kept. */
    private static void signedOutToWelcome() {
        // Activities are read from the application's shadow, because main may finish before the
        // welcome screen is started.
        ShadowApplication app = shadowOf(ObdaTecApplication.getInstance());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ObdaTecApplication.isUserSignedIn());
        assertNull(UserDefaultsController.getCurrentUser());
        assertNull(ObdaTecApplication.realmController.getForecastLocation());
    }

    @Test
    public void signOutFromSettingsClearsTheUserAndShowsWelcome() {
        signIn("dana.reed@example.com");
        FirebaseInstanceId.setToken("push-dana");
        Account dana = server.account("dana.reed@example.com");
        dana.notificationTokens.add("push-dana");
        SettingsActivity settings = openSettings(startMain(4));
        // The location is set after settings opens, so it exists at the moment of sign-out.
        ObdaTecApplication.realmController.setForecastLocation(new LocationModel());

        settings.findViewById(R.id.sign_out_view).performClick();
        // The sign-out row asks for confirmation; only the positive button goes on.
        press(DialogInterface.BUTTON_POSITIVE);
        signedOutToWelcome();
        // The server ended the session, dropping the device's push token with it.
        waitUntil(() -> !dana.notificationTokens.contains("push-dana"));
    }

    @Test
    public void anUnknownSessionSignsTheUserOut() {
        signIn("sam.ortiz@example.com");
        // The stored session is replaced by one the server does not know, so starting main must
        // end in the forced sign-out.
        UserDefaultsController.setUserCredentials(ObdaTecApplication.getInstance(), null, "2", "expired-session");
        ObdaTecApplication.realmController.setForecastLocation(new LocationModel());
        startMain(4);
        signedOutToWelcome();
    }
}
