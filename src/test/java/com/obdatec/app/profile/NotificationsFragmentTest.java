/*
 * Checks the notifications list opened from the me tab's bell, using notifications seeded on the
 * server. Rows are newest first, and opening the list marks them read on the server. Tapping a
 * follow row's image toggles following its sender. The username text opens a profile or a log. The
 * list loads in pages of fifty.
 */
package com.obdatec.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.server.Account;
import com.obdatec.server.LogHandler;

import org.junit.Test;

/**
 * The notifications list opened from the me tab's bell: paging, read marks, and what each type opens.
 */
public class NotificationsFragmentTest extends MeTabTest {

    private static RecyclerView openNotifications(MainActivity main) {
        ((View) main.findViewById(R.id.notification_icon).getParent()).performClick();
        NotificationsFragment notifications = shown(main, NotificationsFragment.class);
        return notifications.getView().findViewById(R.id.notifications_recycler_view);
    }


    @Test
    public void notificationsAreMarkedReadAndOpenWhatTheyName() {
        // Keeps the live account, so follow changes can be polled on its following list.
        Account dana = server.account(DANA);
        LogHandler.Log log = server.logs.addLog(DANA, "Tracks along the creek after the rain.");
        server.clearNotifications(DANA);
        server.notifyUser(DANA, 2, LEE, "leepark started following you.", null);
        server.notifyUser(DANA, 3, SAM, "samfishes liked your log.", log.id);
        MainActivity main = openMe();
        RecyclerView list = openNotifications(main);

        // Newest first: the like, created last, is row 0.
        View like = row(list, 0);
        View follow = row(list, 1);
        assertEquals("samfishes liked your log.", text(like, R.id.notifications_username_text_view));
        assertEquals("leepark started following you.", text(follow, R.id.notifications_username_text_view));
        waitUntil(() -> unread(DANA) == 0);

        // The image on a follow row toggles following the sender, user "3". The second click
        // undoes the first.
        follow.findViewById(R.id.notification_image_view).performClick();
        waitUntil(() -> dana.following.contains("3"));
        follow.findViewById(R.id.notification_image_view).performClick();
        waitUntil(() -> !dana.following.contains("3"));

        follow.findViewById(R.id.notifications_username_text_view).performClick();
        waitForText(shown(main, ProfileFragment.class).getView(), "@leepark");
        main.getNavController().popFragment();

        // Popping the profile rebuilds the notifications view, so the list is looked up again.
        list = shown(main, NotificationsFragment.class).getView().findViewById(R.id.notifications_recycler_view);
        row(list, 0).findViewById(R.id.notifications_username_text_view).performClick();
        waitForText(shown(main, LogSectionFragment.class).getView(), "@danareed " + log.notes);
    }

    @Test
    public void aCommentsTextShowsAsTyped() {
        LogHandler.Log log = server.logs.addLog(DANA, "Tracks along the creek after the rain.");
        server.clearNotifications(DANA);
        server.notifyUser(DANA, 4, SAM, "@samfishes commented on your log: use <bait> & wait", log.id);
        RecyclerView list = openNotifications(openMe());
        // The <, > and & must appear as typed, not read as markup.
        assertEquals("@samfishes commented on your log: use <bait> & wait",
                text(row(list, 0), R.id.notifications_username_text_view));
    }

    @Test
    public void theListLoadsFiftyThenTheNextPageNearItsEnd() {
        server.clearNotifications(DANA);
        // Sixty notifications with the newest last, so the first page of fifty starts at "notice
        // 60".
        for (int i = 1; i <= 60; i++) {
            server.notifyUser(DANA, 2, SAM, "notice " + i, null);
        }
        RecyclerView list = openNotifications(openMe());
        assertEquals("notice 60", text(row(list, 0), R.id.notifications_username_text_view));
        assertEquals(50, list.getAdapter().getItemCount());

        list.scrollToPosition(25);
        // Scrolling to the middle of the first page is already enough to load the remaining ten.
        waitUntil(() -> list.getAdapter().getItemCount() == 60);
        list.scrollToPosition(59);
        assertEquals("notice 1", text(row(list, 59), R.id.notifications_username_text_view));
        // By now some notifications have been marked read, but not all of them.
        waitUntil(() -> unread(DANA) < 60);
        assertTrue(unread(DANA) > 0);
    }
}
