/*
 * Puts named stands on the map for an account and opens the wind comparison from the speed dial.
 * Accepting the comparison leads to a day list, and choosing a day opens an hourly ranking of the
 * stands. Stand names decide the pin data: names beginning "South" or "West" get a wind letter,
 * and the others get none. Each stand is placed 0.001 degrees of latitude north of the one before.
 * The tests cover ranking by hour, days gated for non-pro accounts, stands added through the map
 * itself, and the single-stand case.
 */
package com.obdatec.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.compareWind.WindComparisonActivity;
import com.obdatec.app.compareWind.WindComparisonDayActivity;
import com.obdatec.app.views.SpeedDial;

import org.junit.Test;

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
            // The name picks the wind letter: "South Stand" gives "S", "West Stand" gives "W", and
            // "Creek Blind" gives null, so it goes through the other addPin overload with "3".
            String wind = standNames[i].startsWith("South") ? "S" : standNames[i].startsWith("West") ? "W" : null;
            if (wind == null) {
                // Offsetting by index keeps the pins apart; for example, the third stand sits at
                // LAT + 0.002.
                server.map.addPin(email, standNames[i], LAT + 0.001 * i, LON, "3");
            } else {
                server.map.addPin(email, standNames[i], LAT + 0.001 * i, LON, "2", wind);
            }
        }
        return startComparing(openMap(email), standNames.length);
    }

    /** Starts a comparison from the speed dial and waits until it counts the stands in view. */
    private static MainActivity startComparing(MainActivity main, int stands) {
        SpeedDial speedDial = main.findViewById(R.id.map_speed_dial);
        List<FloatingActionButton> fabs = viewsOf(speedDial, FloatingActionButton.class);
        // The clicks are retried inside the wait: each pass taps the dial's last
        // FloatingActionButton and then its first mini button, until the process text shows the
        // expected message.
        waitUntil(() -> {
            click(fabs.get(fabs.size() - 1));
            click(speedDial.getMiniFab(0));
            // With fewer than two stands the expected text is the too-few message; otherwise it is
            // the count, for example "Comparing wind at 3 stands".
            return ((TextView) main.findViewById(R.id.map_process_text_view)).getText().toString()
                    .equals(stands < 2 ? "Map must have at least two markers in view to compare wind"
                            : "Comparing wind at " + stands + " stands");
        });
        return main;
    }

    private static WindComparisonDayActivity days(MainActivity main) {
        click(main.findViewById(R.id.map_accept_button));
        // Accepting starts the day screen; started returns its intent, and open builds that
        // activity from it.
        return open(WindComparisonDayActivity.class, started(main, WindComparisonDayActivity.class));
    }

    private static View dayRow(WindComparisonDayActivity days, int position) {
        return row((RecyclerView) days.findViewById(R.id.day_recycler_view), position);
    }

    private static String rankName(WindComparisonActivity wind, int position) {
        return text(row((RecyclerView) wind.findViewById(R.id.wind_rank_recycler_view), position), R.id.pin_title_text_view);
    }

    @Test
    public void standsAreRankedForTheHourChosenOnADay() {
        MainActivity main = compare("dana.reed@example.com", "South Stand", "West Stand", "Creek Blind");
        WindComparisonDayActivity days = days(main);
        RecyclerView list = days.findViewById(R.id.day_recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());

        // Row 3 is the fourth day, the one whose pro badge the gating test finds gone.
        click(dayRow(days, 3));
        WindComparisonActivity wind = open(WindComparisonActivity.class, started(days, WindComparisonActivity.class));
        // On the fourth day the wind blows from the south at 11 am and from the west at 5 pm.
        assertEquals("11AM", ((TextView) wind.findViewById(R.id.time_text_view)).getText().toString());
        assertEquals("South Stand", rankName(wind, 0));
        // At 11AM the top-ranked stand rates 100%.
        assertEquals("100%", text(row((RecyclerView) wind.findViewById(R.id.wind_rank_recycler_view), 0), R.id.wind_rating_text_view));
        assertEquals("West Stand", rankName(wind, 1));

        // Moving the slider to 17 selects 5 PM, which re-orders the ranking.
        slideTo(wind.findViewById(R.id.compare_wind_slider_view), 17);
        assertEquals("5PM", ((TextView) wind.findViewById(R.id.time_text_view)).getText().toString());
        assertEquals("West Stand", rankName(wind, 0));
        assertEquals("South Stand", rankName(wind, 1));
    }

    @Test
    public void firstThreeDaysAreForProUsers() {
        MainActivity main = compare("dana.reed@example.com", "South Stand", "West Stand");
        WindComparisonDayActivity days = days(main);
        // For this account the badge shows on the first day and is gone on the fourth.
        assertEquals(View.VISIBLE, dayRow(days, 0).findViewById(R.id.pro_badge_view).getVisibility());
        assertEquals(View.GONE, dayRow(days, 3).findViewById(R.id.pro_badge_view).getVisibility());
        click(dayRow(days, 0));
        // Tapping a badged day shows the subscription dialog.
        assertTrue(days.getSupportFragmentManager().findFragmentByTag("subscription_dialog") != null);
        // Drains every intent the day screen started and checks that none targets the hourly
        // ranking; an intent with no component counts as not matching.
        for (Intent next; (next = shadowOf(days).getNextStartedActivity()) != null; ) {
            assertFalse(WindComparisonActivity.class.getName().equals(String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName())));
        }
        // Finished so that the second account's map opens in a new activity.
        main.finish();

        MainActivity pro = compare("sam.ortiz@example.com", "South Stand", "West Stand");
        WindComparisonDayActivity proDays = days(pro);
        // The second account sees no badge on the first day, and tapping it starts the ranking
        // with day_index 0.
        assertEquals(View.GONE, dayRow(proDays, 0).findViewById(R.id.pro_badge_view).getVisibility());
        click(dayRow(proDays, 0));
        Intent today = started(proDays, WindComparisonActivity.class);
        assertEquals(0, today.getIntExtra("day_index", -1));
    }

    @Test
    public void standsMadeOnTheMapAreCompared() {
        MainActivity main = openMap(DANA);
        addPin(main, new LatLng(LAT, LON), "Tree Stand", "South Stand");
        addPin(main, new LatLng(LAT + 0.001, LON), "Ground Blind", "Creek Blind");
        // Both pins added through the map's own flow are counted as in view, and the day list
        // again has seven rows.
        assertEquals(7, ((RecyclerView) days(startComparing(main, 2)).findViewById(R.id.day_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void oneStandIsTooFewToCompare() {
        MainActivity main = compare("dana.reed@example.com", "South Stand");
        // Here startComparing waits for the too-few message, and the accept button stays disabled.
        assertFalse(main.findViewById(R.id.map_accept_button).isEnabled());
    }
}
