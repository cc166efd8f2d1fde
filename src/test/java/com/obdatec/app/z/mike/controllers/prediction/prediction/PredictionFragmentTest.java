/*
 * Tests the forecast tab against the test server's forecast data. Most tests store a forecast
 * location in sRealmController, open MainActivity, and wait with waitForWeek for the inner
 * navigation to show a laid-out week list. They then compare rows with what serverForecast fetches
 * directly for the same species and coordinates. Row 0 of the week list is the header, with the
 * species, the species menu and the peak time or a Pro badge, and days start at row 1. Location
 * search and the species menu change the stored choices and rebuild the week list. The Pro flag on
 * the DANA account decides which species and header content are allowed, and it is reset after
 * each test.
 */
package com.obdatec.app.z.mike.controllers.prediction.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.api.ServerSetting;
import com.obdatec.app.common.DateUtils;
import com.obdatec.app.pinGroups.PinGroupPredictionActivity;
import com.obdatec.app.z.mike.controllers.search.location.LocationSearchActivity;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.data.utils.controllers.Permissions;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The forecast tab: the week forecast for the forecast location and species, changing either, a
 * day's detail and the week's peak time behind the Pro check; and the forecast for a pin.
 */
public class PredictionFragmentTest extends AppTest {

    @After
    public void notPro() {
        // Several tests turn Pro on, so turning it off here lets the next test start with a
        // non-Pro account.
        server.account(DANA).isPro = false;
    }

    // region Helpers

    static PredictionFragment forecastTab(MainActivity main) {
        // The tab is read as the navigation controller's current fragment, so MainActivity must
        // have been started on the forecast tab.
        return (PredictionFragment) main.getNavController().getCurrentFrag();
    }

    /** Waits for a week list other than the one given (null for any), with its header and days laid out. */
    static PredictionWeekFragment waitForWeek(PredictionFragment fragment, PredictionWeekFragment old) {
        waitUntil(() -> {
            // The inner navigation controller may still be null while the tab sets up, so the
            // check guards it before reading its fragment.
            Fragment current = fragment.getInnerNavController() == null ? null : fragment.getInnerNavController().getCurrentFrag();
            // Passing the previous list makes the wait skip it, so after a change of location or
            // species only the rebuilt list counts. More than one child means the header and at
            // least the first day are laid out.
            return current instanceof PredictionWeekFragment && current != old && current.isResumed()
                    && ((PredictionWeekFragment) current).mRecyclerView != null
                    && ((PredictionWeekFragment) current).mRecyclerView.getChildCount() > 1;
        });
        return (PredictionWeekFragment) fragment.getInnerNavController().getCurrentFrag();
    }

    static String title(PredictionFragment fragment) {
        return fragment.mToolbar.getTitleView().getText().toString();
    }

    /** The forecast location a user kept from an earlier use of the tab. */
    static void keepForecastLocation(String name, double latitude, double longitude) {
        LocationModel at = new LocationModel();
        // Marked as a current-location entry even though it has a fixed name and coordinates;
        // tests later read that name back as the toolbar title.
        at.setObjectType(LocationModel.CURRENT_LOCATION_OBJECT_TYPE);
        at.setName(name);
        at.setLatitude(latitude);
        at.setLongitude(longitude);
        // Stored through the shared Realm controller, which the tab reads when it starts.
        sRealmController.getInstance().setForecastLocation(at);
    }

