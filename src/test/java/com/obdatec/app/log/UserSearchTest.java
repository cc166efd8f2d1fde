/*
 * Opens user search from the logs tab, types a name, then follows and unfollows the matching
 * result. It checks the server's following set and notifications, and that the bottom navigation
 * hides and returns.
 */
package com.obdatec.app.log;

import static com.obdatec.app.log.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.search.user.UserSearchFragment;
import com.obdatec.server.Account;

import org.junit.Test;

import java.util.List;

/**
 * Finding people from the logs tab's search and following or unfollowing them.
 */
public class UserSearchTest extends AppTest {

    /**
     * Depth-first search for the first EditText in a view tree, returning null if there is none;
     * the search field is reached this way through the toolbar rather than by its own id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void findAHunterThenFollowAndUnfollow() {
        signIn("lee.park@example.com");
        MainActivity main = startMain(0);
        Screens.dismissDialogs();
        main.getNavController().getCurrentFrag().getView().findViewById(R.id.action_user_search).performClick();
        View search = shown(main, UserSearchFragment.class).getView();
        // The bottom navigation is hidden while the search screen is up.
        assertEquals(View.INVISIBLE, main.getBottomNavigationView().getVisibility());

        editText(search.findViewById(R.id.toolbar)).setText("sam");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // Results arrive asynchronously after the text is set, so the test waits for rows and for
        // the matching handle.
        waitUntil(() -> results.getAdapter().getItemCount() > 0 && find(results, "@samfishes") >= 0);
        View sam = row(results, find(results, "@samfishes"));
        Account lee = server.account("lee.park@example.com");

        sam.findViewById(R.id.follow_action_button).performClick();
        // The follow request is asynchronous, so the server's following set is polled until it
        // holds "2".
        waitUntil(() -> lee.following.contains("2"));
        List<String> told = server.logs.notifications("sam.ortiz@example.com");
        // Only the latest notification for the followed account is checked, since earlier entries
        // may already be in that list.
        assertTrue(told.get(told.size() - 1).contains("@leepark started following you"));

        // The same button toggles, so a second tap unfollows.
        sam.findViewById(R.id.follow_action_button).performClick();
        waitUntil(() -> !lee.following.contains("2"));

        // Going back leaves search and brings the bottom navigation back.
        main.onBackPressed();
        waitUntil(() -> main.getBottomNavigationView().getVisibility() == View.VISIBLE);
    }
}
