/*
 * Drives another user's profile against the test server and checks that follow and block change
 * both the numbers shown on screen and the lists on the server account. openProfile pushes a
 * ProfileFragment by user id and returns once the "@"-prefixed handle is shown, so callers read
 * loaded fields. blockOrUnblock reaches the block row through the toolbar's right icon and the
 * options sheet that icon opens, then confirms. The tests read DANA's account from the shared
 * server to see what the app sent.
 */
package com.obdatec.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.server.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Another user's profile, with follow and block, and the follower lists.
 */
public class ProfileFragmentTest extends MeTabTest {

    /** Opens a user's profile as the feed, a list or a notification does, once it has loaded. */
    private static ProfileFragment openProfile(MainActivity main, String userId, String username) {
        main.getNavController().pushFragment(ProfileFragment.newInstance(userId));
        ProfileFragment profile = shown(main, ProfileFragment.class);
        // Waiting for the handle means the caller sees the loaded profile and not empty fields.
        waitForText(profile.getView(), "@" + username);
        return profile;
    }

    /** Opens the profile's options sheet, taps its block row and confirms; returns the row's text. */
    private static String blockOrUnblock(ProfileFragment profile) {
        ((SMTToolbar) profile.getView().findViewById(R.id.profile_toolbar)).getRightIconButton().performClick();
        // The sheet is taken as the latest dialog, so no other dialog may open between the icon
        // click and this line.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View row = sheet.findViewById(R.id.block_user_text_view);
        // The row text is read before the click because the tests assert whether it offered Block
        // or Unblock.
        String text = ((TextView) row).getText().toString();
        row.performClick();
        // The row only opens a confirmation; the change reaches the server only after the positive
        // button.
        press(DialogInterface.BUTTON_POSITIVE);
        return text;
    }

    @Test
    public void followAndBlockAnotherUserWhoseNotificationsThenStayHidden() {
        Account dana = server.account(DANA);
        server.clearNotifications(DANA);
        // This one notification comes from LEE, whose id is 3. Unread then goes from 1 to 0 while
        // LEE is blocked and back to 1 after the unblock.
        server.notifyUser(DANA, 2, LEE, "leepark started following you.", null);
        MainActivity main = openMe();
        ProfileFragment lee = openProfile(main, "3", "leepark");
        View view = lee.getView();
        waitForText(view, "Waterfowl and upland birds.");
        // The follower count goes from 1 to 2 on screen at the moment of the tap, while the server
        // list is polled afterwards.
        assertEquals("1", text(view, R.id.number_of_followers_text_view));
        assertEquals("Follow", text(view, R.id.follow_button));

        view.findViewById(R.id.follow_button).performClick();
        assertEquals("Following", text(view, R.id.follow_button));
        assertEquals("2", text(view, R.id.number_of_followers_text_view));
        waitUntil(() -> dana.following.contains("3"));

        // Blocking also drops the follow, which the assertion after the wait checks.
        assertEquals("Block leepark?", blockOrUnblock(lee));
        waitUntil(() -> dana.blocked.contains("3"));
        assertFalse(dana.following.contains("3"));
        assertEquals(0, unread(DANA));

        // The profile is opened again so its sheet reflects the blocked state and offers Unblock.
        main.getNavController().popFragment();
        lee = openProfile(main, "3", "leepark");
        assertEquals("Unblock leepark?", blockOrUnblock(lee));
        waitUntil(() -> !dana.blocked.contains("3"));
        assertEquals(1, unread(DANA));
    }


    @Test
    public void followerListsToggleFollowingAndOpenAProfile() {
        Account dana = server.account(DANA);
        MainActivity main = openMe();
        main.findViewById(R.id.followers_layout).performClick();
        RecyclerView followers = shown(main, FollowersFragment.class).getView().findViewById(R.id.user_recycler_view);
        // Sam and 29 seed fans: showing the first page's last row loads the second page.
        row(followers, 0);
        // The wait for more than 28 items implies a 28-row first page. A total of 30 is Sam plus
        // the 29 fans, so the second page added exactly the two missing rows.
        row(followers, 27);
        waitUntil(() -> followers.getAdapter().getItemCount() > 28);
        assertEquals(30, followers.getAdapter().getItemCount());
        View sam = row(followers, 0);
        assertEquals("@samfishes", text(sam, R.id.username_text_view));
        assertEquals("Following", text(sam, R.id.follow_action_button));

        // Each tap flips the label at once and the server list follows. The second tap restores
        // the follow, so the account ends in its seed state.
        sam.findViewById(R.id.follow_action_button).performClick();
        assertEquals("Follow", text(sam, R.id.follow_action_button));
        waitUntil(() -> !dana.following.contains("2"));
        sam.findViewById(R.id.follow_action_button).performClick();
        waitUntil(() -> dana.following.contains("2"));

        main.getNavController().popFragment();
        // Waiting for the own handle makes sure MeProfileFragment is in front again before its
        // following_layout is clicked.
        waitForText(shown(main, MeProfileFragment.class).getView(), "@danareed");
        main.findViewById(R.id.following_layout).performClick();
        RecyclerView following = shown(main, FollowingFragment.class).getView().findViewById(R.id.user_recycler_view);
        // The click goes to the username view of the first row; the about text then proves that
        // ProfileFragment loaded that user.
        row(following, 0).findViewById(R.id.username_text_view).performClick();
        waitForText(shown(main, ProfileFragment.class).getView(), "Fly fishing every weekend.");
    }

    @Test
    public void optionsOfAProfileThatFailedToLoadOpenNothing() {
        MainActivity main = openMe();
        // Id 999 has no account on the test server, so the load ends in an "Error" toast.
        main.getNavController().pushFragment(ProfileFragment.newInstance("999"));
        ProfileFragment unknown = shown(main, ProfileFragment.class);
        waitUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is kept from before the tap; if the same object is still latest
        // afterwards, the icon opened no sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        ((SMTToolbar) unknown.getView().findViewById(R.id.profile_toolbar)).getRightIconButton().performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
