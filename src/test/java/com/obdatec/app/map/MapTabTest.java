/*
 * Drives the map tab end to end under Robolectric and checks the results in the map's style and
 * camera, in the dialogs and intents the app starts, and in the layer settings the test server
 * stores. Each test signs a user in through openMap and then acts on real views and map objects.
 * Location fixes, style loads and server answers arrive later on the main looper, so steps wait
 * through waitUntil or idle before asserting. For parcel and layer taps, addLand puts a GeoJSON
 * square with chosen properties under the camera centre, so a tap there hits a feature. ownerOf
 * builds on it to open the land-owner dialog as a Pro user.
 */
package com.obdatec.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.custom.CompassView;
import com.obdatec.app.custom.GpsDashboardView;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.obdatec.app.custom.MapLayerItemView;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

/**
 * The map tab: my position, the style, the layers drawer, place search and land owners.
 */
public class MapTabTest extends MapTest {

    /**
     * Style URLs the map can load; tests compare them with Style.getUrl() to tell which style is
     * active, and the Pro one appears only after a Pro user turns land ownership on.
     */
    private static final String SATELLITE = "mapbox://styles/example-user/cjnqgo6g611cd2ro81w6qm1ly";
    private static final String TERRAIN = "mapbox://styles/example-user/cjpm086jo081o2sou10rcvjjj";
    private static final String SATELLITE_PRO = "mapbox://styles/example-user/citbxkrbg00112jmq6qyct6sz";

