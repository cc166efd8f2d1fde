package com.obdatec.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.welcome.WelcomeActivity;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.server.Account;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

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
        MainActivity main = startMain(4);
        shadowOf(main).clickMenuItem(R.id.action_open_settings);
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        ObdaTecApplication.realmController.setForecastLocation(new LocationModel());

        settings.findViewById(R.id.sign_out_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        signedOutToWelcome();
        // The server ended the session, dropping the device's push token with it.
        waitUntil(() -> !dana.notificationTokens.contains("push-dana"));
    }

    @Test
    public void anUnknownSessionSignsTheUserOut() {
        signIn("sam.ortiz@example.com");
        UserDefaultsController.setUserCredentials(ObdaTecApplication.getInstance(), null, "2", "expired-session");
        ObdaTecApplication.realmController.setForecastLocation(new LocationModel());
        startMain(4);
        signedOutToWelcome();
    }
}
