package com.obdatec.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.compareWind.WindComparisonActivity;
import com.obdatec.app.compareWind.WindComparisonDayActivity;
import com.obdatec.app.views.SpeedDial;
import com.obdatec.app.z.mike.views.view.SMTSliderView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Compare wind: the stands in view ranked by how well the forecast wind suits each one.
 */
public class CompareWindTest extends MapTest {

    private static final double LAT = 43.7035621334992;
    private static final double LON = -95.86020876067442;

    /** Opens the map with the stands in view and starts a comparison from the speed dial. */
    private static MainActivity compare(String email, String... standNames) {
        for (int i = 0; i < standNames.length; i++) {
            String wind = standNames[i].startsWith("South") ? "S" : standNames[i].startsWith("West") ? "W" : null;
            if (wind == null) {
                server.map.addPin(email, standNames[i], LAT + 0.001 * i, LON, "3");
            } else {
                server.map.addPin(email, standNames[i], LAT + 0.001 * i, LON, "2", wind);
            }
        }
        MainActivity main = openMap(email);
        SpeedDial speedDial = main.findViewById(R.id.map_speed_dial);
        List<FloatingActionButton> fabs = viewsOf(speedDial, FloatingActionButton.class);
        waitUntil(() -> {
            click(fabs.get(fabs.size() - 1));
            click(speedDial.getMiniFab(0));
            return ((TextView) main.findViewById(R.id.map_process_text_view)).getText().toString()
                    .equals(standNames.length < 2 ? "Map must have at least two markers in view to compare wind"
                            : "Comparing wind at " + standNames.length + " stands");
        });
        return main;
    }

    private static WindComparisonDayActivity days(MainActivity main) {
        click(main.findViewById(R.id.map_accept_button));
        return Robolectric.buildActivity(WindComparisonDayActivity.class, started(main, WindComparisonDayActivity.class)).setup().get();
    }

    private static View dayRow(WindComparisonDayActivity days, int position) {
        RecyclerView list = days.findViewById(R.id.day_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rankName(WindComparisonActivity wind, int position) {
        RecyclerView ranks = wind.findViewById(R.id.wind_rank_recycler_view);
        waitUntil(() -> ranks.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) ranks.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pin_title_text_view)).getText().toString();
    }

    /** Drags the slider's thumb to an hour. */
    private static void slideTo(SMTSliderView slider, int hour) {
        View thumb = slider.findViewById(R.id.thumb_container);
        float margin = slider.getResources().getDimension(R.dimen.slider_margin)
                + slider.findViewById(R.id.thumb_view_circle).getLayoutParams().width / 2;
        float hourWidth = (slider.getMeasuredWidth() - margin * 2) / 24f;
        float from = thumb.getTranslationX() + thumb.getLayoutParams().width / 2f;
        float to = thumb.getLayoutParams().width / 2f + (hour + 0.5f) * hourWidth;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, to, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void standsAreRankedForTheHourChosenOnADay() {
        MainActivity main = compare("dana.reed@example.com", "South Stand", "West Stand", "Creek Blind");
        WindComparisonDayActivity days = days(main);
        RecyclerView list = days.findViewById(R.id.day_recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());

        click(dayRow(days, 3));
        WindComparisonActivity wind = Robolectric.buildActivity(WindComparisonActivity.class,
                started(days, WindComparisonActivity.class)).setup().get();
        // On the fourth day the wind blows from the south at 11 am and from the west at 5 pm.
        assertEquals("11AM", ((TextView) wind.findViewById(R.id.time_text_view)).getText().toString());
        assertEquals("South Stand", rankName(wind, 0));
        assertEquals("100%", ((TextView) ((RecyclerView) wind.findViewById(R.id.wind_rank_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wind_rating_text_view)).getText().toString());
        assertEquals("West Stand", rankName(wind, 1));

        slideTo(wind.findViewById(R.id.compare_wind_slider_view), 17);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("5PM", ((TextView) wind.findViewById(R.id.time_text_view)).getText().toString());
        assertEquals("West Stand", rankName(wind, 0));
        assertEquals("South Stand", rankName(wind, 1));
    }

    @Test
    public void firstThreeDaysAreForProUsers() {
        MainActivity main = compare("dana.reed@example.com", "South Stand", "West Stand");
        WindComparisonDayActivity days = days(main);
        assertEquals(View.VISIBLE, dayRow(days, 0).findViewById(R.id.pro_badge_view).getVisibility());
        assertEquals(View.GONE, dayRow(days, 3).findViewById(R.id.pro_badge_view).getVisibility());
        click(dayRow(days, 0));
        assertTrue(days.getSupportFragmentManager().findFragmentByTag("subscription_dialog") != null);
        for (Intent next; (next = shadowOf(days).getNextStartedActivity()) != null; ) {
            assertFalse(WindComparisonActivity.class.getName().equals(String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName())));
        }
        main.finish();

        MainActivity pro = compare("sam.ortiz@example.com", "South Stand", "West Stand");
        WindComparisonDayActivity proDays = days(pro);
        assertEquals(View.GONE, dayRow(proDays, 0).findViewById(R.id.pro_badge_view).getVisibility());
        click(dayRow(proDays, 0));
        Intent today = started(proDays, WindComparisonActivity.class);
        assertEquals(0, today.getIntExtra("day_index", -1));
    }

    @Test
    public void oneStandIsTooFewToCompare() {
        MainActivity main = compare("dana.reed@example.com", "South Stand");
        assertFalse(main.findViewById(R.id.map_accept_button).isEnabled());
    }
}
