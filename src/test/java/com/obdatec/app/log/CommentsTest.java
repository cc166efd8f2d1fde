/*
 * Opens a log's comments from its row in the global feed and checks each action against the fake
 * server's records. Those records cover posted comments, notifications to the log's owner and to
 * mentioned users, deletion flags and reports. Logs and comments are added to the server before
 * the feed is opened so the first load shows them. Dialog steps are answered by pressing buttons
 * on the dialog that is showing.
 */
package com.obdatec.app.log;

import static com.obdatec.app.log.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.log.comment.CommentsFragment;
import com.obdatec.server.LogHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A log's comments, opened from its feed row: read, write, delete mine, report someone else's.
 */
public class CommentsTest extends AppTest {

    /** Opens the comments of the log with this text from Dana's global feed. */
    private static CommentsFragment openComments(String text) {
        signIn("dana.reed@example.com");
        MainActivity main = startMain(0);
        // Startup dialogs are dismissed before the feed row is tapped.
        Screens.dismissDialogs();
        RecyclerView feed = Screens.feed(main, 0);
        row(feed, find(feed, text)).findViewById(R.id.comment_layout).performClick();
        return shown(main, CommentsFragment.class);
    }

    private static RecyclerView comments(CommentsFragment screen) {
        return screen.getView().findViewById(R.id.comment_recycler_view);
    }

    @Test
    public void readWriteDeleteAndReportComments() {
        // Added before the feed is opened, so the first load includes the log and the other user's
        // comment.
        LogHandler.Log log = server.logs.addLog("sam.ortiz@example.com", "Comment test: first elk of the year.");
        LogHandler.Comment lees = server.logs.addComment(log, "lee.park@example.com", "Where was this?");
        CommentsFragment screen = openComments("Comment test: first elk of the year.");
        RecyclerView list = comments(screen);
        waitUntil(() -> find(list, "Where was this?") >= 0);

        ((EditText) screen.getView().findViewById(R.id.new_comment)).setText("Congrats! @leepark it was the north unit.");
        screen.getView().findViewById(R.id.send_comment).performClick();
        waitUntil(() -> find(list, "Congrats! @leepark it was the north unit.") >= 0);
        List<LogHandler.Comment> stored = server.logs.comments(log);
        // The new comment is the last one stored, and its author is the signed-in user, whose id
        // is "1".
        LogHandler.Comment mine = stored.get(stored.size() - 1);
        assertEquals("1", mine.userId);
        List<String> toSam = server.logs.notifications("sam.ortiz@example.com");
        // One comment triggers two notifications: commenting tells the log's owner, and the @
        // mention tells the mentioned user. Each is the newest in its list.
        assertTrue(toSam.get(toSam.size() - 1).contains("@danareed commented on your log"));
        List<String> toLee = server.logs.notifications("lee.park@example.com");
        assertTrue(toLee.get(toLee.size() - 1).contains("@danareed mentioned you in a comment"));

        // Tapping the signed-in user's own comment leads through two positive presses to its
        // deletion.
        row(list, find(list, "Congrats! @leepark")).findViewById(R.id.comment_body_text).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // The server marks the comment deleted; the test waits on that flag, then checks the row
        // has left the list.
        waitUntil(() -> mine.deleted);
        assertEquals(-1, find(list, "Congrats! @leepark"));

        // Another user's comment offers Report instead. Reporting adds the signed-in id to
        // flaggedBy and hides the comment from this list.
        row(list, find(list, "Where was this?")).findViewById(R.id.comment_body_text).performClick();
        assertTrue(Screens.dialogTexts().contains("Report"));
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> lees.flaggedBy.contains("1"));
        assertEquals(-1, find(list, "Where was this?"));
    }

    @Test
    public void aBlankCommentIsRefused() {
        LogHandler.Log log = server.logs.addLog("sam.ortiz@example.com", "Blank comment test: fog on the lake.");
        CommentsFragment screen = openComments("Blank comment test: fog on the lake.");

        ((EditText) screen.getView().findViewById(R.id.new_comment)).setText("   ");
        // Whitespace-only text is refused: a failure toast shows and the server stores no comment.
        screen.getView().findViewById(R.id.send_comment).performClick();
        waitUntil(() -> "Failed to post comment".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.logs.comments(log).isEmpty());
    }
}
