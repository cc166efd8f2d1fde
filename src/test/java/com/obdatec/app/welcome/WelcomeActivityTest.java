/*
 * Drives the welcome screen under Robolectric by typing into each step's fields and pressing its
 * next button, then checks the account the AppTest server stores and the signed-in state kept
 * through UserDefaultsController and ObdaTecApplication. An email sign-up goes through step types
 * 1 to 4: email, password, username, then name and photo. A taken email turns step 2 into a log-in
 * instead. Facebook starts from an account set with FacebookSdk.setAccount and lands on step 3
 * when that account has no username yet. Several tests destroy the activity while a request may
 * still be pending, then sign in again through a fresh launch that must still reach MainActivity.
 */
package com.obdatec.app.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.server.Account;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The welcome flow: sign-up and sign-in with email or Facebook, and asking for a password reset.
 */
public class WelcomeActivityTest extends WelcomeTest {

    /**
     * Runs after each test so that a Facebook account set by one test cannot sign in a later
     * launch(true); passing nulls resets it.
     */
    @After
    public void noFacebookAccount() {
        FacebookSdk.setAccount(null, null, null);
    }

    @Test
    public void signUpWithEmailCreatesTheAccountAndOpensMain() throws Exception {
        // Each enter call waits until the fragment of the given step type is resumed, so the steps
        // here go 1 to 2 to 3 to 4.
        launch(false);
        enter(R.id.input_value, "new.hunter@example.com", 2);
        enter(R.id.password_edit_text, "tallpines8", 3);
        enter(R.id.input_value, "newhunter", 4);
        // Copies a bundled raw image into the cache dir so the photo picker gets a real file;
        // try-with-resources closes both streams before the pick.
        File photo = new File(welcome.getCacheDir(), "me.png");
        try (InputStream in = welcome.getResources().openRawResource(R.raw.welcome_social_hunting);
             OutputStream out = new FileOutputStream(photo)) {
            in.transferTo(out);
        }
        pickPhoto(welcome, view(R.id.photo_image_view), photo);
        type(R.id.input_value, "Jo Marsh");
        next().performClick();

        // The name and image URL are polled with waitUntil, since they may reach the server only
        // after MainActivity has started.
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        Account account = server.account("new.hunter@example.com");
        waitUntil(() -> "Jo Marsh".equals(account.fullName) && account.imageUrl != null);
        assertTrue(account.checkPassword("tallpines8"));
        assertEquals("newhunter", account.username);
        // The user id kept on the device must be the id the server gave the new account.
        assertEquals(account.id, UserDefaultsController.getUserId());
        assertTrue(ObdaTecApplication.isUserSignedIn());
        assertEquals("newhunter", UserDefaultsController.getCurrentUser().getUsername());
    }