    @Test
    public void mapShowsMyPositionOnTheDashboardAndTheStyleChosenInTheDrawer() {
        // Granted before the map opens, because the location component is asserted enabled right
        // after start.
        grantLocation();
        SensorManager sensors = (SensorManager) ObdaTecApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is registered on the shadow SensorManager before the map opens,
        // so the compass finds a default sensor to listen to and the event below reaches it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        MainActivity main = openMap("dana.reed@example.com");
        assertEquals(SATELLITE, map(main).getStyle().getUrl());
        assertTrue(map(main).getLocationComponent().isLocationComponentEnabled());

        // A heading of 123.7 shows as "123 º", so the compass drops the fraction instead of
        // rounding up to 124.
        SensorEvent heading = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                new float[]{123.7f, 0, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(heading);
        assertEquals("123 º", ((CompassView) main.findViewById(R.id.map_compass)).getCompassText());

        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The fix goes through the shadow LocationManager and the dashboard updates later, so the
        // test waits for the latitude before reading the longitude.
        shadowOf(locationManager).simulateLocation(fix(47.0625, -109.4282));
        GpsDashboardView dashboard = main.findViewById(R.id.map_gps_dashboard);
        waitUntil(() -> "47.0625".equals(dashboard.getLatitude()));
        assertEquals("-109.4282", dashboard.getLongitude());
        // The location button moves the camera onto the last fix at zoom 14.
        click(main.findViewById(R.id.map_location_button));
        assertEquals(new LatLng(47.0625, -109.4282), map(main).getCameraPosition().target);
        assertEquals(14, map(main).getCameraPosition().zoom, 0);

        chooseStyle(main, "Terrain");
        // getStyle() can be null while the new style loads, so the null check comes before reading
        // the URL.
        waitUntil(() -> map(main).getStyle() != null && TERRAIN.equals(map(main).getStyle().getUrl()));
    }

    /**
     * Owner fields in the shape the owner dialog reads: first and last name, mailing address,
     * city, state, zip and acreage. Tests override some of them to change the phone lookup's
     * result.
     */
    private static JsonObject parcel() {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("own1_last", "Hale");
        parcel.addProperty("own1_frst", "Walter");
        parcel.addProperty("address", "88 Spring Creek Rd");
        parcel.addProperty("city", "Lewistown");
        parcel.addProperty("state", "MT");
        parcel.addProperty("zip", "59457");
        parcel.addProperty("acres", 160.5);
        return parcel;
    }

    /** As Sam, a Pro user, turns land ownership on and taps a parcel of the Pro style; returns the owner's dialog. */
    private static android.app.DialogFragment ownerOf(JsonObject parcel) {
        MainActivity main = openMap("sam.ortiz@example.com");
        click(main.findViewById(R.id.land_ownership_checkbox));
        // Land ownership swaps in the Pro style asynchronously, so the wait must finish before the
        // parcel layer is added; the layer then belongs to the Pro style object fetched after the
        // swap.
        waitUntil(() -> map(main).getStyle() != null && SATELLITE_PRO.equals(map(main).getStyle().getUrl()));
        LatLng center = map(main).getCameraPosition().target;
        // The Pro style's parcel layer.
        addLand(map(main).getStyle(), "parcels", center, parcel);
        tap(mapView(main), center);
        // The owner dialog is a platform android.app.DialogFragment, so it is looked up by tag in
        // getFragmentManager() and not in the support manager.
        return (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("land_owner");
    }

    @Test
    public void landOwnerOfAParcelIsLookedUpAndCalled() {
        android.app.DialogFragment owner = ownerOf(parcel());
        View dialog = owner.getDialog().getWindow().getDecorView();
        // The name shows first name then last name, built from own1_frst and own1_last.
        assertEquals("Walter Hale", ((android.widget.TextView) dialog.findViewById(R.id.owner_name_text_view)).getText().toString());
        // 160.5 acres is printed with two decimals, giving "160.50 acres".
        assertEquals("160.50 acres", ((android.widget.TextView) dialog.findViewById(R.id.acres_text_view)).getText().toString());
        // The parcel carries no phone number; this button looks one up, and the call button
        // appears only when the answer arrives, hence waitForText.
        click(dialog.findViewById(R.id.search_phone_button));
        View call = waitForText(dialog, "Call (406) 555-0142");
        // CALL_PHONE is granted before the tap, so the tap starts ACTION_CALL instead of asking
        // for the permission.
        shadowOf(ObdaTecApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(call);
        Intent intent = shadowOf(owner.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // The tel: URI holds only the digits of "(406) 555-0142".
        assertEquals(Uri.parse("tel:4065550142"), intent.getData());
    }

    @Test
    public void landOwnerStaysShownWhenTheScreenIsRecreated() {
        // recreate() rebuilds the activity and idle() lets that finish; the dialog fragment is
        // then found again by tag on the new instance from MainActivity.getMainActivity().
        ownerOf(parcel()).getActivity().recreate();
        idle();
        android.app.DialogFragment owner = (android.app.DialogFragment) MainActivity.getMainActivity()
                .getFragmentManager().findFragmentByTag("land_owner");
        View dialog = owner.getDialog().getWindow().getDecorView();
        assertEquals("Walter Hale", ((android.widget.TextView) dialog.findViewById(R.id.owner_name_text_view)).getText().toString());
    }

    @Test
    public void weakPhoneMatchIsNoRecord() {
        JsonObject parcel = parcel();
        // The only June Marsh of Roundup lives elsewhere and scores low.
        parcel.addProperty("own1_last", "Marsh");
        parcel.addProperty("own1_frst", "June");
        parcel.addProperty("city", "Roundup");
        // Same path as the successful lookup, but the weak match is rejected and the dialog shows
        // "No record found" instead of a call button.
        View dialog = ownerOf(parcel).getDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.search_phone_button));
        waitForText(dialog, "No record found");
    }

    @Test
    public void landOwnershipGivesTheProStylesAndOwnersOnlyToAProUser() {
        MainActivity main = openMap("dana.reed@example.com");
        click(main.findViewById(R.id.land_ownership_checkbox));
        // The looper is idled so that any style change would have run; the plain satellite style
        // remaining shows the non-Pro user got no Pro style.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SATELLITE, map(main).getStyle().getUrl());
        LatLng center = map(main).getCameraPosition().target;
        // A parcel square still lies under the centre, so the null fragment after the tap shows
        // the tap was refused for this user, not that it missed.
        addLand(map(main).getStyle(), "parcels", center, parcel());
        tap(mapView(main), center);
        assertEquals(null, main.getFragmentManager().findFragmentByTag("land_owner"));
        // The first activity is finished before the Pro user opens a new one on the same device
        // settings.
        main.finish();

        // The setting stays on the device, so a Pro user signing in there gets the Pro style.
        MainActivity pro = openMap("sam.ortiz@example.com");
        assertEquals(SATELLITE_PRO, map(pro).getStyle().getUrl());
    }

    /** A square of land around a point, with these properties, as a style's own layer draws it. */
    static void addLand(Style style, String layerId, LatLng center, JsonObject properties) {
        // Half a degree each way gives a square one degree wide, so a tap at the centre lands well
        // inside it.
        double d = 0.5;
        // The ring ends on its first point, because GeoJSON polygon rings must be closed.
        Polygon square = Polygon.fromLngLats(Arrays.asList(Arrays.asList(
                Point.fromLngLat(center.getLongitude() - d, center.getLatitude() - d),
                Point.fromLngLat(center.getLongitude() + d, center.getLatitude() - d),
                Point.fromLngLat(center.getLongitude() + d, center.getLatitude() + d),
                Point.fromLngLat(center.getLongitude() - d, center.getLatitude() + d),
                Point.fromLngLat(center.getLongitude() - d, center.getLatitude() - d))));
        // The source id is derived from the layer id, so two squares in one style need different
        // layer ids or their sources would share an id.
        style.addSource(new GeoJsonSource(layerId + "-source",
                FeatureCollection.fromFeature(Feature.fromGeometry(square, properties))));
        style.addLayer(new FillLayer(layerId, layerId + "-source"));
    }

    private static MapLayerItemView layerRow(MainActivity main, String name) {
        // Finds the row by its visible name, then climbs two parents from the text view to the
        // MapLayerItemView, so it depends on how the row's layout nests.
        return (MapLayerItemView) waitForText(main.findViewById(R.id.map_layers_menu_section_frame_layout), name)
                .getParent().getParent();
    }

    @Test
    public void layerTurnedOnAndSavedShowsItsFeaturesInfoAndCallsItsNumber() {
        MainActivity main = openMap("dana.reed@example.com");
        LatLng center = map(main).getCameraPosition().target;
        JsonObject info = new JsonObject();
        // The feature's "properties" value is itself a JSON string holding the name and phone that
        // the info sheet shows after the tap.
        info.addProperty("properties", "{\"name\":\"Judith State Forest\",\"phone\":\"4065550123\"}");
        // The style's layers for layer 301, hidden until the menu turns them on.
        addLand(map(main).getStyle(), "state-forest-301", center, info);
        // Hidden like a style layer that is off, so the tap below hits the square only because the
        // menu turned the layer on.
        map(main).getStyle().getLayer("state-forest-301").setProperties(
                com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility("none"));

        openDrawer(main);
        clickRow(withText(main.findViewById(R.id.map_layers_menu_section_frame_layout), "Public Land"));
        MapLayerItemView forests = layerRow(main, "State Forests");
        // Tapping the row turns layer 301 on; the server has no setting for this user and layer
        // until this first toggle.
        click(forests);
        waitUntil(() -> server.map.layerSetting("dana.reed@example.com", 301) != null);
        // The star toggles saving: is_saved becomes true while is_on stays true.
        click(withText(forests, "\u2606"));
        waitUntil(() -> server.map.layerSetting("dana.reed@example.com", 301).get("is_saved").getAsBoolean());
        assertTrue(server.map.layerSetting("dana.reed@example.com", 301).get("is_on").getAsBoolean());

        // Once saved and on, the layer is listed under Favorites and, being on, under Active.
        click(main.findViewById(R.id.favorites_option_button));
        waitForText(main.findViewById(R.id.map_layers_menu_section_frame_layout), "State Forests");
        click(main.findViewById(R.id.active_option_button));
        waitForText(main.findViewById(R.id.map_layers_menu_section_frame_layout), "State Forests");

        main.closeDrawer();
        tap(mapView(main), center);
        // The sheet the tap opened; the test compares it with the latest dialog again at the end.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View phone = waitForText(sheet.getWindow().getDecorView(), "4065550123");
        assertTrue(withText(sheet.getWindow().getDecorView(), "Judith State Forest") != null);
        shadowOf(ObdaTecApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(phone);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4065550123"), call.getData());
        sheet.dismiss();

        openDrawer(main);
        // Back on the full layer list, a second tap on the row turns the layer off, and the server
        // stores is_on as false.
        click(main.findViewById(R.id.layer_option_button));
        clickRow(waitForText(main.findViewById(R.id.map_layers_menu_section_frame_layout), "Public Land"));
        click(layerRow(main, "State Forests"));
        waitUntil(() -> !server.map.layerSetting("dana.reed@example.com", 301).get("is_on").getAsBoolean());
        main.closeDrawer();
        tap(mapView(main), center);
        // With the layer hidden the tap hits nothing, so no new dialog opens and the latest dialog
        // is still the dismissed sheet.
        assertEquals(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void layerTurnedOffLeavesAStyleLayerWhoseIdHoldsItsNumberShown() {
        MainActivity main = openMap("dana.reed@example.com");
        LatLng center = map(main).getCameraPosition().target;
        // Both ids contain "301": one names layer 301 exactly, and "contours-3010" holds it only
        // as part of a longer number.
        addLand(map(main).getStyle(), "state-forest-301", center, new JsonObject());
        // The style's own contour lines, shown by the style; 301 is only part of their number.
        addLand(map(main).getStyle(), "contours-3010", center, new JsonObject());

        openDrawer(main);
        clickRow(withText(main.findViewById(R.id.map_layers_menu_section_frame_layout), "Public Land"));
        // Two taps turn the layer on and then off again.
        click(layerRow(main, "State Forests"));
        click(layerRow(main, "State Forests"));
        assertEquals("none", map(main).getStyle().getLayer("state-forest-301").getVisibility().getValue());
        // Turning the layer off hides only the layer whose id names 301 exactly and leaves
        // contours-3010 visible, so a bare substring match on the id would not pass.
        assertEquals("visible", map(main).getStyle().getLayer("contours-3010").getVisibility().getValue());
    }

    @Test
    public void placeFoundInSearchIsShownOnTheMap() {
        MainActivity main = openMap("dana.reed@example.com");
        View toolbar = main.getMapFragment().getView().findViewById(R.id.map_toolbar);
        // The first ImageButton in the map toolbar opens place search.
        click(viewsOf(toolbar, android.widget.ImageButton.class).get(0));
        com.obdatec.app.z.mike.controllers.search.location.LocationSearchActivity search = open(
                com.obdatec.app.z.mike.controllers.search.location.LocationSearchActivity.class, nextStarted(main));
        ((android.widget.EditText) search.findViewById(R.id.toolbar_edit_text)).setText("lewis");
        clickRow(waitForText(search.findViewById(R.id.recycler_view), "Lewistown"));
        assertTrue(search.isFinishing());

        // returnResult hands the search's result back to the map, and idling lets the camera move
        // that it starts finish.
        returnResult(main, search);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LatLng lewistown = new LatLng(47.0625, -109.4282);
        assertEquals(lewistown, map(main).getCameraPosition().target);
        tap(mapView(main), lewistown);
        // The tap at the found place opens the "bottomSheet" fragment in the map fragment's child
        // manager, and it is named after the place.
        waitUntil(() -> main.getMapFragment().getChildFragmentManager().findFragmentByTag("bottomSheet") != null);
        DialogFragment sheet = (DialogFragment) main.getMapFragment().getChildFragmentManager().findFragmentByTag("bottomSheet");
        assertTrue(withText(sheet.getDialog().getWindow().getDecorView(), "Lewistown") != null);
    }

    @Test
    public void proLayerOffersMembershipInsteadOfTurningOn() {
        MainActivity main = openMap("dana.reed@example.com");
        openDrawer(main);
        clickRow(withText(main.findViewById(R.id.map_layers_menu_section_frame_layout), "Public Land"));
        // Wildlife Management Areas is a Pro layer. For this user the tap shows the membership
        // dialog in the support fragment manager, no layer becomes active, and the server stores
        // no setting for layer 302.
        click(layerRow(main, "Wildlife Management Areas"));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("membership dialog") != null);
        assertTrue(com.obdatec.app.map.MapMenu.sMapMenu.getInstance().getActiveMapLayers().isEmpty());
        assertEquals(null, server.map.layerSetting("dana.reed@example.com", 302));
    }
}
