/*
 * Covers pin groups across the map, the drawer, the Me tab and the group detail screen, checking
 * both what the screens show and what the test server stores. Server groups are reset to the seed
 * before each test and after the class, so every test starts from the same data. In that seed,
 * group 1 is North Ridge, owned by user 1, and group 2 is Cedar Marsh; user 3 has no access until
 * invited. group reads a group back as JSON by name, and answered sends app requests directly, so
 * the server's permission rules are checked without going through the screens.
 */
package com.obdatec.app.pinGroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.compareWind.WindComparisonDayActivity;
import com.obdatec.app.launcher.LauncherActivity;
import com.obdatec.app.map.MapActivity;
import com.obdatec.app.views.SpeedDial;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Pin groups: create one on the map, list them, their detail, their pins, sharing, invites, and
 * renaming, editing and deleting; the server's stand-in keeps who may see and change each group.
 */
public class PinGroupTest extends AppTest {

    /**
     * North Ridge's position in the seed; choosing the group in the drawer moves the camera here.
     */
    private static final LatLng NORTH_RIDGE = new LatLng(47.60, -109.30);

    @Before
    public void seededPinGroups() {
        server.resetPinGroups();
    }

    @AfterClass
    public static void backToTheSeed() {
        server.resetPinGroups();
    }

    // region Helpers

    /** Centres the map on the place and taps it, as a user pans to a pin and taps it. */
    private static void tapPin(MapView view, LatLng at) {
        // The camera moves first so the tapped point is on screen and the tap converts to a pixel
        // inside the map view.
        map(view).setCameraPosition(new CameraPosition.Builder().target(at).build());
        tap(view, at);
    }

