package com.obdatec.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.custom.GpsDashboardView;

import org.junit.Test;

/**
 * The map tab: my position, the style, the layers drawer, place search and land owners.
 */
public class MapTabTest extends MapTest {

    private static final String SATELLITE = "mapbox://styles/example-user/cjnqgo6g611cd2ro81w6qm1ly";
    private static final String TERRAIN = "mapbox://styles/example-user/cjpm086jo081o2sou10rcvjjj";
    private static final String SATELLITE_PRO = "mapbox://styles/example-user/citbxkrbg00112jmq6qyct6sz";

    @Test
    public void mapShowsMyPositionOnTheDashboardAndTheStyleChosenInTheDrawer() {
        shadowOf(ObdaTecApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = openMap("dana.reed@example.com");
        assertEquals(SATELLITE, map(main).getStyle().getUrl());
        assertTrue(map(main).getLocationComponent().isLocationComponentEnabled());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.0625);
        here.setLongitude(-109.4282);
        here.setAccuracy(5);
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(here);
        GpsDashboardView dashboard = main.findViewById(R.id.map_gps_dashboard);
        waitUntil(() -> "47.0625".equals(dashboard.getLatitude()));
        assertEquals("-109.4282", dashboard.getLongitude());

        openDrawer(main);
        View terrain = findText(main.findViewById(R.id.map_layers_menu_section_frame_layout), "Terrain");
        click(((View) terrain.getParent()).findViewById(R.id.map_style_image_view));
        waitUntil(() -> map(main).getStyle() != null && TERRAIN.equals(map(main).getStyle().getUrl()));
    }

    @Test
    public void landOwnershipGivesTheProStylesOnlyToAProUser() {
        MainActivity main = openMap("dana.reed@example.com");
        click(main.findViewById(R.id.land_ownership_checkbox));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SATELLITE, map(main).getStyle().getUrl());
        main.finish();

        // The setting stays on the device, so a Pro user signing in there gets the Pro style.
        MainActivity pro = openMap("sam.ortiz@example.com");
        assertEquals(SATELLITE_PRO, map(pro).getStyle().getUrl());
    }
}