    @Test
    public void signInWithEmailOpensMain() {
        // The expected id "1" and username "danareed" below are those the server already holds for
        // this email.
        Intent next = signInWithEmail("dana.reed@example.com", "trailhead42");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ObdaTecApplication.isUserSignedIn());
        assertEquals("1", UserDefaultsController.getUserId());
        assertEquals("danareed", UserDefaultsController.getCurrentUser().getUsername());
    }

    @Test
    public void facebookSignInOfAnAccountWithAUsernameOpensMain() {
        // With the SDK account set before launch(true), the Facebook button signs in without any
        // typing. This email already has a username, so no step 3 is shown and main opens
        // directly.
        FacebookSdk.setAccount("fb-1001", "Dana Reed", "dana.reed@example.com");
        launch(true);
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // The server must hold the same token the SDK reports as the current one.
        assertEquals(AccessToken.getCurrentAccessToken().getToken(), server.account("dana.reed@example.com").facebookToken);
        assertEquals("1", UserDefaultsController.getUserId());
        assertTrue(ObdaTecApplication.isUserSignedIn());
    }

    @Test
    public void forgotPasswordRecordsAResetAndItsScreenOpensTheEmailApp() {
        launch(false);
        enter(R.id.input_value, "sam.ortiz@example.com", 2);
        // On the email step the subtitle acts as the forgot-password link, asking for a reset for
        // the email just typed.
        view(R.id.input_subtitle).performClick();
        waitUntil(() -> step() instanceof PasswordResetSentFragment && step().isResumed());
        assertTrue(((TextView) view(R.id.password_sent_text)).getText().toString().contains("sam.ortiz@example.com"));
        assertTrue(server.resetToken("sam.ortiz@example.com") != null);

        view(R.id.open_email_button).performClick();
        Intent email = shadowOf(welcome).getNextStartedActivity();
        // The email app is reached through a selector intent carrying CATEGORY_APP_EMAIL, so the
        // category is checked on the selector.
        assertTrue(email.getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));
    }

    @Test
    public void aNewEmailMustBeValidAndItsPasswordLongEnough() {
        launch(false);
        type(R.id.input_value, "dana.example.com");
        // With no @ at all, the button's check fails and next stays disabled.
        assertFalse(next().isEnabled());
        // The button's loose check lets "a@b." through; the keyboard's full check does not.
        type(R.id.input_value, "a@b.");
        assertTrue(next().isEnabled());
        ((EditText) view(R.id.input_value)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(View.INVISIBLE, view(R.id.input_progress_bar).getVisibility());

        // Through the button it reaches the server, which refuses it at sign-up.
        next().performClick();
        // The server's refusal comes only after the password is sent, so the flow still reaches
        // step 2.
        waitForStep(2);
        type(R.id.password_edit_text, "abc");
        // Three characters are too few: next is disabled and the too-short message is shown.
        assertFalse(next().isEnabled());
        showsError(welcome.getString(R.string.password_too_short));
        type(R.id.password_edit_text, "tallpines8");
        next().performClick();
        showsError("Error signing you in. Try again");
        // Nothing is created for the refused email, and no user is signed in.
        assertNull(server.account("a@b."));
        assertFalse(ObdaTecApplication.isUserSignedIn());
    }

    @Test
    public void theEmailFieldAsksTheKeyboardForAnEmailAddress() {
        launch(false);
        EditorInfo info = new EditorInfo();
        view(R.id.input_value).onCreateInputConnection(info);
        // Masking keeps only the class and variation bits, so any other flags the field sets do
        // not affect the comparison.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                info.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION));
    }

    @Test
    public void theShownPasswordAndTheNameAreTypedAsText() {
        launch(false);
        enter(R.id.input_value, "ash.cole@example.com", 2);
        // Pressing the show-password button changes the field's input type; only its class bits
        // are compared, through inputClass.
        view(R.id.password_button).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, inputClass(R.id.password_edit_text));
        enter(R.id.password_edit_text, "tallpines8", 3);
        enter(R.id.input_value, "ashcole", 4);
        assertEquals(InputType.TYPE_CLASS_TEXT, inputClass(R.id.input_value));
    }

    /**
     * Lets the view fill an EditorInfo as a keyboard would, and keeps only the class bits, such as
     * TYPE_CLASS_TEXT.
     */
    private int inputClass(int fieldId) {
        EditorInfo info = new EditorInfo();
        view(fieldId).onCreateInputConnection(info);
        return info.inputType & InputType.TYPE_MASK_CLASS;
    }

    @Test
    public void leavingThePasswordResetBeforeItsAnswerLetsTheUserSignInLater() {
        launch(false);
        enter(R.id.input_value, "sam.ortiz@example.com", 2);
        view(R.id.input_subtitle).performClick();
        // Tears the screen down while the reset request may still be running; the fresh launch
        // that follows must still reach main.
        welcomeController.pause().stop().destroy();

        Intent next = signInWithEmail("dana.reed@example.com", "trailhead42");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheEmailStepBeforeItsAnswerLetsTheUserSignInLater() {
        launch(false);
        type(R.id.input_value, "new.hunter@example.com");
        next().performClick();
        // The user leaves the app before the answer comes, and the screen is destroyed.
        welcomeController.pause().stop().destroy();

        // signInWithEmail calls launch again, which replaces welcome and welcomeController, so
        // this sign-in runs on a new screen.
        Intent next = signInWithEmail("dana.reed@example.com", "trailhead42");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheUsernameStepBeforeItsAnswerLetsTheUserSignInAgain() {
        FacebookSdk.setAccount("fb-3003", "Kit Lane", "kit.lane@example.com");
        launch(true);
        // A new Facebook user without a username lands on step 3.
        waitForStep(3);
        type(R.id.input_value, "kitlane");
        next().performClick();
        // Back signs out to a new welcome screen, which clears the task and so destroys this one.
        view(R.id.back_button).performClick();
        welcomeController.pause().stop().destroy();
        // The back button started a fresh WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        Intent next = signInWithEmail("dana.reed@example.com", "trailhead42");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignUpTheServerRefusesStopsLoadingSoTheUserCanTryAgain() {
        launch(false);
        // "a@b." passes the button's check and reaches step 2, where the server then refuses the
        // sign-up.
        enter(R.id.input_value, "a@b.", 2);
        type(R.id.password_edit_text, "tallpines8");
        next().performClick();
        showsError("Error signing you in. Try again");
        // After the refusal the spinner is hidden and the show-password button is back, so the
        // user can send again.
        assertEquals(View.INVISIBLE, view(R.id.input_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.password_button).getVisibility());
    }

    @Test
    public void aTakenEmailLeadsToSignInWhereAWrongPasswordIsRefused() {
        launch(false);
        enter(R.id.input_value, "dana.reed@example.com", 2);
        // A known email turns the next button into log in.
        assertEquals(welcome.getString(R.string.welcome_log_in), ((TextView) next()).getText().toString());
        type(R.id.password_edit_text, "abc");
        // On log-in a short password still disables the button, but unlike sign-up the too-short
        // message is not shown.
        assertFalse(next().isEnabled());
        assertFalse(welcome.getString(R.string.password_too_short)
                .contentEquals(((TextView) view(R.id.input_explanation_error)).getText()));

        type(R.id.password_edit_text, "wrongpass1");
        next().performClick();
        // A wrong password shows its own message and leaves the user signed out.
        showsError(welcome.getString(R.string.wrong_password));
        assertFalse(ObdaTecApplication.isUserSignedIn());
    }

    @Test
    public void aNewFacebookUserIsCreatedAndMustPickAFreeUsername() {
        FacebookSdk.setAccount("fb-2002", "River Jones", "river.jones@example.com");
        launch(true);
        waitForStep(3);
        // The progress string is filled with 2 and 3 at the username step, and with 3 and 3 once
        // the username is saved.
        assertEquals(welcome.getString(R.string.welcome_progress, 2, 3), ((TextView) view(R.id.progress_text)).getText().toString());
        Account account = server.account("river.jones@example.com");
        assertEquals(AccessToken.getCurrentAccessToken().getToken(), account.facebookToken);
        // The Facebook account is created without a password.
        assertFalse(account.hasPassword());

        type(R.id.input_value, "riv");
        // Three characters are too few for next to be enabled.
        assertFalse(next().isEnabled());
        type(R.id.input_value, "danareed");
        next().performClick();
        // A username the server already holds is refused, and the account keeps no username.
        showsError(welcome.getString(R.string.username_unavailable));
        assertNull(account.username);

        enter(R.id.input_value, "riverjones", 4);
        assertEquals("riverjones", account.username);
        assertEquals(welcome.getString(R.string.welcome_progress, 3, 3), ((TextView) view(R.id.progress_text)).getText().toString());
    }
}
