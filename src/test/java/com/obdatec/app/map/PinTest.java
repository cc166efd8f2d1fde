/*
 * Tests pins on the map tab: creating one through the speed dial, renaming, retyping, setting
 * ideal winds, deleting, sharing a link and opening it as another user, and which wind options
 * each app shows. Pins are kept on the test server by user email, and onlyPin reads them back
 * while asserting the user has exactly one. Pin dialogs are fragments in the map fragment's child
 * manager, found by the tags "create", "update" and "bottomSheet". Server replies and map redraws
 * arrive later, so steps poll with waitUntil.
 */
package com.obdatec.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.launcher.LauncherActivity;
import com.obdatec.app.views.SpeedDial;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Pins: create one, edit and delete it, share it and open a shared one.
 */
public class PinTest extends MapTest {

    /** Where the map opens when no place was saved. */
    private static final LatLng HOME = new LatLng(43.7035621334992, -95.86020876067442);

    /**
     * The one-element array lets the lambda keep the fragment it found. The wait also requires the
     * dialog to exist and be showing, because a DialogFragment is added before its dialog is
     * built.
     */
    private static View dialogView(MainActivity main, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = (DialogFragment) main.getMapFragment().getChildFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        return dialog[0].getDialog().getWindow().getDecorView();
    }

    /** Taps a pin and waits for its menu. */
    private static View pinMenu(MainActivity main, LatLng at) {
        // The tap is repeated on each poll, since a tap made before the pin is drawn hits nothing.
        waitUntil(() -> {
            tap(mapView(main), at);
            return main.getMapFragment().getChildFragmentManager().findFragmentByTag("bottomSheet") != null;
        });
        return dialogView(main, "bottomSheet");
    }

    /**
     * Types the name and presses save; the dialog stays open until the server answers, which is
     * what answered waits for.
     */
    private static void name(View dialog, String name) {
        ((EditText) dialog.findViewById(R.id.name_pin_edit)).setText(name);
        click(dialog.findViewById(R.id.save_action));
    }

    /** Waits until the name dialog of this tag has the server's answer and closes. */
    private static void answered(MainActivity main, String tag) {
        waitUntil(() -> main.getMapFragment().getChildFragmentManager().findFragmentByTag(tag) == null);
    }

    /**
     * Fails the test unless the user has exactly one pin, so later reads always refer to the pin
     * under test.
     */
    private static JsonObject onlyPin(String email) {
        List<JsonObject> pins = server.map.pinsOf(email);
        assertEquals(1, pins.size());
        return pins.get(0);
    }

    /** In the hunting app, whose stands have winds, opens the map with a stand at home. */
    private static MainActivity openStand() {
        // The application sets the name anew for each test.
        ObdaTecApplication.packageName = "com.buoy76.huntpredictor";
        // Added on the server before the map opens, so the map loads with it; type id "2" is the
        // tree stand, as pinOfAChosenTypeIsNamedAndSaved stores it.
        server.map.addPin(DANA, "Creek Stand", HOME.getLatitude(), HOME.getLongitude(), "2");
        return openMap(DANA);
    }

    /** Picks another type for the pin at home through its menu. */
    private static void retype(MainActivity main, String type) {
        click(pinMenu(main, HOME).findViewById(R.id.edit_type_text_view));
        // The type list is the same marker list the speed dial uses to choose a new pin's type.
        clickRow(waitForText(main.findViewById(R.id.map_custom_marker_recycler_view), type));
    }

    @Test
    public void pinOfAChosenTypeIsNamedAndSaved() {
        MainActivity main = openMap(DANA);
        SpeedDial speedDial = main.findViewById(R.id.map_speed_dial);
        List<FloatingActionButton> fabs = viewsOf(speedDial, FloatingActionButton.class);
        // The last FloatingActionButton found in the dial is clicked to open it before mini button
        // 1 starts a new pin.
        click(fabs.get(fabs.size() - 1));
        click(speedDial.getMiniFab(1));
        // Choosing a type opens the "create" dialog for naming.
        clickRow(waitForText(main.findViewById(R.id.map_custom_marker_recycler_view), "Tree Stand"));
        name(dialogView(main, "create"), "North Ridge Stand");

        answered(main, "create");
        JsonObject pin = onlyPin(DANA);
        assertEquals("North Ridge Stand", pin.get("name").getAsString());
        // "Tree Stand" is stored as type id 2.
        assertEquals("2", pin.getAsJsonObject("user_pin_type").get("user_pin_type_id").getAsString());
        // The new pin sits at the camera centre, which is HOME when no place was saved.
        assertEquals(HOME.getLatitude(), pin.get("latitude").getAsDouble(), 1e-9);
        assertTrue(withText(pinMenu(main, HOME), "North Ridge Stand") != null);
    }

