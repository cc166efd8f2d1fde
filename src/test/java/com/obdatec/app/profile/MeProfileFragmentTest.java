package com.obdatec.app.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;

import org.junit.Test;

/**
 * The me tab: the signed-in user's profile with its counters, previews and actions.
 */
public class MeProfileFragmentTest extends AppTest {

    static final String DANA = "dana.reed@example.com";
    static final String SAM = "sam.ortiz@example.com";

    private static View openMe() {
        signIn(DANA);
        MainActivity main = startMain(4);
        View view = main.getNavController().getCurrentFrag().getView();
        TextView username = view.findViewById(R.id.username_text_view);
        waitUntil(() -> "@danareed".contentEquals(username.getText()));
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myProfileShowsCountersPreviewsAndTheUnreadBadge() {
        server.clearNotifications(DANA);
        server.notifyUser(DANA, 3, SAM, "samfishes liked your log.", "101");
        View me = openMe();

        assertEquals("Bowhunter from the Missouri breaks.", text(me, R.id.user_bio_text_view));
        assertEquals("1", text(me, R.id.number_users_following_text_view));
        assertEquals("1", text(me, R.id.number_of_followers_text_view));
        assertEquals("See all 2 logs", text(me, R.id.see_all_logs_text));
        assertEquals("1", text(me, R.id.number_of_gear_indicator));
        assertEquals("1", text(me, R.id.number_of_properties_indicator));
        assertEquals(2, ((RecyclerView) me.findViewById(R.id.logs_recycler_view)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) me.findViewById(R.id.gear_recycler_view)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) me.findViewById(R.id.land_recycler_view)).getAdapter().getItemCount());
        TextView badge = me.findViewById(R.id.notification_count);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }
}
