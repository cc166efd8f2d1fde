/*
 * Tests the password reset link from request to sign-in. A reset request made through
 * PasswordResetRequestService makes the test server issue a token. A link carrying that token is
 * opened as a VIEW intent on LauncherActivity, and the activity the launcher starts is opened as
 * the ResetPasswordActivity under test. A valid token shows the account's email, accepts a new
 * password and returns to the welcome screen, where email sign-in with that password reaches
 * MainActivity. An unknown token hides the input and sends the user back to sign-in.
 */
package com.obdatec.app.welcome.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.api.predeprecation.PasswordResetRequestService;
import com.obdatec.app.launcher.LauncherActivity;
import com.obdatec.app.welcome.WelcomeActivity;
import com.obdatec.app.welcome.WelcomeTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Resetting the password from the emailed link.
 */
public class ResetPasswordActivityTest extends WelcomeTest {

    /**
     * The launcher receives the link first and decides what to start; open then builds that
     * started intent into the reset activity.
     */
    private static ResetPasswordActivity open(String link) {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        return open(ResetPasswordActivity.class, nextStarted(launcher));
    }

    @Test
    public void theEmailedLinkSetsANewPasswordThatSignsIn() {
        // The reset the user asked for in the app; the server emails its link.
        boolean[] sent = {false};
        new PasswordResetRequestService(new APIService(), new PasswordResetRequestService.ServiceCallback() {
            @Override
            public void passwordResetRequestSuccess() {
                // A one-element array lets the anonymous callback set a flag that the waitUntil
                // lambda can read, since captured locals must be effectively final.
                sent[0] = true;
            }

            @Override
            public void passwordResetRequestError(Throwable e) {
            }
        }).resetPasswordRequest("lee.park@example.com");
        waitUntil(() -> sent[0]);
        // The token exists on the server only after the request succeeds, so the link is built
        // after the wait.
        String link = "https://share.example/password/reset/" + server.resetToken("lee.park@example.com");

        ResetPasswordActivity reset = open(link);
        TextView email = reset.findViewById(R.id.reset_password_email_text);
        // The email arrives asynchronously once the token is checked, so the test waits for it
        // instead of reading it at once.
        waitUntil(() -> email.getText().toString().contains("lee.park@example.com"));
        ((EditText) reset.findViewById(R.id.reset_password_edit_text)).setText("newmarsh77");
        reset.findViewById(R.id.reset_password_submit_button).performClick();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        // The server's account confirms the new password was stored, apart from what the app
        // shows.
        assertTrue(server.account("lee.park@example.com").checkPassword("newmarsh77"));

        Intent next = signInWithEmail("lee.park@example.com", "newmarsh77");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aBadTokenShowsTheInvalidLinkErrorAndLeadsBackToSignIn() {
        ResetPasswordActivity reset = open("https://share.example/password/reset/notatoken");
        TextView message = reset.findViewById(R.id.reset_password_message_text);
        waitUntil(() -> reset.getString(R.string.reset_password_link_invalid).contentEquals(message.getText()));
        // A token that is not valid hides the whole input container, so only the message and the
        // button are left.
        assertEquals(View.GONE, reset.findViewById(R.id.reset_password_input_container).getVisibility());

        // With the input hidden, the submit button leads to the welcome screen instead of sending
        // a password.
        reset.findViewById(R.id.reset_password_submit_button).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }
}
