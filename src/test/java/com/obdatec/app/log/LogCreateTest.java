/*
 * Robolectric tests for creating a hunt log. setUp signs a user in, grants storage and camera
 * permissions, and writes six small JPEGs into a DCIM folder in the cache directory for the
 * gallery. It also sets up a camera app and starts the main screen on tab 0. Each test opens the
 * create screen from the feed's + button, picks photos in the grid, then fills the detail rows
 * through dialogs and child screens whose results it returns by hand. It then publishes and checks
 * what the fake server stored. openCreate runs first in each test, since the grid and row helpers
 * read views of the screen it opens.
 */
package com.obdatec.app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.log.create.amount.HarvestAmountActivity;
import com.obdatec.app.log.create.amount.HarvestAmountFragment;
import com.obdatec.app.z.mike.controllers.gear.GearSearchActivity;
import com.obdatec.app.z.mike.controllers.search.location.LocationSearchActivity;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.server.LogHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

/**
 * Logging a hunt from the feed's + button: photos from the gallery and the camera, then notes,
 * gear, location, a harvest with its amounts, date and time, published to the server.
 */
public class LogCreateTest extends AppTest {

    /**
     * Kept for the whole test, so main can be paused while create is open and restarted
     * afterwards.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        signIn("dana.reed@example.com");
        shadowOf(ObdaTecApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = new File(ObdaTecApplication.getInstance().getCacheDir(), "DCIM");
        List<File> photos = new ArrayList<>();
        // Six photos of 64 by 48 pixels, one more than a log takes, which
        // aLogTakesFivePhotosAtMost relies on.
        for (int i = 1; i <= 6; i++) photos.add(Screens.jpeg(new File(dir, "IMG_" + i + ".jpg"), 64, 48));
        Screens.gallery(photos);
        Screens.cameraApp(ObdaTecApplication.getInstance());

        mainController = startMainController(0);
        main = mainController.get();
        // Clears dialogs shown on start, so later waits on the latest dialog find the one the test
        // opens.
        Screens.dismissDialogs();
    }

    /** Taps the feed's + button and opens the create screen it asks for. */
    private LogCreateActivity openCreate() {
        main.getNavController().getCurrentFrag().getView().findViewById(R.id.fab).performClick();
        // The + button starts the create screen for a result, and its intent is reused so create
        // gets the extras the feed sent.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Main is paused and stopped as it would be while create covers it, which lets restart()
        // bring it back later.
        mainController.pause().stop();
        LogCreateActivity create = open(LogCreateActivity.class, request);
        // Runs pending main-looper work so the grid is filled before the caller taps it.
        idle();
        return create;
    }

    private static RecyclerView photoGrid(LogCreateActivity create) {
        return create.findViewById(R.id.recyclerView);
    }

    private static RecyclerView detailRows(LogCreateActivity create) {
        return create.findViewById(R.id.detail_recycler_view);
    }

