/*
 * Runs one offline-map flow end to end: a pin group with bounds is handed to MapActivity through
 * the pin-group builder singleton, the download screen accepts it, and the main screen's offline
 * drawer lists, opens and deletes the saved area. MapTest's reset of the singletons and of the
 * offline manager's regions means the list holds only this area.
 */
package com.obdatec.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupBounds;
import com.obdatec.app.pinGroups.sPinGroupBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Offline maps: a property's area downloaded, then listed in the drawer, opened and deleted.
 */
public class OfflineMapTest extends MapTest {

    /** Waits until the drawer has slid in and shows this text in its offline list. */
    private static TextView inDrawer(MainActivity main, String text) {
        // A one-slot array lets the lambda hand back the view it found.
        TextView[] found = new TextView[1];
        waitUntil(() -> {
            // Frames are not drawn by the test host, so each poll advances the drawer's slide by
            // hand.
            main.mDrawerLayout.computeScroll();
            return (found[0] = withText(main.findViewById(R.id.offline_maps_recycler_view), text)) != null;
        });
        return found[0];
    }

    @Test
    public void propertyAreaIsDownloadedListedOpenedAndDeleted() throws Exception {
        MainActivity main = openMap("dana.reed@example.com");
        // A property's screen hands its group to the map, as for a download.
        PinGroup lease = new PinGroup();
        // The group id is set by reflection on the private field.
        java.lang.reflect.Field id = PinGroup.class.getDeclaredField("userPinGroupId");
        id.setAccessible(true);
        id.set(lease, "7");
        lease.setName("Spring Creek Lease");
        // Bounds are latitude, longitude pairs; center_point 47.07, -109.43 is where the camera
        // goes when the area is opened below.
        lease.setBounds(new Gson().fromJson("{\"bottom_left\": [47.06, -109.44], \"top_right\": [47.08, -109.42],"
                + " \"center_point\": [47.07, -109.43]}", PinGroupBounds.class));
        sPinGroupBuilder.getInstance().setPinGroup(lease);
        Intent intent = new Intent(main, MapActivity.class);
        intent.putExtra(MapActivity.MAP_STYLE, 2);
        MapActivity download = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        MapView downloadMap = download.findViewById(R.id.mapview);
        waitUntil(() -> map(downloadMap).getStyle() != null);
        assertEquals("100MB", ((TextView) download.findViewById(R.id.estimated_map_size)).getText().toString());
        click(download.findViewById(R.id.accept_process_button));
        // Accepting finishes the download screen and saves the area for the main screen's offline
        // list.
        assertTrue(download.isFinishing());

        click(main.findViewById(R.id.offline_maps_title));
        TextView name = inDrawer(main, "Spring Creek Lease");
        click(name);
        LatLng target = map(main).getCameraPosition().target;
        // Opening the area centres on its center_point within 1e-6 degrees, at zoom 18.
        assertEquals(47.07, target.getLatitude(), 1e-6);
        assertEquals(-109.43, target.getLongitude(), 1e-6);
        assertEquals(18, map(main).getCameraPosition().zoom, 0);

        // The delete control sits in the name's parent row.
        View row = (View) name.getParent();
        click(row.findViewById(R.id.delete_text_view));
        RecyclerView list = main.findViewById(R.id.offline_maps_recycler_view);
        // The adapter empties once the region is removed.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }
}
