/*
 * Exercises the settings screen reached from the me tab: profile form edits, the avatar upload,
 * username and email checks, the unsaved-change warning, and the rows that launch password reset,
 * notification preferences, help and tutorials. Each test works as LEE and mostly asserts on LEE's
 * server account. The fields snapshot that account's text values, and restoreLee writes them back
 * after every test, together with units and image. Screens that settings launches are checked by
 * taking the next started intent and opening that activity from it.
 */
package com.obdatec.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.onboarding.TutorialsActivity;
import com.obdatec.app.onboarding.TutorialsTabsActivity;
import com.obdatec.app.profile.MeTabTest;
import com.obdatec.app.views.SMTTabLayout;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.server.Account;
import com.zendesk.sdk.support.SupportActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, opened from the me tab's toolbar: the profile form, password, notification
 * preferences, help and tutorials. The form's tests edit Lee, whose seed values are put back after.
 */
public class SettingsActivityTest extends MeTabTest {

    /**
     * JUnit builds a new instance for each test, so the snapshot is taken from the shared account
     * before every test.
     */
    private final Account lee = server.account(LEE);
    private final String[] leeSeed = {lee.email, lee.username, lee.fullName, lee.firstName, lee.lastName, lee.about, lee.url};

    @After
    public void restoreLee() {
        lee.email = leeSeed[0];
        lee.username = leeSeed[1];
        lee.fullName = leeSeed[2];
        lee.firstName = leeSeed[3];
        lee.lastName = leeSeed[4];
        lee.about = leeSeed[5];
        lee.url = leeSeed[6];
        // Units and image are reset to fixed values rather than snapshot ones; the tests rely on
        // LEE starting non-metric and with no image.
        lee.isMetric = false;
        lee.imageUrl = null;
    }

    /**
     * Only sets the text; checks that run on the keyboard action also need done.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void done(Activity activity, int id) {
        ((EditText) activity.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * The Save control is found by its text, not by an id.
     */
    private static void save(SettingsActivity settings) {
        withText(settings.getWindow().getDecorView(), "Save").performClick();
    }