    @Test
    public void logAHuntAndSeeItAtTheTopOfTheFeed() throws Exception {
        LogCreateActivity create = openCreate();

        // Two photos from the gallery (the camera tile is first), then one from the camera.
        row(photoGrid(create), 1).performClick();
        row(photoGrid(create), 2).performClick();
        // Tile 0 is the camera, and tapping it asks for an image capture.
        row(photoGrid(create), 0).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The app has made a file in its pictures folder for the capture, and the test writes an
        // 80 by 60 JPEG into it, as a camera would.
        File[] taken = create.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Screens.jpeg(taken[0], 80, 60);
        // The result carries no data, so the photo is read from that file rather than from the
        // intent.
        shadowOf(create).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
        row(photoGrid(create), 1).performClick();
        // The count covers the two gallery photos and the captured one.
        assertEquals("3 Selected", ((TextView) create.findViewById(R.id.toolbar_title)).getText().toString());
        // Next leaves the grid for the detail rows.
        create.findViewById(R.id.next_button).performClick();
        idle();

        // Rows: photos, notes, gear, location, add harvest, date and time, privacy.
        RecyclerView rows = detailRows(create);

        ((EditText) row(rows, 1).findViewById(R.id.detail_title_text)).setText("Bass on topwater at the creek mouth.");
        RecyclerView backpack = row(rows, 2).findViewById(R.id.log_gear);
        // The backpack's two items load asynchronously, so the test waits for both before tapping
        // the first.
        waitUntil(() -> backpack.getAdapter() != null && backpack.getAdapter().getItemCount() == 2);
        row(backpack, 0).performClick();

        row(rows, 2).findViewById(R.id.gear_header).performClick();
        ShadowActivity.IntentForResult gearSearch = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(GearSearchActivity.class.getName(), gearSearch.intent.getComponent().getClassName());
        // The search result carries only a slug, so the gear it names is first saved to the local
        // store, where the screen can find it by that slug.
        Gear binoculars = new com.google.gson.Gson().fromJson(
                "{\"gear_id\": 3, \"slug\": \"kestrel-10x42-binoculars\", \"title\": \"Kestrel 10x42 Binoculars\"}", Gear.class);
        sRealmController.getInstance().saveGearItem(binoculars);
        shadowOf(create).receiveResult(gearSearch.intent, Activity.RESULT_OK,
                new Intent().putExtra(GearSearchActivity.GEAR_RESPONSE_SLUG, "kestrel-10x42-binoculars"));
        idle();

        row(rows, 3).performClick();
        // The location row starts a search screen for a result; the test builds it from that
        // intent and drives it directly.
        LocationSearchActivity search = open(LocationSearchActivity.class, shadowOf(create).getNextStartedActivityForResult().intent);
        ((EditText) search.findViewById(R.id.toolbar_edit_text)).setText("Fergus");
        RecyclerView places = search.findViewById(R.id.recycler_view);
        // Search results arrive asynchronously, and the wait ends once the list is visible and
        // holds the county.
        waitUntil(() -> places.getVisibility() == View.VISIBLE && Screens.find(places, "Fergus County") >= 0);
        row(places, Screens.find(places, "Fergus County")).performClick();
        // Picking a place finishes the search, and returnResult then hands its result to create.
        assertTrue(search.isFinishing());
        returnResult(create, search);
        idle();
        assertTrue(Screens.texts(row(rows, 3)).contains("Fergus County"));

        row(rows, 4).performClick();
        // The harvest row first opens a species list dialog.
        waitUntil(() -> Screens.latestDialog() != null && Screens.latestDialog().isShowing());
        Screens.pickItem("Largemouth Bass");
        HarvestAmountActivity amount = open(HarvestAmountActivity.class, shadowOf(create).getNextStartedActivityForResult().intent);
        View seen = amount.findViewById(R.id.seen_count_view);
        // Three taps on seen and one on harvested give seen 3 and harvested 1, which reach the
        // server below as seen_num 3 and harvested_num 1.
        seen.findViewById(R.id.plus_button).performClick();
        seen.findViewById(R.id.plus_button).performClick();
        seen.findViewById(R.id.plus_button).performClick();
        amount.findViewById(R.id.harvest_count_view).findViewById(R.id.plus_button).performClick();
        amount.findViewById(R.id.next_button).performClick();
        assertTrue(amount.isFinishing());
        returnResult(create, amount);
        idle();
        String harvestRow = Screens.texts(row(rows, 4));
        // This build is the fishing app, whose harvest rows show no seen count.
        assertEquals("Largemouth Bass\nHarvested\n1\n", harvestRow.replace("Seen\n", ""));

        // The date and time pickers live as tagged child fragments of this detail fragment.
        Fragment detail = create.mLogDetailFragment;
        row(rows, 6).findViewById(R.id.date_layout).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) detail.getChildFragmentManager().findFragmentByTag("datePicker")).getDialog();
        // DatePicker months count from zero, so this month index is one less than the month given
        // to LocalDateTime below.
        date.updateDate(2026, 10, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(rows, 6).findViewById(R.id.time_layout).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ((DialogFragment) detail.getChildFragmentManager().findFragmentByTag("timePicker")).getDialog();
        time.updateTime(6, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // On the details step, next publishes, and the test waits for the screen to finish.
        create.findViewById(R.id.next_button).performClick();
        waitUntil(create::isFinishing);

        LogHandler.Log log = server.logs.newestLog("dana.reed@example.com");
        assertEquals("Bass on topwater at the creek mouth.", log.notes);
        // The three media are the two gallery photos and the camera photo.
        assertEquals(3, log.media.size());
        // One from the backpack, the binoculars from the search.
        assertEquals(2, log.gear.size());
        assertTrue(log.gear.contains(3));
        // The county picked in the search is stored as a county location id, together with its
        // latitude.
        assertEquals("county_id:county-1", log.locationId);
        assertEquals(47.263, log.latitude, 1e-9);
        assertEquals("[{\"species_id\":\"6\",\"harvested_num\":1,\"seen_num\":3}]", log.species.toString());
        // The expected start is built in the device's zone, the same zone the pickers use.
        long start = LocalDateTime.of(2026, 11, 7, 6, 30).atZone(ZoneId.systemDefault()).toEpochSecond();
        // The time picker keeps the current seconds.
        assertTrue(log.startTs >= start && log.startTs < start + 60);
        List<String> toSam = server.logs.notifications("sam.ortiz@example.com");
        // Another user's newest notification announces the new log.
        assertTrue(toSam.get(toSam.size() - 1).contains("@danareed posted a new log"));

        // Back on the feed, which reloads, the new log is first.
        returnResult(main, create);
        // Restart and resume bring main back, and its feed reloads on return.
        mainController.restart().resume();
        RecyclerView global = Screens.feed(main, 0);
        waitUntil(() -> Screens.texts(row(global, 0)).contains("Bass on topwater"));
        assertEquals("Fergus County", text(row(global, 0), R.id.secondary_text));
        ImageView photo = row(global, 0).findViewById(R.id.log_imagepager).findViewById(R.id.imageView);
        // The photo counts as loaded once the image view holds a bitmap drawable.
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void harvestAmountsWithoutTheSeenCountStillCountTheHarvest() {
        LogCreateActivity create = openCreate();
        row(photoGrid(create), 1).performClick();
        create.findViewById(R.id.next_button).performClick();
        idle();
        row(detailRows(create), 4).performClick();
        waitUntil(() -> Screens.latestDialog() != null && Screens.latestDialog().isShowing());
        Screens.pickItem("Largemouth Bass");
        HarvestAmountActivity amount = open(HarvestAmountActivity.class, shadowOf(create).getNextStartedActivityForResult().intent);
        // Swaps in the amount fragment built without the seen counter, replacing the one the
        // screen made.
        amount.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, HarvestAmountFragment.newInstanceWithoutSeenAmount()).commitNow();
        amount.findViewById(R.id.harvest_count_view).findViewById(R.id.plus_button).performClick();
        amount.findViewById(R.id.next_button).performClick();
        String saved = shadowOf(amount).getResultIntent().getStringExtra(amount.getString(R.string.harvest_intent_extra));
        // With no seen counter, the saved amount still sets seen to match the harvest: one
        // harvested gives seen 1.
        assertTrue(saved.contains("\"seen\":1,\"harvested\":1"));
    }

    @Test
    public void aLogTakesFivePhotosAtMost() {
        LogCreateActivity create = openCreate();
        RecyclerView grid = photoGrid(create);
        // Taps all six gallery tiles, and the sixth is refused.
        for (int i = 1; i <= 6; i++) row(grid, i).performClick();
        assertEquals("5 Selected", ((TextView) create.findViewById(R.id.toolbar_title)).getText().toString());
        // The tile left out shows the full barrier overlay.
        assertEquals(View.VISIBLE, row(grid, 6).findViewById(R.id.full_barrier).getVisibility());
        row(grid, 0).performClick();
        // With five photos chosen, the camera tile starts nothing.
        assertNull(shadowOf(create).getNextStartedActivityForResult());

        // The first next goes to the detail rows, and the second publishes.
        create.findViewById(R.id.next_button).performClick();
        idle();
        create.findViewById(R.id.next_button).performClick();
        waitUntil(create::isFinishing);
        assertEquals(5, server.logs.newestLog("dana.reed@example.com").media.size());
    }

    @Test
    public void publishTappedTwiceUploadsTheLogOnce() {
        // Reads the user's hunt log count from the server's user JSON, so the test can check that
        // it rose by one.
        IntSupplier logs = () -> JsonParser.parseString(server.userJson(DANA)).getAsJsonObject().get("activitylog_hunt_count").getAsInt();
        int before = logs.getAsInt();
        LogCreateActivity create = openCreate();
        row(photoGrid(create), 1).performClick();
        create.findViewById(R.id.next_button).performClick();
        idle();

        // The second tap comes before the upload's answer.
        create.findViewById(R.id.next_button).performClick();
        // Both taps land on publish. The count rises by only one, so the second tap starts no
        // second upload.
        create.findViewById(R.id.next_button).performClick();
        waitUntil(create::isFinishing);
        assertEquals(before + 1, logs.getAsInt());
    }
}