    /** GET on the server's stand-in, as the app's headers would send it signed out; the reply's data. */
    static JsonObject get(String path) {
        try {
            // The path goes through ServerSetting.url, as the app's own requests do, so both reach
            // the same server.
            URL url = new URL(ServerSetting.url("https://api.example/v3/" + path));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only the sport type header is sent and no sign-in header, so the reply is the one a
            // signed-out user would get.
            connection.setRequestProperty("sport_type_id", "2");
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("data");
            }
        } catch (Exception e) {
            // Any network or parse failure becomes an AssertionError, so the test fails at this
            // call instead of comparing against null.
            throw new AssertionError(e);
        }
    }

    /** The forecast the server's stand-in gives for the species and place today. */
    static ForecastModel serverForecast(String speciesId, LocationModel at) {
        // The query uses the location's stored coordinates, so the expected forecast is the one
        // the app asked for at the same place.
        return new Gson().fromJson(get("forecast?species_id=" + speciesId + "&latitude=" + at.getLatitude()
                + "&longitude=" + at.getLongitude()), ForecastModel.class);
    }

    static SpeciesModel serverSpecies(String speciesId) {
        // Takes the first entry of the species array that the server returns for the id.
        return new Gson().fromJson(get("species?species_id=" + speciesId).getAsJsonArray("species").get(0), SpeciesModel.class);
    }

    /** Taps the location search icon and opens the screen it asks for. */
    private static LocationSearchActivity openLocationSearch(MainActivity main, PredictionFragment fragment) {
        // The location search icon sits in the toolbar's back slot, so clickBack is what presses
        // it.
        clickBack(fragment.mToolbar);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The request code routes the result that returnToMain later delivers to the tab's
        // location-search handling.
        assertEquals(LocationSearchActivity.SEARCH_ACTIVITY_RESULT, started.requestCode);
        return open(LocationSearchActivity.class, started.intent);
    }

    private static void returnToMain(MainActivity main, LocationSearchActivity search) {
        // Picking a row must have finished the search screen before its result is passed back to
        // main.
        assertTrue(search.isFinishing());
        returnResult(main, search);
    }

    static View header(PredictionWeekFragment week) {
        return week.mRecyclerView.getChildAt(0);
    }

    /** Waits for the day detail the tab shows, and returns its list. */
    private static RecyclerView dayDetail(PredictionFragment fragment) {
        waitUntil(() -> fragment.getInnerNavController().getCurrentFrag() instanceof PredictionDayFragment
                && fragment.getInnerNavController().getCurrentFrag().isResumed());
        // The tab's toolbar is not part of this view; the list comes from the day fragment's own
        // view.
        return fragment.getInnerNavController().getCurrentFrag().getView().findViewById(R.id.recycler_view);
    }

    /** Signed in as Dana, with Helena kept as the forecast location, opens the forecast tab. */
    private static PredictionFragment openHelena() {
        signIn(DANA);
        // Location is granted but no fix is simulated, so the stored Helena entry decides the
        // forecast and the title.
        grantLocation();
        keepForecastLocation("Helena", 46.59, -112.04);
        return forecastTab(startMain(2));
    }

    // endregion

    @Test
    public void weekForecastForWhereTheUserIs() {
        signIn(DANA);
        // The map, where a new user lands, asks for the location first and is denied.
        MainActivity main = startMain(3);
        // The map asks for location first; both requested permissions are denied, so the forecast
        // tab opens on its empty view with the location services prompt.
        waitUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        main.onRequestPermissionsResult(0, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        main.getBottomNavigationView().setSelectedItemId(R.id.bb_menu_prediction);
        PredictionFragment fragment = shown(main, PredictionFragment.class);
        View empty = fragment.getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.location_services_view).getVisibility());

        // "Use my location", then the permission dialog, granted.
        empty.findViewById(R.id.location_button).performClick();
        // The request made by the button is read back so that exactly those permissions are
        // granted in the app and reported granted to the activity.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(ObdaTecApplication.getInstance()).grantPermissions(asked);
        main.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Idles the main looper so the grant's callbacks run before a location fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();

        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The simulated fix is what the tab turns into its forecast location, saved under the
        // current-location title.
        shadowOf(locationManager).simulateLocation(fix(46.59, -112.04));
        PredictionWeekFragment week = waitForWeek(fragment, null);

        assertEquals(main.getString(R.string.current_location), title(fragment));
        LocationModel kept = sRealmController.getInstance().getForecastLocation();
        assertEquals(46.59, kept.getLatitude(), 1e-9);
        assertEquals(-112.04, kept.getLongitude(), 1e-9);
        // With no species chosen, the stored forecast species has id "6", which the header then
        // shows as Largemouth Bass.
        assertEquals("6", sRealmController.getInstance().getForecastSpecies().getSpeciesId());

        // Expected values come from the server for the same species and stored location; the first
        // forecast day is compared with row 1.
        ForecastDay today = serverForecast("6", kept).getForecast().get(0);
        assertEquals("Largemouth Bass", text(header(week), R.id.prediction_species_text_view));
        View first = week.mRecyclerView.getChildAt(1);
        assertEquals(today.getDateAsPredictionDayTitle(), text(first, R.id.day_title_text_view));
        assertEquals(today.getForecastTempsTitle(), text(first, R.id.day_temp_text_view));
        assertEquals(today.getBestTimeTitle(main.getString(R.string.best_time)), text(first, R.id.day_best_time_text_view));
        // A species bitmap being set shows that the header's species image was loaded.
        assertNotNull(fragment.mSpeciesBitmap);
    }

    @Test
    public void aKeptLocationIsForecastWithoutTheLocationPermission() {
        signIn(DANA);
        keepForecastLocation("Helena", 46.59, -112.04);
        MainActivity main = startMain(2);
        // The permission is not granted, so the forecast can only come from the stored location.
        assertFalse(Permissions.grantedAccessTo(Permissions.USER_LOCATION, main));
        PredictionFragment fragment = forecastTab(main);
        PredictionWeekFragment week = waitForWeek(fragment, null);
        assertEquals("Helena", title(fragment));
        assertEquals(serverForecast("6", sRealmController.getInstance().getForecastLocation()).getForecast().get(0).getForecastTempsTitle(),
                text(week.mRecyclerView.getChildAt(1), R.id.day_temp_text_view));
    }

    @Test
    public void searchedPlaceBecomesTheForecastLocationForTheNextStart() {
        PredictionFragment fragment = openHelena();
        MainActivity main = (MainActivity) fragment.getActivity();
        PredictionWeekFragment helena = waitForWeek(fragment, null);
        // Helena's first-day temperatures are kept to show that the list really changed after the
        // search.
        String helenaTemps = text(helena.mRecyclerView.getChildAt(1), R.id.day_temp_text_view);

        LocationSearchActivity search = openLocationSearch(main, fragment);
        ((TextView) search.findViewById(R.id.toolbar_edit_text)).setText("Key");
        // Typing "Key" filters the search results, and row finds the result whose text is "Key
        // West".
        row(search.findViewById(R.id.recycler_view), "Key West").performClick();
        returnToMain(main, search);

        PredictionWeekFragment keyWest = waitForWeek(fragment, helena);
        assertEquals("Key West", title(fragment));
        String keyWestTemps = text(keyWest.mRecyclerView.getChildAt(1), R.id.day_temp_text_view);
        assertNotEquals(helenaTemps, keyWestTemps);
        assertEquals(serverForecast("6", sRealmController.getInstance().getForecastLocation()).getForecast().get(0).getForecastTempsTitle(),
                keyWestTemps);

        // A new MainActivity reads the stored location again, showing the searched place was kept
        // for the next start.
        MainActivity next = startMain(2);
        PredictionFragment again = forecastTab(next);
        PredictionWeekFragment week = waitForWeek(again, null);
        assertEquals("Key West", title(again));
        assertEquals(keyWestTemps, text(week.mRecyclerView.getChildAt(1), R.id.day_temp_text_view));
    }

    @Test
    public void oneOfMyPinsOrBackToTheCurrentLocation() {
        // Dana's pins are her pin groups' seed pins, which the map tests' reset drops.
        server.resetPinGroups();
        PredictionFragment fragment = openHelena();
        MainActivity main = (MainActivity) fragment.getActivity();
        PredictionWeekFragment week = waitForWeek(fragment, null);

        // My pins follow the current-location row.
        LocationSearchActivity search = openLocationSearch(main, fragment);
        RecyclerView mine = search.findViewById(R.id.recycler_view);
        // Row 0 of the search list is the current-location row, so row 1 is the first of the
        // user's pins; the wait covers the pins loading asynchronously.
        waitUntil(() -> mine.findViewHolderForAdapterPosition(1) != null
                && mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.location_name) != null);
        View first = mine.findViewHolderForAdapterPosition(1).itemView;
        String pinName = text(first, R.id.location_name);
        first.performClick();
        returnToMain(main, search);
        week = waitForWeek(fragment, week);
        assertEquals(pinName, title(fragment));
        LocationModel pin = sRealmController.getInstance().getForecastLocation();
        assertTrue(pin.isUserPin());
        // A picked pin is stored as a user pin with its server object id, unlike a searched place.
        assertNotNull(pin.getObjectId());

        search = openLocationSearch(main, fragment);
        // Idles so the search screen's location setup runs before the fix, which the
        // current-location row then uses.
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager locationManager = (LocationManager) search.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix(47.5, -111.3));
        row(search.findViewById(R.id.recycler_view), main.getString(R.string.current_location)).performClick();
        returnToMain(main, search);
        waitForWeek(fragment, week);
        assertEquals(main.getString(R.string.current_location), title(fragment));
        LocationModel here = sRealmController.getInstance().getForecastLocation();
        assertTrue(here.isCurrentLocation());
        // Latitude 47.5 is the simulated fix rather than Helena's 46.59, so the current-location
        // row took a fresh fix.
        assertEquals(47.5, here.getLatitude(), 1e-9);
    }

    @Test
    public void speciesMenuChangesTheSpeciesAndALockedOneAsksForPro() {
        PredictionFragment fragment = openHelena();
        PredictionWeekFragment week = waitForWeek(fragment, null);

        row(header(week).findViewById(R.id.species_recycler_view), "Crappie").performClick();
        week = waitForWeek(fragment, week);
        assertEquals("Crappie", text(header(week), R.id.prediction_species_text_view));
        // The stored species changes to "7" along with the header, which is what the next start
        // would read.
        assertEquals("7", sRealmController.getInstance().getForecastSpecies().getSpeciesId());

        row(header(week).findViewById(R.id.species_recycler_view), "Rainbow Trout").performClick();
        // Idles so the dialog fragment's transaction is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("subscription_dialog"));
        // A locked species leaves both the stored species and the current week list untouched.
        assertEquals("7", sRealmController.getInstance().getForecastSpecies().getSpeciesId());
        assertEquals(week, fragment.getInnerNavController().getCurrentFrag());
    }

    @Test
    public void dayDetailFollowsTheHourSlider() {
        PredictionFragment fragment = openHelena();
        LocationModel helena = sRealmController.getInstance().getForecastLocation();
        PredictionWeekFragment week = waitForWeek(fragment, null);
        // The third day is index 2; with the header at row 0 it sits at adapter position 3, which
        // is scrolled into view before row searches for it.
        ForecastDay third = serverForecast("6", helena).getForecast().get(2);

        week.mRecyclerView.scrollToPosition(3);
        row(week.mRecyclerView, third.getDateAsPredictionDayTitle()).performClick();
        RecyclerView detail = dayDetail(fragment);
        waitUntil(() -> detail.getChildCount() > 0);
        // The toolbar is hidden while a day's detail is shown.
        assertEquals(View.GONE, fragment.mToolbar.getVisibility());

        // The slider starts at an hour the fragment picks, so the first check uses that value
        // rather than a fixed one.
        int hour = fragment.getSliderView().getValue();
        assertDetailShows(detail, third, hour);
        slideTo(fragment.getSliderView(), 18);
        assertDetailShows(detail, third, 18);
        // Row 1 of the detail holds the first rating factor of the selected hour, and its subtext
        // follows the slider.
        assertEquals(third.getHours().get(18).getRating().getFactors().get(0).getSubtext(), text(row(detail, 1), R.id.subtext));

        // The footer is the last adapter row, with the selected hour's wind and temperature and
        // the day's sun and moon times.
        View footer = row(detail, detail.getAdapter().getItemCount() - 1);
        ForecastHour six = third.getHours().get(18);
        assertEquals(six.getWind().getCompass(), text(footer, R.id.wind_direction));
        // Speed and temperature are the raw values with "mph" or a degree sign appended.
        assertEquals(six.getWind().getMph() + "mph", text(footer, R.id.wind_speed));
        assertEquals(six.getTemp().getF() + "°", text(footer, R.id.temp));
        assertEquals(third.getSun().getRiseTime(), text(footer, R.id.sunrise_text_view));
        assertEquals(third.getSun().getSetTime(), text(footer, R.id.sunset_text_view));
        assertEquals(third.getMoon().getPhase().getName(), text(footer, R.id.moon_phase_text_view));
        assertEquals(third.getMoon().getRiseTime(), text(footer, R.id.moonrise_text_view));
    }

    private static void assertDetailShows(RecyclerView detail, ForecastDay day, int hour) {
        String title = text(row(detail, 0), R.id.title);
        // The title starts with "@ Helena", then a line break, then the hour and the day, so this
        // check fits only tests opened through openHelena.
        assertEquals("@ Helena\n" + day.getHours().get(hour).getTimeAsHourampm() + " - " + day.getDateAsPredictionDayViewTitle(), title);
    }

    @Test
    public void proUserSeesThePeakTimeOfTheWeekAndOpensThatHour() {
        server.account(DANA).isPro = true;
        PredictionFragment fragment = openHelena();
        LocationModel helena = sRealmController.getInstance().getForecastLocation();
        PredictionWeekFragment week = waitForWeek(fragment, null);

        // The peak is the first hour of the week with the highest rating.
        ForecastDay peakDay = null;
        int peakHour = -1;
        // best starts at 0 and is replaced only by a strictly higher rating, so the first hour
        // with the top rating wins: ratings of 70 at day 1 hour 5 and 70 at day 2 hour 9 give day
        // 1, hour 5. A week rated all zero leaves peakDay null.
        double best = 0;
        for (ForecastDay day : serverForecast("6", helena).getForecast()) {
            for (int h = 0; h < day.getHours().size(); h++) {
                if (day.getHours().get(h).getRating().getPercent() > best) {
                    best = day.getHours().get(h).getRating().getPercent();
                    peakDay = day;
                    peakHour = h;
                }
            }
        }
        Calendar at = Calendar.getInstance();
        // The expected time is today with only the hour replaced by peakHour, formatted by the
        // same DateUtils.getTime used for the header text.
        at.set(Calendar.HOUR_OF_DAY, peakHour);
        View header = header(week);
        // A Pro header has no Pro badge and shows the peak day and time instead.
        assertNull(header.findViewById(R.id.prediction_pro_badge));
        assertEquals(peakDay.getDateAsPredictionDayViewTitle(), text(header, R.id.day_text_view));
        assertEquals(" at " + DateUtils.getTime(at.getTime()), text(header, R.id.time_text_view));

        header.performClick();
        RecyclerView detail = dayDetail(fragment);
        // Tapping the header opens the peak day with the slider already set to the peak hour.
        assertEquals(peakHour, fragment.getSliderView().getValue());
        assertDetailShows(detail, peakDay, peakHour);
    }

    @Test
    public void proGateUpgradeTileForOthersLockedSpeciesForPro() {
        PredictionFragment fragment = openHelena();
        PredictionWeekFragment week = waitForWeek(fragment, null);
        View tile = header(week);
        // For a non-Pro user the header is an upgrade tile: a visible badge and no day text.
        assertEquals(View.VISIBLE, tile.findViewById(R.id.prediction_pro_badge).getVisibility());
        assertNull(tile.findViewById(R.id.day_text_view));
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From the tile the dialog is added to the week fragment's child manager, not the tab's as
        // in the species menu.
        assertNotNull(week.getChildFragmentManager().findFragmentByTag("subscription_dialog"));

        server.account(DANA).isPro = true;
        // Signing in again after the flag changes lets the new MainActivity open with the Pro
        // status.
        signIn(DANA);
        PredictionFragment pro = forecastTab(startMain(2));
        week = waitForWeek(pro, null);
        row(header(week).findViewById(R.id.species_recycler_view), "Rainbow Trout").performClick();
        week = waitForWeek(pro, week);
        assertEquals("Rainbow Trout", text(header(week), R.id.prediction_species_text_view));
        assertNotNull(header(week).findViewById(R.id.day_text_view));
    }

    @Test
    public void lockedSpeciesKeptAfterProEndsFailsUntilTheUserIsProAgain() {
        signIn(DANA);
        grantLocation();
        keepForecastLocation("Helena", 46.59, -112.04);
        // Species "8" is stored directly, a choice the species menu refuses to a non-Pro user.
        sRealmController.getInstance().setForecastSpecies(serverSpecies("8"));
        MainActivity main = startMain(2);
        PredictionFragment fragment = forecastTab(main);
        View error = fragment.getErrorView();
        // The forecast request for that species fails for a non-Pro account, so the tab shows its
        // error view instead of a week.
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.error_prediction), text(error, R.id.generic_error_subtitle));

        server.account(DANA).isPro = true;
        // Retrying after the account turns Pro loads the week with the same stored species and
        // hides the error.
        error.findViewById(R.id.retry_button).performClick();
        PredictionWeekFragment week = waitForWeek(fragment, null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("Rainbow Trout", text(header(week), R.id.prediction_species_text_view));
    }

    @Test
    public void pinForecastFromTheMapLeavesTheTabsLocationAlone() {
        signIn(DANA);
        grantLocation();
        startMain(3);
        // The pin is parsed from JSON with snake_case keys, in the shape the server sends.
        LocationModel pin = new Gson().fromJson("{\"object_id\": \"p1\", \"object_type\": \"user_pin\", "
                + "\"name\": \"Beaver Creek Stand\", \"latitude\": 45.31, \"longitude\": -110.52}", LocationModel.class);
        Intent predict = new Intent(ObdaTecApplication.getInstance(), PinGroupPredictionActivity.class)
                .putExtra(PinGroupPredictionActivity.PIN_GROUP_LOCATION, pin);
        PinGroupPredictionActivity activity = Robolectric.buildActivity(PinGroupPredictionActivity.class, predict).setup().get();
        // PinGroupPredictionActivity hosts the same PredictionFragment in its own frame.
        PredictionFragment fragment = (PredictionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.prediction_frame_layout);

        PredictionWeekFragment week = waitForWeek(fragment, null);
        assertEquals("Beaver Creek Stand", title(fragment));
        assertEquals(serverForecast("6", pin).getForecast().get(0).getForecastTempsTitle(),
                text(week.mRecyclerView.getChildAt(1), R.id.day_temp_text_view));
        // The forecast location store stays empty, so a pin forecast never replaces the tab's
        // stored location.
        assertFalse(sRealmController.getInstance().hasForecastLocation());

        clickBack(fragment.mToolbar);
        // In this activity the toolbar's back button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