    @Test
    public void editedProfileIsSavedAndShownOnMyProfile() {
        MainActivity main = openMe(LEE);
        SettingsActivity settings = openSettings(main);
        assertEquals("leepark", ((EditText) settings.findViewById(R.id.edit_username)).getText().toString());

        type(settings, R.id.edit_name, "Lee Park-Moss");
        type(settings, R.id.edit_username, "lee_marsh");
        // Ending the username field starts the availability check. The spinner hiding and no error
        // showing mean the new name was accepted.
        done(settings, R.id.edit_username);
        waitUntil(() -> settings.findViewById(R.id.settings_username_progress).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, settings.findViewById(R.id.settings_username_error).getVisibility());
        type(settings, R.id.edit_about, "Ducks, geese and pheasants.");
        type(settings, R.id.edit_url, "https://marsh.example");
        ((SMTTabLayout) settings.findViewById(R.id.measurement_tabs)).getTabAt(0).select();
        save(settings);

        // The account is read only after settings finishes, which these tests treat as a save that
        // went through.
        waitUntil(settings::isFinishing);
        assertEquals("lee_marsh", lee.username);
        assertEquals("Lee Park-Moss", lee.fullName);
        assertEquals("https://marsh.example", lee.url);
        assertTrue(lee.isMetric);

        // The result is handed back to main, whose current fragment must then show the new handle
        // and about text.
        returnResult(main, settings);
        waitForText(main.getNavController().getCurrentFrag().getView(), "@lee_marsh");
        waitForText(main.getNavController().getCurrentFrag().getView(), "Ducks, geese and pheasants.");
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheProfilePicture() throws Exception {
        MainActivity main = openMe(LEE);
        SettingsActivity settings = openSettings(main);
        File photo = new File(settings.getCacheDir(), "marsh.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×30 JPEG is enough to give the picker a real image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pickPhoto(settings, settings.findViewById(R.id.photo_image_view), photo);
        save(settings);

        waitUntil(settings::isFinishing);
        // The new image URL points at the local test server, and the URL itself is the failure
        // message.
        assertTrue(lee.imageUrl, lee.imageUrl.startsWith("http://127.0.0.1:"));

        // My profile loads the uploaded photo back in place of its placeholder.
        returnResult(main, settings);
        ImageView avatar = main.findViewById(R.id.avatar_image_view);
        // The wait ends once a decoded bitmap has replaced the placeholder.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void takenOrShortUsernameAndTakenEmailAreRefused() {
        SettingsActivity settings = openSettings(openMe(LEE));
        // The too-short error is asserted without any wait, unlike the server checks below.
        type(settings, R.id.edit_username, "lee");
        done(settings, R.id.edit_username);
        assertEquals(settings.getString(R.string.username_too_short), text(settings.getWindow().getDecorView(), R.id.settings_username_error));

        // samfishes is SAM's handle, so the error only shows after the server's reply.
        type(settings, R.id.edit_username, "samfishes");
        done(settings, R.id.edit_username);
        View usernameError = settings.findViewById(R.id.settings_username_error);
        waitUntil(() -> usernameError.getVisibility() == View.VISIBLE);
        assertEquals(settings.getString(R.string.username_unavailable), text(settings.getWindow().getDecorView(), R.id.settings_username_error));

        // SAM is another account's email; for this error only its visibility is checked.
        type(settings, R.id.edit_email, SAM);
        done(settings, R.id.edit_email);
        View emailError = settings.findViewById(R.id.settings_email_error);
        waitUntil(() -> emailError.getVisibility() == View.VISIBLE);

        // A save with these errors ends in an "Error" toast, leaves settings open and changes
        // neither the username nor the email.
        save(settings);
        waitUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
        assertEquals("leepark", lee.username);
        assertEquals(LEE, lee.email);
    }

    @Test
    public void changingOnlyTheUnitsSavesThem() {
        // With a URL already set, selecting the metric tab is the only change, so this shows that
        // units alone get saved.
        lee.url = "https://marsh.example";
        SettingsActivity settings = openSettings(openMe(LEE));
        ((SMTTabLayout) settings.findViewById(R.id.measurement_tabs)).getTabAt(0).select();
        save(settings);
        waitUntil(settings::isFinishing);
        waitUntil(() -> lee.isMetric);
    }

    @Test
    public void aUrlTypedWhereThereWasNoneIsAnUnsavedChange() {
        SettingsActivity settings = openSettings(openMe(LEE));
        // Any typed URL differs from an empty seed URL, so back shows the Unsaved Changes dialog
        // instead of finishing.
        type(settings, R.id.edit_url, "https://marsh.example");
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Unsaved Changes");
    }

    @Test
    public void changePasswordSendsTheResetEmailAndSaysSo() {
        SettingsActivity settings = openSettings(openMe(LEE));
        settings.findViewById(R.id.change_password_container).performClick();
        // The reset screen names the address the email went to; the server's token is polled
        // because it arrives later.
        PasswordResetSentActivity sent = open(PasswordResetSentActivity.class, nextStarted(settings));
        assertEquals(sent.getString(R.string.password_reset_email_sent, LEE), text(sent.getWindow().getDecorView(), R.id.password_sent_text));
        waitUntil(() -> server.resetToken(LEE) != null);
    }

    @Test
    public void notificationPreferencesAreSavedOnEachSwitch() {
        SettingsActivity settings = openSettings(openMe(LEE));
        settings.findViewById(R.id.notification_settings_layout).performClick();
        Intent intent = nextStarted(settings);
        NotificationSettingsActivity prefs = open(NotificationSettingsActivity.class, intent);
        // The preference row sits two parents above its "Log Likes" label; searching inside it
        // keeps other rows' switches from matching.
        View likes = (View) waitForText(prefs.getWindow().getDecorView(), "Log Likes").getParent().getParent();
        CompoundButton push = likes.findViewById(R.id.notification_setting_push_switch);
        assertTrue(push.isChecked());
        // This preference is push-only, so its email switch is hidden.
        assertEquals(View.GONE, likes.findViewById(R.id.notification_setting_email_switch).getVisibility());

        push.performClick();
        // A second activity built from the same intent loads the preference again, so an unchecked
        // switch there shows the tap was saved.
        NotificationSettingsActivity again = open(NotificationSettingsActivity.class, intent);
        View reloaded = (View) waitForText(again.getWindow().getDecorView(), "Log Likes").getParent().getParent();
        CompoundButton pushAgain = reloaded.findViewById(R.id.notification_setting_push_switch);
        waitUntil(() -> !pushAgain.isChecked());
        // Switching back restores the preference for later tests.
        pushAgain.performClick();
    }

    @Test
    public void helpOpensSupportAsTheUser() {
        SettingsActivity settings = openSettings(openMe(LEE));
        settings.findViewById(R.id.help_layout).performClick();
        SupportActivity support = open(SupportActivity.class, nextStarted(settings));
        ViewGroup content = support.findViewById(android.R.id.content);
        // The first text of the support screen's first child holds the contact block with LEE's
        // full name and email.
        String shown = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("Contact: Lee Park\n" + LEE));
    }

    @Test
    public void tutorialsPageThroughATabsCards() {
        SettingsActivity settings = openSettings(openMe(LEE));
        settings.findViewById(R.id.tutorials_layout).performClick();
        TutorialsTabsActivity tabs = open(TutorialsTabsActivity.class, nextStarted(settings));
        tabs.findViewById(R.id.map_layout).performClick();
        Intent intent = nextStarted(tabs);
        assertEquals("map", intent.getStringExtra(SMTActivity.TAB_SOURCE));
        TutorialsActivity tutorials = open(TutorialsActivity.class, intent);
        View root = tutorials.getWindow().getDecorView();
        ViewPager pager = tutorials.findViewById(R.id.tutorials_pager);
        waitUntil(() -> pager.getAdapter() != null);
        // The count comes from the adapter, so the loop fits any number of cards. With 4 cards it
        // checks 1/4, 2/4 and 3/4, tapping Next each time, then 4/4.
        int cards = pager.getAdapter().getCount();
        for (int card = 1; card < cards; card++) {
            assertEquals(card + "/" + cards, text(root, R.id.tutorials_page_text));
            withText(root, "Next").performClick();
        }
        assertEquals(cards + "/" + cards, text(root, R.id.tutorials_page_text));
        // On the last card the next button finishes the activity instead of paging.
        tutorials.findViewById(R.id.tutorials_next_button).performClick();
        assertTrue(tutorials.isFinishing());
    }
}
