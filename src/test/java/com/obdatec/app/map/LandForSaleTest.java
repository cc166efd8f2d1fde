/*
 * Robolectric tests for land-for-sale listings on the map screen, run against the fake map server.
 * They tap a listing's marker to open its preview sheet and, from there, its detail screen. They
 * also check markers as the map style changes and when the layer is turned off. Two more open a
 * detail from a deep link and bring a detail screen back after it loaded in the background.
 * Helpers from the map base class do the taps, clicks and text waits.
 */
package com.obdatec.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.launcher.LauncherActivity;
import com.obdatec.app.properties.PropertyDetailActivity;
import com.obdatec.app.properties.PropertyPreview;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/**
 * Land for sale: its markers on the map, a listing's preview and its detail screen.
 */
public class LandForSaleTest extends MapTest {

    /**
     * The point tapped to hit a listing's marker; several tests centre the map on it.
     */
    private static final LatLng SPRING_CREEK = new LatLng(47.07, -109.43);

    /** Pans the map close over a place. */
    private static void lookAt(MainActivity main, LatLng place) {
        map(main).setCameraPosition(new CameraPosition.Builder().target(place).zoom(14).build());
    }

    @Test
    public void listingOnTheMapOpensItsPreviewAndItsDetail() {
        MainActivity main = openMap("dana.reed@example.com");
        lookAt(main, SPRING_CREEK);
        // Markers load asynchronously, so the tap is repeated until the preview fragment appears.
        waitUntil(() -> {
            tap(mapView(main), SPRING_CREEK);
            return main.getMapFragment().getChildFragmentManager().findFragmentByTag(PropertyPreview.TAG) != null;
        });
        DialogFragment preview = (DialogFragment) main.getMapFragment().getChildFragmentManager().findFragmentByTag(PropertyPreview.TAG);
        View sheet = preview.getDialog().getWindow().getDecorView();
        // The sheet fills in once the listing's data arrives, so the price is awaited before other
        // fields are read.
        waitForText(sheet, "$1,250,000");
        assertEquals("Available", text(sheet, R.id.property_status_text_view));
        assertEquals("Lewistown, MT", text(sheet, R.id.city_state_preview_text_view));
        click(sheet.findViewById(R.id.view_property_text_view));
        // The detail intent carries listing 501's id as a string.
        Intent open = started(main, PropertyDetailActivity.class);
        assertEquals("501", open.getStringExtra(PropertyDetailActivity.PROPERTY_ID));

        PropertyDetailActivity detail = open(PropertyDetailActivity.class, open);
        View screen = detail.getWindow().getDecorView();
        waitForText(screen, "Spring Creek Ranch");
        assertEquals("$1,250,000", text(screen, R.id.property_detail_price_text_view));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.property_detail_images_recycler_view)).getAdapter().getItemCount());
        waitForText(detail.findViewById(R.id.property_detail_species_recycler_view), "Elk");
        LinearLayout recommended = detail.findViewById(R.id.property_detail_recommended_container);
        // Recommended listings arrive after the main data, so the test waits for both cards.
        waitUntil(() -> recommended.getChildCount() == 2);
        assertTrue(withText(recommended, "Hobson, MT") != null);

        click(detail.findViewById(R.id.property_detail_favorite_button));
        // The button's label flips, and the server stores the favorite.
        waitForText(screen, "Remove from favorites");
        assertTrue(server.map.isFavorite("dana.reed@example.com", "501"));

        // The request form starts with the signed-in user's name.
        assertEquals("Dana Reed", text(screen, R.id.property_detail_request_name_edit_text));
        ((EditText) detail.findViewById(R.id.property_detail_request_message_edit_text)).setText("Is the hay meadow leased?");
        click(detail.findViewById(R.id.property_detail_request_button));
        // Sending records one request with the listing id, the user's email and the message.
        waitUntil(() -> server.map.requests().size() == 1);
        Map<String, String> request = server.map.requests().get(0);
        assertEquals("501", request.get("property_id"));
        assertEquals("dana.reed@example.com", request.get("email"));
        assertEquals("Is the hay meadow leased?", request.get("message"));

        click(detail.findViewById(R.id.property_detail_call_button));
        // ACTION_DIAL opens the dialer with the number filled in, without placing a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4065550111"), dial.getData());
        // The call tap also records a second request, of type phone.
        waitUntil(() -> server.map.requests().size() == 2);
        assertEquals("phone", server.map.requests().get(1).get("type"));
    }

    @Test
    public void eachListingIsMarkedOnceAsTheStyleChanges() {
        // Starts the map at the listing's point at zoom 14, so at first one listing is in view.
        UserDefaultsController.setLastMapLocation(ObdaTecApplication.getInstance(), SPRING_CREEK, 14, 1000);
        MainActivity main = openMap(DANA);
        waitUntil(() -> pinIcons(main).equals(List.of("poi_pin_icon")));
        // Wider, so the next style's listings hold the two further ones as well.
        map(main).setCameraPosition(new CameraPosition.Builder().target(SPRING_CREEK).zoom(8).build());
        chooseStyle(main, "Terrain");
        // The test waits for at least three pins and then requires exactly three, so a listing
        // marked twice after the style change fails.
        waitUntil(() -> pinIcons(main).size() >= 3);
        assertEquals(List.of("poi_pin_icon", "poi_pin_icon", "poi_pin_icon"), pinIcons(main));
    }

    @Test
    public void landForSaleTurnedOffLeavesNoListingsOnTheMap() {
        MainActivity main = openMap("dana.reed@example.com");
        // The layer's box is unchecked here, so the tap below must open no preview.
        click(main.findViewById(R.id.land_for_sale_checkbox));
        assertFalse(main.landForSaleCheckbox.isChecked());
        lookAt(main, SPRING_CREEK);
        tap(mapView(main), SPRING_CREEK);
        // No preview fragment means no listing marker took the tap.
        assertNull(main.getMapFragment().getChildFragmentManager().findFragmentByTag(PropertyPreview.TAG));
    }

    @Test
    public void listingLinkOpensItsDetailBySlug() {
        signIn("dana.reed@example.com");
        Intent open = new Intent(ObdaTecApplication.getInstance(), MainActivity.class);
        // The deep link names the listing by the slug at the end of its URL rather than by id.
        open.putExtra(LauncherActivity.DEEP_LINK_EXTRA, "https://land.example/property/judith-breaks-parcel");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        PropertyDetailActivity detail = open(PropertyDetailActivity.class, started(main, PropertyDetailActivity.class));
        waitForText(detail.getWindow().getDecorView(), "Judith Breaks Parcel");
        // This listing's address line stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.property_detail_address_text_view).getVisibility());
    }

    @Test
    public void listingThatArrivesWhileTheScreenIsAwayShowsWithItsVideoOnReturn() {
        signIn(DANA);
        Intent open = new Intent(ObdaTecApplication.getInstance(), PropertyDetailActivity.class).putExtra(PropertyDetailActivity.PROPERTY_ID, "503");
        // The activity is built step by step through the lifecycle, so the test can stop it before
        // the listing arrives.
        ActivityController<PropertyDetailActivity> screen = Robolectric.buildActivity(PropertyDetailActivity.class, open).create().start().postCreate(null).resume();
        PropertyDetailActivity detail = screen.get();
        // The user leaves the screen before the listing arrives, and comes back to it after.
        screen.pause().stop();
        // The progress bar going away shows the load ended while the screen was stopped.
        waitUntil(() -> detail.findViewById(R.id.property_detail_progress_bar).getVisibility() == View.GONE);
        screen.start().resume().visible();
        // The try-again button stays hidden, so the load counted as a success, and once the screen
        // is back the video frame shows the listing's video.
        assertEquals(View.GONE, detail.findViewById(R.id.property_detail_try_again_button).getVisibility());
        waitForText(detail.findViewById(R.id.property_detail_video_frame_layout), "bigSnowyTour");
    }
}
