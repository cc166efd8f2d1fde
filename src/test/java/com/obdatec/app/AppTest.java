/*
 * Base class for Robolectric UI tests. One in-process Server is started once per JVM and the API
 * host is pointed at it. The Realm store is wiped before each test, and after each test the main
 * looper and the server are drained. signIn writes a seed account's server session into the stored
 * credentials, and startMain opens the main screen on a chosen tab. The remaining helpers pump the
 * main looper through waitUntil until a fragment, view, dialog, started intent or list row
 * appears. Lookup helpers search the view tree by exact text; gesture helpers build touch events
 * from computed coordinates.
 */
package com.obdatec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.obdatec.app.api.ServerSetting;
import com.obdatec.app.settings.SettingsActivity;
import com.obdatec.app.views.SpeedDial;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.views.view.SMTSliderView;
import com.obdatec.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the server's stand-in runs in-process and every client points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Seed account emails the server knows. signIn takes one of these.
     */
    protected static final String DANA = "dana.reed@example.com";
    protected static final String SAM = "sam.ortiz@example.com";
    protected static final String LEE = "lee.park@example.com";

    /**
     * Static, so one server serves every test class run in this JVM.
     */
    protected static Server server;

    static {
        // Retrofit hands its replies to the main thread only on Android's VM, known by this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Each subclass runs this @BeforeClass, and the null check makes them reuse the first
        // server. The host is therefore set only once.
        if (server == null) {
            server = new Server();
            // start() returns the host the app's clients are then aimed at.
            ServerSetting.setHost(server.start());
        }
    }

    /** The realm outlives a test in this process, as the server does: each test starts from none. */
    @Before
    public void clearRealm() {
        sRealmController.newInstance().deleteAll();
    }

    /**
     * Requests a test left going end before the next test signs in, so their answers can't reach it;
     * the app still takes the answers in, as it would.
     */
    @After
    public void awaitServerQuiet() throws InterruptedException {
        // Two idles surround the quiet wait. The first runs queued main-thread work, so any
        // requests it triggers are sent. The second handles the replies that arrived meanwhile.
        shadowOf(Looper.getMainLooper()).idle();
        server.awaitQuiet(300, 5_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, waiting for the server's replies. */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline, because server replies arrive on other threads in real time, not
        // in looper time.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idles before checking, so a condition that queued work makes true is seen on the
            // first pass.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that turns true at the deadline still
            // passes. fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // A short real sleep lets server threads progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked because the method declares no checked exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs what is due on the main looper, a frame's layout included. */
    public static void idle() {
        // Advances the looper clock 50 ms per call. A waitUntil pass advances 50 ms of looper time
        // but sleeps only about 10 ms of real time, so a 2 s postDelayed runs after 40 passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the main screen on a tab (0 logs, 1 gear, 2 forecast, 3 map, 4 me) as the launcher does. */
    protected static MainActivity startMain(int tab) {
        return startMainController(tab).get();
    }

    /** Opens the main screen on a tab as startMain does, keeping its controller to pause and resume it. */
    protected static ActivityController<MainActivity> startMainController(int tab) {
        // Must be stored before the activity is built, since the tab is taken from the stored last
        // index.
        UserDefaultsController.setLastBottomBarIndex(tab);
        Intent intent = new Intent(ObdaTecApplication.getInstance(), MainActivity.class);
        intent.putExtra("complete", true);
        // setup() takes the activity through create, start, resume and visible in one call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The current fragment may not be resumed when setup returns, so the method waits for it
        // before handing the controller back.
        waitUntil(() -> controller.get().getNavController().getCurrentFrag().isResumed());
        return controller;
    }

    /** Starts signed in as the seed account with this email, as a sign-in would leave the app. */
    protected static UserModel signIn(String email) {
        // Parses the server's own JSON for the account with Gson, so the user matches what a
        // sign-in reply would hold.
        UserModel user = new Gson().fromJson(server.userJson(email), UserModel.class);
        // The server issues a token for this user id, which is stored with the credentials below.
        String token = server.openSession(user.getUserId());
        UserDefaultsController.setUserCredentials(ObdaTecApplication.getInstance(), null, user.getUserId(), token);
        UserDefaultsController.setCurrentUser(user);
        return user;
    }

    /** Waits until the main screen shows a resumed fragment of this class, and returns it. */
    protected static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Checks both the class and the resumed state, so a fragment that is still starting or
        // already being replaced is not returned.
        waitUntil(() -> type.isInstance(main.getNavController().getCurrentFrag()) && main.getNavController().getCurrentFrag().isResumed());
        return type.cast(main.getNavController().getCurrentFrag());
    }

    /** Waits for the next screen the app starts, and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued. getNext then takes it, so the next call waits for a newer
        // start.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Builds the screen the intent starts, which must be of this class, as Android would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails here when the app started a different screen. The intent must name a component, or
        // getComponent returns null and this throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the started intent itself, so its extras reach the new screen unchanged.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        // finished.getIntent() is the very intent the caller started, since open built the screen
        // with it. That is how the caller's request code is matched.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Opens Settings from the me tab's toolbar. */
    protected static SettingsActivity openSettings(MainActivity main) {
        // The menu click only starts Settings. open then builds it from the started intent.
        shadowOf(main).clickMenuItem(R.id.action_open_settings);
        return open(SettingsActivity.class, nextStarted(main));
    }

    /**
     * Throws if the id is absent or the view is not a TextView.
     */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown text view under root whose text is exactly this, or null. */
    protected static TextView withText(View root, String text) {
        // Depth-first in child order, returning the first match. Hidden views are skipped, so a
        // hidden copy of the text cannot match. Buttons and EditTexts count too, being TextViews.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a view with this text shows under root, and returns it. */
    protected static TextView waitForText(View root, String text) {
        waitUntil(() -> withText(root, text) != null);
        // Looked up again after the wait, since the waiting lambda cannot hand back the view.
        return withText(root, text);
    }

    /** Brings the row at this position on screen and returns it once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        // Scrolls first, because the list binds a holder only for a position it lays out. The
        // holder stays null until a layout pass runs.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The laid-out row of the list with a text view of exactly this text, once there is one. */
    protected static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda hand back the row, because a lambda can capture only
        // effectively final locals.
        View[] row = new View[1];
        waitUntil(() -> {
            // Only the attached children are searched, and nothing scrolls. A row that stays off
            // screen waits until the timeout fails the test.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private static boolean holds(View view, String text) {
        // A TextView ends its branch with an exact text comparison. Its children are not searched.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        // The loop condition doubles as the type check, so a view that is neither a TextView nor a
        // group returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the latest dialog. */
    protected static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both the AppCompat and the framework AlertDialog. Any other latest dialog throws
        // ClassCastException.
        Button button = dialog instanceof AlertDialog
                ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        // Idles so the work the click posts runs before the test continues.
        idle();
    }

    /** Taps the toolbar's navigation (back) button. */
    protected static void clickBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Matches the image button whose drawable is the very navigation icon object, so the
            // toolbar's other image buttons are skipped.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Picks the photo in a gallery app through the photo dialog that the view opens. */
    protected static void pickPhoto(Activity activity, View photoView, File photo) {
        // Granting read access first lets the gallery choice go ahead without a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        // Registers a gallery activity for the openable image GET_CONTENT intent, so the app finds
        // an app to handle the pick.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, gallery);

        photoView.performClick();
        // Waits for the photo dialog to show, then clicks the second entry of its list.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent picker = nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker with the file's URI as the chosen photo.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    protected static void grantLocation() {
        // Granted on the application, so every screen sees both location permissions.
        shadowOf(ObdaTecApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A GPS fix at this place, now. */
    protected static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        // Stamped with the current wall-clock time, so the fix is as recent as the test.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    protected static MapboxMap map(MapView mapView) {
        MapboxMap[] map = new MapboxMap[1];
        // The callback may arrive later on the looper, so the map is caught in an array and waited
        // for.
        mapView.getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    /** A finger's tap on the map at a place. */
    protected static void tap(MapView mapView, LatLng at) {
        // Projects the place to screen pixels. This needs a map that has already laid out.
        PointF point = map(mapView).getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        // Down and up fall at the same point 50 ms apart, far shorter than a long press.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops a pin of the type at the place through the map's speed dial and names it. */
    protected static void addPin(MainActivity main, LatLng at, String type, String name) {
        // The camera is moved onto the place before the speed dial is used.
        map(main.findViewById(R.id.map_fragment_mapview)).setCameraPosition(new CameraPosition.Builder().target(at).build());
        ((SpeedDial) main.findViewById(R.id.map_speed_dial)).getMiniFab(1).performClick();
        // Waits for the pin-type row whose text equals type, then clicks it to open the naming
        // dialog.
        row(main.findViewById(R.id.map_custom_marker_recycler_view), type).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_pin_edit)).setText(name);
        dialog.findViewById(R.id.save_action).performClick();
        // The dialog closes once the pin is saved, so its closing marks the end of the add.
        waitUntil(() -> !dialog.isShowing());
    }

    /** Drags the slider's thumb to an hour. */
    protected static void slideTo(SMTSliderView slider, int hour) {
        View thumb = slider.findViewById(R.id.thumb_container);
        // The thumb circle's width is halved with integer division, so a width of 25 adds 12.
        float margin = slider.getResources().getDimension(R.dimen.slider_margin)
                + slider.findViewById(R.id.thumb_view_circle).getLayoutParams().width / 2;
        // The track between the margins splits into 24 hour cells. For example, a width of 1000
        // with a margin of 50 gives (1000 − 100) / 24 = 37.5 per hour.
        float hourWidth = (slider.getMeasuredWidth() - margin * 2) / 24f;
        float from = thumb.getTranslationX() + thumb.getLayoutParams().width / 2f;
        // Aims at the middle of the hour's cell, shifted by half the thumb. For example, hour 6
        // with a 40-wide thumb and 37.5 per hour gives 20 + 6.5 × 37.5 = 263.75.
        float to = thumb.getLayoutParams().width / 2f + (hour + 0.5f) * hourWidth;
        long now = SystemClock.uptimeMillis();
        // Down, move and up come at 0, 100 and 200 ms on a fixed y of 10, so only x varies.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, to, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, to, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the slider settled on the requested hour rather than a neighbouring one.
        assertEquals(hour, slider.getValue());
    }
}