    /**
     * Depth-first search for the first RecyclerView in a view tree, starting with the view itself;
     * returns null when there is none. It is used for a dialog whose list is found by type, not by
     * id.
     */
    private static RecyclerView recyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject group(String name) {
        // Null when no group has that name, as after a rename or a delete.
        String json = server.pinGroupJson(name);
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * Pin names in the order the server lists them.
     */
    private static List<String> pinNames(JsonObject group) {
        List<String> names = new ArrayList<>();
        for (JsonElement pin : group.getAsJsonArray("pins")) names.add(pin.getAsJsonObject().get("name").getAsString());
        return names;
    }

    /**
     * User ids of access entries whose is_active matches the flag: false gives pending invites and
     * true gives accepted ones.
     */
    private static List<String> accessUserIds(JsonObject group, boolean active) {
        List<String> ids = new ArrayList<>();
        for (JsonElement a : group.getAsJsonArray("access_users")) {
            if (a.getAsJsonObject().get("is_active").getAsBoolean() == active) {
                ids.add(a.getAsJsonObject().getAsJsonObject("user").get("user_id").getAsString());
            }
        }
        return ids;
    }

    /** Signed in, from the Me tab's properties, opens the group's detail screen. */
    private static PinGroupDetailActivity openDetail(String email, String groupName) {
        signIn(email);
        // Tab 4 is the Me tab, whose properties list holds the user's groups; the row click starts
        // the detail activity, which open then builds.
        MainActivity main = startMain(4);
        RecyclerView properties = main.findViewById(R.id.properties_recycler_view);
        row(properties, groupName).performClick();
        return open(PinGroupDetailActivity.class, nextStarted(main));
    }

    /** Sends one of the app's requests as the signed-in user and waits: true on success. */
    private static boolean answered(Function<SMTAPI.Calls, Call<ModelResponse>> request) {
        // A fresh PinGroupAPI sends the request as the signed-in user. The array stays null until
        // one callback fires, so the wait ends on success and on failure alike, and the result is
        // true only from onSuccess.
        SMTAPI api = new PinGroupAPI();
        Boolean[] result = new Boolean[1];
        api.call(request.apply(api.getCalls()), new SMTAPI.SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                result[0] = true;
            }

            @Override
            public void onFailure(Throwable t) {
                result[0] = false;
            }
        });
        waitUntil(() -> result[0] != null);
        return result[0];
    }

    // endregion

    @Test
    public void createAPinGroupOnTheMap() {
        signIn(DANA);
        LatLng home = new LatLng(45.0, -108.0);
        // The map opens centred on the saved location at zoom 14, with both new pins close by.
        UserDefaultsController.setLastMapLocation(ObdaTecApplication.getInstance(), home, 14, 1000);
        MainActivity main = startMain(3);
        RecyclerView pinTypes = main.findViewById(R.id.map_custom_marker_recycler_view);
        waitUntil(() -> pinTypes.getAdapter() != null);
        addPin(main, new LatLng(45.001, -108.002), "Stand", "East Stand");
        addPin(main, new LatLng(44.999, -107.998), "Feeder", "Corn Pile");
        // The camera returns to the centre after adding the pins, so both lie in view when the
        // group is made.
        map(main.findViewById(R.id.map_fragment_mapview)).setCameraPosition(new CameraPosition.Builder().target(home).build());

        ((SpeedDial) main.findViewById(R.id.map_speed_dial)).getMiniFab(2).performClick();
        main.findViewById(R.id.map_accept_button).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pin_group_name_edit_text)).setText("Back Forty");
        press(DialogInterface.BUTTON_POSITIVE);
        RecyclerView selection = main.findViewById(R.id.map_pin_selection_recycler_view);
        // Pins start included: East Stand is only checked to be listed, and flipping Corn Pile's
        // switch leaves East Stand alone in the group.
        row(selection, "East Stand");
        row(selection, "Corn Pile").findViewById(R.id.include_pin_switch).performClick();
        main.findViewById(R.id.map_accept_button).performClick();

        RecyclerView drawerGroups = main.findViewById(R.id.pin_groups_recycler_view);
        // The drawer's adapter is replaced once the server answers, so the wait checks for the
        // adapter and for the group in its data.
        waitUntil(() -> drawerGroups.getAdapter() != null
                && ((PinGroupMenuListAdapter) drawerGroups.getAdapter()).dataset.stream().anyMatch(g -> g.getName().equals("Back Forty")));
        JsonObject created = group("Back Forty");
        // The group belongs to the signed-in user, id "1".
        assertEquals("1", created.get("user_id").getAsString());
        assertEquals(List.of("East Stand"), pinNames(created));
        // The accept and cancel bar hides once the flow ends.
        assertEquals(View.GONE, main.findViewById(R.id.map_process_buttons).getVisibility());
    }

    @Test
    public void myPinGroupsShowInTheDrawerOnTheMapAndOnMyProfile() {
        signIn(DANA);
        // The map is saved far from North Ridge, so the camera moving to the group is clear to
        // see.
        UserDefaultsController.setLastMapLocation(ObdaTecApplication.getInstance(), new LatLng(40, -100), 10, 5000);
        MainActivity main = startMain(3);
        main.findViewById(R.id.pin_groups_title).performClick();
        RecyclerView drawerGroups = main.findViewById(R.id.pin_groups_recycler_view);
        row(drawerGroups, "Cedar Marsh");
        row(drawerGroups, "North Ridge").performClick();
        // Positions are compared within 1e-6, since the camera target's coordinates are doubles.
        MapboxMap map = map(main.findViewById(R.id.map_fragment_mapview));
        assertEquals(NORTH_RIDGE.getLatitude(), map.getCameraPosition().target.getLatitude(), 1e-6);
        assertEquals(NORTH_RIDGE.getLongitude(), map.getCameraPosition().target.getLongitude(), 1e-6);

        main.getBottomNavigationView().setSelectedItemId(R.id.bb_menu_me);
        RecyclerView properties = main.findViewById(R.id.properties_recycler_view);
        row(properties, "North Ridge");
        row(properties, "Cedar Marsh");
    }

    @Test
    public void aPinGroupsDetailShowsItsOptionsPinsUsersAndOfflineDownload() {
        PinGroupDetailActivity detail = openDetail(DANA, "North Ridge");
        assertEquals("North Ridge", ((SMTToolbar) detail.findViewById(R.id.pin_group_detail_toolbar)).getTitleView().getText().toString());
        List<String> options = new ArrayList<>();
        for (PinGroupTools.PinGroupOption option : ((PinGroupOptionsAdapter) ((RecyclerView) detail.findViewById(
                R.id.pin_group_detail_options_recycler_view)).getAdapter()).mOptions) {
            options.add(option.title);
        }
        // The owner gets all six options; a user the group is only shared with sees three.
        assertEquals(List.of("Share Access", "Add Pin", "Best Stand", "Forecast", "Send", "Create Log"), options);
        // The title counts every pin, while the list groups them by type with a count for each
        // type.
        assertEquals("Pins (3)", ((TextView) detail.findViewById(R.id.pin_group_detail_pins_title_text_view)).getText().toString());
        RecyclerView pinTypes = detail.findViewById(R.id.pin_group_detail_pins_recycler_view);
        row(pinTypes, "Stands (2)");
        row(pinTypes, "Trail Cameras (1)");
        row(detail.findViewById(R.id.pin_group_detail_users_recycler_view), "@samfishes");
        // The owner section is visible only to the owner.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pin_group_detail_owner_layout).getVisibility());

        detail.findViewById(R.id.pin_group_detail_download_button).performClick();
        MapActivity download = open(MapActivity.class, nextStarted(detail));
        View start = download.findViewById(R.id.accept_process_button);
        // The download map's start button has no listener at first, so the test waits for one
        // before clicking.
        waitUntil(start::hasOnClickListeners);
        start.performClick();
        TextView progress = detail.findViewById(R.id.pin_group_detail_download_text_view);
        // Progress shows on the detail screen, which ends on the finished message once the map
        // activity has finished.
        waitUntil(() -> progress.getText().toString().equals(detail.getString(R.string.pin_group_detail_download_finished)));
        assertTrue(download.isFinishing());
    }

    @Test
    public void aGroupsDetailShowsItsOfflineDownloadStarting() {
        PinGroupDetailActivity detail = openDetail(DANA, "North Ridge");
        TextView progress = detail.findViewById(R.id.pin_group_detail_download_text_view);
        List<String> shown = new ArrayList<>();
        // The watcher records each text shown, because the progress text changes again before the
        // test could read it.
        progress.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        detail.findViewById(R.id.pin_group_detail_download_button).performClick();
        View start = open(MapActivity.class, nextStarted(detail)).findViewById(R.id.accept_process_button);
        waitUntil(start::hasOnClickListeners);
        start.performClick();
        waitUntil(() -> progress.getText().toString().equals(detail.getString(R.string.pin_group_detail_download_finished)));
        // The first text shown is the progress message at 0.
        assertEquals(detail.getString(R.string.pin_group_detail_download_progress, 0), shown.get(0));
    }

    @Test
    public void addRenameRetypeAndRemoveThePinsOfAGroup() {
        PinGroupDetailActivity detail = openDetail(DANA, "North Ridge");
        row(detail.findViewById(R.id.pin_group_detail_options_recycler_view), "Add Pin").performClick();
        // Add Pin opens a MapActivity in which new pins join this group.
        MapActivity mapActivity = open(MapActivity.class, nextStarted(detail));
        RecyclerView pinTypes = mapActivity.findViewById(R.id.custom_marker_recycler_view);
        waitUntil(() -> pinTypes.getAdapter() != null);

        SpeedDial speedDial = mapActivity.findViewById(R.id.speed_dial);
        // Mini button 1 and a type start a pin; saving it adds "Salt Lick" to North Ridge on the
        // server.
        speedDial.getMiniFab(1).performClick();
        row(pinTypes, "Feeder").performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_pin_edit)).setText("Salt Lick");
        ShadowDialog.getLatestDialog().findViewById(R.id.save_action).performClick();
        waitUntil(() -> pinNames(group("North Ridge")).contains("Salt Lick"));

        MapView mapView = mapActivity.findViewById(R.id.mapview);
        // The seeded position of Saddle Cam, which the next steps rename and then retype.
        LatLng saddleCam = new LatLng(47.61, -109.28);
        tapPin(mapView, saddleCam);
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_name_text_view).performClick();
        // idle() lets the name dialog open before its field is filled.
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_pin_edit)).setText("Ridge Cam");
        ShadowDialog.getLatestDialog().findViewById(R.id.save_action).performClick();
        waitUntil(() -> pinNames(group("North Ridge")).contains("Ridge Cam"));

        tapPin(mapView, saddleCam);
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_type_text_view).performClick();
        idle();
        row(pinTypes, "Stand").performClick();
        // The retyped pin makes three stands in North Ridge, up from the two in the seed.
        waitUntil(() -> group("North Ridge").get("pin_types").toString().contains("\"pin_type_count\":3"));

        // Creek Stand's position: its menu offers removing it from North Ridge because the pin is
        // in the group.
        tapPin(mapView, new LatLng(47.595, -109.29));
        TextView membership = ShadowDialog.getLatestDialog().findViewById(R.id.add_to_property_text_view);
        assertEquals("Remove marker from North Ridge", membership.getText().toString());
        membership.performClick();
        waitUntil(() -> !pinNames(group("North Ridge")).contains("Creek Stand"));
        // After these changes the map activity reports RESULT_OK to the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(mapActivity).getResultCode());
    }

    @Test
    public void compareTheWindAtAGroupsStandsFromAStandsMenu() {
        // The hunting app's package name is what makes the compare-wind option appear.
        ObdaTecApplication.packageName = "com.buoy76.huntpredictor";
        PinGroupDetailActivity detail = openDetail(DANA, "North Ridge");
        row(detail.findViewById(R.id.pin_group_detail_pins_recycler_view), "Stands (2)").performClick();
        MapActivity mapActivity = open(MapActivity.class, nextStarted(detail));
        MapView mapView = mapActivity.findViewById(R.id.mapview);
        waitUntil(() -> map(mapView).getStyle() != null);
        // Zoomed out so that both stands are in view.
        LatLng creekStand = new LatLng(47.595, -109.29);
        map(mapView).setCameraPosition(new CameraPosition.Builder().target(creekStand).zoom(12).build());
        tap(mapView, creekStand);
        // Compare wind from a stand's menu takes every stand of the group on the map, here two.
        ShadowDialog.getLatestDialog().findViewById(R.id.compare_wind_text_view).performClick();
        idle();
        assertEquals("Comparing wind at 2 stands", ((TextView) mapActivity.findViewById(R.id.ideal_wind_text)).getText().toString());

        mapActivity.findViewById(R.id.accept_button).performClick();
        // Accept then opens WindComparisonDayActivity.
        assertEquals(WindComparisonDayActivity.class.getName(), nextStarted(mapActivity).getComponent().getClassName());
    }

    @Test
    public void shareAccessWithAUserAndRevokeIt() {
        PinGroupDetailActivity detail = openDetail(DANA, "North Ridge");
        row(detail.findViewById(R.id.pin_group_detail_options_recycler_view), "Share Access").performClick();
        PinGroupUserAccessActivity addUser = open(PinGroupUserAccessActivity.class, nextStarted(detail));
        ViewGroup searchView = ((SMTToolbar) addUser.findViewById(R.id.toolbar)).getSearchView();
        ((EditText) searchView.getChildAt(0)).setText("lee");
        row(addUser.findViewById(R.id.recycler_view), "@leepark").findViewById(R.id.add_user_action_button).performClick();
        // Adding creates a pending entry: user 3 is listed as inactive until the invite is
        // accepted.
        waitUntil(() -> accessUserIds(group("North Ridge"), false).contains("3"));
        // The add screen reports RESULT_OK, and returnResult passes it back to the detail screen,
        // which then lists the new user.
        assertEquals(Activity.RESULT_OK, shadowOf(addUser).getResultCode());

        returnResult(detail, addUser);
        row(detail.findViewById(R.id.pin_group_detail_users_recycler_view), "@leepark");
        detail.findViewById(R.id.pin_group_detail_manage_users_text_view).performClick();
        PinGroupUserAccessActivity access = open(PinGroupUserAccessActivity.class, nextStarted(detail));
        // The access switch in the manage screen revokes: user 3 leaves the pending entries and
        // user 2 remains the only active one.
        row(access.findViewById(R.id.recycler_view), "@leepark").findViewById(R.id.pin_group_access_switch).performClick();
        waitUntil(() -> !accessUserIds(group("North Ridge"), false).contains("3"));
        assertEquals(List.of("2"), accessUserIds(group("North Ridge"), true));
    }

    @Test
    public void acceptAndRejectInvitesWhenTheAppStarts() {
        signIn(DANA);
        // Two invites to user 3 are sent through the API, each by a different signed-in user, one
        // for group 1 and one for group 2.
        assertTrue(answered(calls -> calls.addUserAccessToPinGroup("1", "3")));
        signIn(SAM);
        assertTrue(answered(calls -> calls.addUserAccessToPinGroup("2", "3")));

        signIn(LEE);
        startMain(0);
        // On start the app shows pending invites one dialog at a time, and the second appears only
        // after the first is answered.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(withText(first.getWindow().getDecorView(), "@danareed shared North Ridge with you."));
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "@samfishes shared Cedar Marsh with you."));
        // Positive accepts the first invite and negative rejects the second.
        press(DialogInterface.BUTTON_NEGATIVE);

        // Accepting makes user 3 active in North Ridge, and rejecting removes user 3 from Cedar
        // Marsh's entries altogether.
        waitUntil(() -> accessUserIds(group("North Ridge"), true).contains("3")
                && !group("Cedar Marsh").get("access_users").toString().contains("\"user_id\":\"3\""));
    }

    @Test
    public void renameEditThePinsOfAndDeleteAPinGroup() {
        PinGroupDetailActivity detail = openDetail(DANA, "North Ridge");
        detail.findViewById(R.id.pin_group_detail_rename_button).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pin_group_name_edit_text)).setText("High Ridge");
        press(DialogInterface.BUTTON_POSITIVE);
        TextView title = ((SMTToolbar) detail.findViewById(R.id.pin_group_detail_toolbar)).getTitleView();
        // The toolbar title changes only after the server accepts the new name, hence the wait.
        waitUntil(() -> title.getText().toString().equals("High Ridge"));
        assertNotNull(group("High Ridge"));

        detail.findViewById(R.id.pin_group_detail_edit_pins_button).performClick();
        idle();
        // The edit-pins dialog's list is found by searching the dialog's views.
        RecyclerView pins = recyclerView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Turning Saddle Cam's switch off and confirming leaves two pins.
        row(pins, "Saddle Cam").findViewById(R.id.include_pin_switch).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        TextView pinsTitle = detail.findViewById(R.id.pin_group_detail_pins_title_text_view);
        waitUntil(() -> pinsTitle.getText().toString().equals("Pins (2)"));
        assertFalse(pinNames(group("High Ridge")).contains("Saddle Cam"));

        detail.findViewById(R.id.pin_group_detail_delete_button).performClick();
        idle();
        // Delete asks for confirmation; after the positive button the detail activity finishes and
        // the server no longer has the group.
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(detail::isFinishing);
        assertNull(group("High Ridge"));

        // Offline, the Me tab lists the groups the app keeps.
        shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView properties = startMain(4).findViewById(R.id.properties_recycler_view);
        row(properties, "Cedar Marsh");
        // The list holds exactly one item, Cedar Marsh, so the deleted group is gone from the kept
        // copy as well.
        assertEquals(1, properties.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheOwnerOrAnAdminMayChangeAGroupAndOnlyTheOwnerDeleteIt() {
        // User 2 has access to North Ridge without owning it, so the owner section is hidden and
        // only three options remain, Best Stand among them.
        PinGroupDetailActivity shared = openDetail(SAM, "North Ridge");
        assertEquals(View.GONE, shared.findViewById(R.id.pin_group_detail_owner_layout).getVisibility());
        RecyclerView options = shared.findViewById(R.id.pin_group_detail_options_recycler_view);
        assertEquals(3, options.getAdapter().getItemCount());
        row(options, "Best Stand");
        // Adding a pin to group 1 is refused for this user.
        assertFalse(answered(calls -> calls.addPinToPinGroup("1", "9201")));

        signIn(DANA);
        // User 1 may add pin 9101, Oak Stand, to group 2 but may not delete group 2, which only
        // its owner may delete, and an unknown pin id is refused too.
        assertTrue(answered(calls -> calls.addPinToPinGroup("2", "9101")));
        assertTrue(pinNames(group("Cedar Marsh")).contains("Oak Stand"));
        assertFalse(answered(calls -> calls.addPinToPinGroup("2", "9999")));
        assertFalse(answered(calls -> calls.deletePinGroup("2")));
        assertNotNull(group("Cedar Marsh"));
    }

    @Test
    public void aGroupLinkOpensOnlyForThoseItIsSharedWith() {
        signIn(SAM);
        // The first tab is stored as the last one, so only the deep link decides what opens.
        UserDefaultsController.setLastBottomBarIndex(0);
        Intent intent = new Intent(ObdaTecApplication.getInstance(), MainActivity.class);
        intent.putExtra(LauncherActivity.DEEP_LINK_EXTRA, "https://trailscout.example/map/group/1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // For a user the group is shared with, the group link opens the detail of group 1, North
        // Ridge.
        Intent next = nextStarted(main);
        assertEquals("North Ridge", ((PinGroup) next.getSerializableExtra(PinGroupDetailActivity.PIN_GROUP_TO_VIEW)).getName());

        signIn(LEE);
        MainActivity refused = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // For a user without access the same link only shows the pin_group_unavailable toast and
        // starts nothing.
        waitUntil(() -> refused.getString(R.string.pin_group_unavailable).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).peekNextStartedActivity());
    }

    @Test
    public void anInviteLinkAcceptsTheInviteOnlyForTheInvitedUser() {
        signIn(SAM);
        assertTrue(answered(calls -> calls.addUserAccessToPinGroup("2", "3")));
        signIn(DANA);
        // The invite is for user 3, so accepting it while signed in as user 1 fails, with the same
        // three ids the link path carries.
        assertFalse(answered(calls -> calls.acceptDeepLinkPinGroupInvite("2", "3", "2")));
        signIn(LEE);
        // Before accepting, user 3 cannot fetch group 2.
        assertFalse(answered(calls -> calls.getPinGroups(true, true, true, true, "2", null)));

        UserDefaultsController.setLastBottomBarIndex(0);
        Intent intent = new Intent(ObdaTecApplication.getInstance(), MainActivity.class);
        intent.putExtra(LauncherActivity.DEEP_LINK_EXTRA, "https://trailscout.example/invite/2/3/2");
        // Opened by the invited user, the link accepts the invite: user 3 becomes active in Cedar
        // Marsh and the same fetch now succeeds.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitUntil(() -> accessUserIds(group("Cedar Marsh"), true).contains("3"));
        assertTrue(answered(calls -> calls.getPinGroups(true, true, true, true, "2", null)));
    }
}
