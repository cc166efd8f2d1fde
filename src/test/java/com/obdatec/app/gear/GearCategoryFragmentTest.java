/*
 * Drives the gear category screen inside MainActivity. openLures scrolls the shop's categories to
 * reach Lures and waits for its 24 results. The filter helpers open the end-side drawer, expand
 * filter titles, pick values and close the drawer with Done, Cancel or Clear, each time waiting
 * for a result text. The tests cover paging from 20 items to 24, a brand filter narrowing the list
 * to 8, and a price filter that matches nothing. They also check that the wish list and My Gear
 * reuse this screen without filters.
 */
package com.obdatec.app.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.controllers.gear.GearShopFragment;

import org.junit.Test;

/**
 * D2: a category's gear, paged and filtered; the wish list and my gear.
 */
public class GearCategoryFragmentTest extends GearTest {

    private static GearCategoryFragment openLures(MainActivity main) {
        RecyclerView rows = shown(main, GearShopFragment.class).getView().findViewById(R.id.recycler_view);
        // Category rows load asynchronously, so scrolling before any exist would do nothing.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        // Brings row 4 into view so that the row with the text Lures is bound and can be found.
        rows.scrollToPosition(4);
        waitForText(rows, "Lures").performClick();
        GearCategoryFragment lures = shown(main, GearCategoryFragment.class);
        waitForText(lures.getView(), "24 Results");
        return lures;
    }

    private static void openFilters(MainActivity main, View screen) {
        DrawerLayout drawer = screen.findViewById(R.id.filter_drawer_layout);
        screen.findViewById(R.id.filter_toggle).performClick();
        // A frame is drawn on each poll so the drawer can finish opening before isDrawerOpen is
        // checked.
        waitUntil(() -> {
            drawFrame(main);
            return drawer.isDrawerOpen(Gravity.END);
        });
    }

    /** Opens or closes a filter's values, as a tap on its title does. */
    private static void toggle(View screen, String filter) {
        ((View) withText(screen, filter).getParent()).performClick();
    }

    private static void closeFilters(MainActivity main, View screen, int button, String resultCount) {
        // button is done, cancel or clear. resultCount is any text that proves the list has
        // settled, including the empty message.
        screen.findViewById(button).performClick();
        waitUntil(() -> {
            drawFrame(main);
            return withText(screen, resultCount) != null;
        });
    }

    /** Waits for a list of the user's gear, and checks it shows its title and this gear, without filters. */
    private static void showsGearWithoutFilters(MainActivity main, String title, String... gear) {
        View list = shown(main, GearCategoryFragment.class).getView();
        waitForText(list, gear.length + " Results");
        assertNotNull(withText(list, title));
        for (String item : gear) assertNotNull(withText(list, item));
        // These lists of the user's own gear show no filter toggle at all.
        assertEquals(View.GONE, list.findViewById(R.id.filter_toggle).getVisibility());
    }

    @Test
    public void categoryGearComesInPagesAndNarrowsByFilter() {
        signIn("dana.reed@example.com");
        MainActivity main = startMain(1);
        View screen = openLures(main).getView();
        RecyclerView items = screen.findViewById(R.id.gear_category_items);
        // The first page holds 20 of the 24 lures. Scrolling to the last row loads the remaining
        // 4.
        assertEquals(20, items.getAdapter().getItemCount());
        items.scrollToPosition(19);
        waitUntil(() -> items.getAdapter().getItemCount() == 24);

        openFilters(main, screen);
        // Sort, brand and price, each with its separator, once although the screen attached twice.
        assertEquals(6, ((ViewGroup) screen.findViewById(R.id.filter_view)).getChildCount());
        // The Kestrel value under Brand can only be found after the filter's values are expanded.
        toggle(screen, "Brand");
        waitForText(screen, "Kestrel").performClick();
        closeFilters(main, screen, R.id.done, "8 Results");
        // The label counts the values chosen, which is one here.
        assertNotNull(withText(screen, "Filters (1)"));
        assertEquals(8, items.getAdapter().getItemCount());
        assertNotNull(waitForText(items, "Kestrel Spinner, Gold"));
    }

    @Test
    public void filtersMatchingNothingShowTheEmptyViewUntilCleared() {
        signIn("dana.reed@example.com");
        MainActivity main = startMain(1);
        View screen = openLures(main).getView();

        openFilters(main, screen);
        toggle(screen, "Price");
        waitForText(screen, "$500 and up").performClick();
        // A price band with no lures shows the empty view instead of a count.
        closeFilters(main, screen, R.id.done, "No gear found.");
        assertNotNull(withText(screen, "Filters (1)"));

        openFilters(main, screen);
        // Picking Under $25 and then cancelling keeps the earlier choice. There is still one
        // filter and still no results.
        waitForText(screen, "Under $25").performClick();
        closeFilters(main, screen, R.id.cancel, "No gear found.");
        assertNotNull(withText(screen, "Filters (1)"));

        openFilters(main, screen);
        // Clear drops every filter, and all 24 lures return.
        closeFilters(main, screen, R.id.clear, "24 Results");
        assertNotNull(withText(screen, "Filters (0)"));
    }

    @Test
    public void wishListAndMyGearListTheUsersGearWithoutFilters() {
        signIn("dana.reed@example.com");
        MainActivity main = startMain(1);
        shown(main, GearShopFragment.class).getView().findViewById(R.id.gear_shop_wish_list_button).performClick();
        // The wish list appears under the title Favorites with the user's two saved items.
        showsGearWithoutFilters(main, "Favorites", "Kestrel 10x42 Binoculars", "Timberline Rain Shell");

        // My Gear is reached from the Me tab's profile rather than from the shop.
        main.getBottomNavigationView().setSelectedItemId(R.id.bb_menu_me);
        shown(main, MeProfileFragment.class).getView().findViewById(R.id.view_my_gear).performClick();
        showsGearWithoutFilters(main, "My Gear", "Ridgeline Hunter Bolt-Action Rifle", "Timberline Waterproof Hunting Boots");
    }
}
