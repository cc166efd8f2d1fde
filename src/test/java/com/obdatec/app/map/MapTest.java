/*
 * Base class for the map tab's tests. Before each test it resets server.map and, by reflection,
 * nulls the static instance fields of the map's singletons and empties the offline manager's
 * static region list, so state cannot leak between tests run in one JVM. Its helpers open the map
 * signed in, reach the MapView and MapboxMap, read drawn pin icons, find started screens, click
 * views and run the main looper, collect views by type, and drive the layers drawer. Tests call
 * openMap first, since the other helpers read the map fragment's view.
 */
package com.obdatec.app.map;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.map.MapMenu.sMapMenu;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Base of the map tab's tests: the map's singletons start fresh, as in a new process.
 */
public abstract class MapTest extends AppTest {

    @Before
    public void freshMapState() throws Exception {
        // Server data goes first, so pins and layer settings from earlier tests are gone.
        server.map.reset();
        // Each pair is a class name and its static field; nulling the field leaves the singleton
        // with no instance held over from a previous test.
        for (String[] singleton : new String[][]{
                {"com.obdatec.app.map.MapMenu.sMapMenu", "sMapMenu"},
                {"com.obdatec.app.z.mike.data.apis.requests.sPinAPI", "sPinAPI"},
                {"com.obdatec.app.map.sOfflineMapManager", "offlineMapManager"},
                {"com.obdatec.app.compareWind.sWindComparison", "sWindComparison"},
                {"com.obdatec.app.pinGroups.sPinGroupsManager", "pinGroupManager"}}) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The static region list is emptied in place rather than replaced.
        Field regions = Class.forName("com.mapbox.mapboxsdk.offline.OfflineManager").getDeclaredField("sRegions");
        regions.setAccessible(true);
        ((List<?>) regions.get(null)).clear();
    }

    /** Opens the map tab signed in, and waits for the map's style and pins. */
    protected static MainActivity openMap(String email) {
        signIn(email);
        MainActivity main = startMain(3);
        // The style loads after setup returns; until then getStyle() is null.
        waitUntil(() -> map(main).getStyle() != null);
        return main;
    }

    protected static MapView mapView(MainActivity main) {
        return main.getMapFragment().getView().findViewById(R.id.map_fragment_mapview);
    }

    protected static MapboxMap map(MainActivity main) {
        return map(mapView(main));
    }

    /** The icons of the pins the map draws in view. */
    protected static List<String> pinIcons(MainActivity main) {
        try {
            // annotationManager is private to MapFragment, so it is read by reflection; a missing
            // field fails the test as an AssertionError.
            Field field = MapFragment.class.getDeclaredField("annotationManager");
            field.setAccessible(true);
            List<String> icons = new java.util.ArrayList<>();
            for (Symbol symbol : ((AnnotationManager) field.get(main.getMapFragment())).getSymbolsInView()) {
                icons.add(symbol.getIconImage());
            }
            return icons;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start a screen of this class, and returns its intent (others are dropped). */
    protected static android.content.Intent started(android.app.Activity activity, Class<?> screen) {
        android.content.Intent[] found = new android.content.Intent[1];
        // Each poll drains the started-intent queue up to the first match; non-matching intents
        // taken off the queue are lost.
        waitUntil(() -> {
            android.content.Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a list row through one of its texts: the nearest view up from it that listens for taps. */
    protected static void clickRow(View text) {
        View view = text;
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    protected static void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Every view of the type under the root, in layout order. */
    protected static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new java.util.ArrayList<>();
        // Depth-first with the root before its children, so index 0 is the first such view in
        // layout order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Picks a map style in the layers drawer. */
    protected static void chooseStyle(MainActivity main, String style) {
        openDrawer(main);
        View choice = waitForText(main.findViewById(R.id.map_layers_menu_section_frame_layout), style);
        // The style's image, a sibling of its label, is what takes the tap.
        click(((View) choice.getParent()).findViewById(R.id.map_style_image_view));
    }

    /** Taps the map toolbar's right icon, which opens the layers drawer. */
    protected static void openDrawer(MainActivity main) {
        // While the layer categories are on their way, the icon does nothing.
        waitUntil(() -> sMapMenu.getInstance().isCategoriesReceived());
        View toolbar = main.getMapFragment().getView().findViewById(R.id.map_toolbar);
        // The first SMTIconButton under the toolbar is taken as the drawer icon.
        click(viewsOf(toolbar, com.obdatec.app.z.mike.views.imageview.SMTIconButton.class).get(0));
        // The drawer slides in on drawn frames, which the test host does not draw by itself.
        waitUntil(() -> {
            // Each poll advances the drawer's slide one step until it reports open.
            main.mDrawerLayout.computeScroll();
            return main.isDrawerOpen();
        });
    }
}