    @Test
    public void pinIsRenamedRetypedGivenIdealWindsAndDeleted() {
        MainActivity main = openStand();

        click(pinMenu(main, HOME).findViewById(R.id.edit_name_text_view));
        name(dialogView(main, "update"), "Creek Bottom Stand");
        answered(main, "update");
        assertEquals("Creek Bottom Stand", onlyPin(DANA).get("name").getAsString());

        retype(main, "Ground Blind");
        // Tapped again at once: the menu may open before the retype's answer reaches the map.
        tap(mapView(main), HOME);
        View menu = dialogView(main, "bottomSheet");
        waitUntil(() -> pinIcons(main).contains("ground_blind_pin_icon"));
        // "Ground Blind" is stored as type id 3 and drawn with ground_blind_pin_icon.
        assertEquals("3", onlyPin(DANA).getAsJsonObject("user_pin_type").get("user_pin_type_id").getAsString());
        click(waitForText(menu, "Add Ideal Wind"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog winds = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rows 6 and 7 are W and NW, as the stored array below shows; performItemClick takes the
        // row view, its position and its id.
        winds.getListView().performItemClick(winds.getListView().getChildAt(6), 6, 6);
        winds.getListView().performItemClick(winds.getListView().getChildAt(7), 7, 7);
        // Only the positive button saves the checked winds, both in one update.
        click(winds.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> onlyPin(DANA).getAsJsonArray("ideal_winds").size() == 2);
        assertEquals("[{\"direction\":\"W\"},{\"direction\":\"NW\"}]", onlyPin(DANA).getAsJsonArray("ideal_winds").toString());

        click(pinMenu(main, HOME).findViewById(R.id.delete_text_view));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Delete first asks for confirmation, and only the positive button removes the pin from
        // the map and the server.
        click(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !pinIcons(main).contains("ground_blind_pin_icon"));
        assertTrue(server.map.pinsOf(DANA).isEmpty());
    }

    @Test
    public void standRetypedToAFeederShowsAsOne() {
        MainActivity main = openStand();
        // The menu closes before its winds come back, and a feeder's cleared winds answer no menu.
        retype(main, "Feeder");
        // The icon change is the only thing to wait on, because no menu opens after this retype.
        waitUntil(() -> pinIcons(main).contains("feeder_pin_icon"));
    }

    @Test
    public void standIsDrawnWithAnImageOfTheStyle() {
        MainActivity main = openStand();
        waitUntil(() -> pinIcons(main).contains("tree_stand_pin_icon"));
        // The icon id the stand is drawn with must also be an image in the style, or the symbol
        // would have nothing to draw.
        assertTrue(map(main).getStyle().getImage("tree_stand_pin_icon") != null);
    }

    @Test
    public void sharedPinLinkOpensThePinOnTheMapAsTheRecipientsOwn() {
        server.map.addPin(DANA, "Creek Stand", HOME.getLatitude(), HOME.getLongitude(), "2");
        MainActivity main = openMap(DANA);
        click(pinMenu(main, HOME).findViewById(R.id.share_text_view));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.indexOf("https://"));
        assertTrue(link, link.endsWith("/map/pin/" + onlyPin(DANA).get("object_slug").getAsString()));
        main.finish();

        signIn("lee.park@example.com");
        Intent open = new Intent(ObdaTecApplication.getInstance(), MainActivity.class);
        // The link reaches MainActivity as the deep-link extra, the same way the launcher would
        // pass it, with a second user signed in.
        open.putExtra(LauncherActivity.DEEP_LINK_EXTRA, link);
        MainActivity lee = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // Opening the link copies the pin into the recipient's own pins, then selects the map tab
        // and centres the camera on the pin.
        waitUntil(() -> server.map.pinsOf("lee.park@example.com").size() == 1);
        JsonObject copy = onlyPin("lee.park@example.com");
        assertEquals("Creek Stand", copy.get("name").getAsString());
        assertEquals(R.id.bb_menu_map, lee.getBottomNavigationView().getSelectedItemId());
        waitUntil(() -> map(lee).getStyle() != null);
        assertEquals(HOME, map(lee).getCameraPosition().target);
        assertTrue(withText(pinMenu(lee, HOME), "Creek Stand") != null);
    }

    @Test
    public void fishingAppShowsNoWindsOnAStand() {
        server.map.addPin(DANA, "Creek Stand", HOME.getLatitude(), HOME.getLongitude(), "2");
        MainActivity main = openMap(DANA);
        View menu = pinMenu(main, HOME);
        // Without openStand's package name the app shows no wind rows: the ideal-wind row is GONE
        // and compare-wind is INVISIBLE but keeps its space.
        assertEquals(View.GONE, menu.findViewById(R.id.ideal_wind_text_view).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.compare_wind_text_view).getVisibility());
    }
}
