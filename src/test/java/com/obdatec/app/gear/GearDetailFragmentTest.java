/*
 * Exercises the gear detail screen against the test server. Gear is opened from the hunting list
 * or by deep link, and the test checks the title, reviews, price, three images and the options
 * spinner. Favorites and My Gear are toggled through tap. tap waits on the presenter's SMTAPI,
 * which is reached by reflection through the fragment's presenter field and the presenter's
 * gearAPI field. Only then does it check the server and the button label. The tests also cover the
 * share intent, adding an option to the cart, the retailer page, gear sold only offline, an
 * unknown slug's error view and a deal's countdown.
 */
package com.obdatec.app.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.controllers.gear.GearWebViewActivity;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.presenters.gear.GearDetailPresenter;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * D4: gear detail with its images, options, reviews, wish list and my gear, share, the cart and
 * the retailer's page.
 */
public class GearDetailFragmentTest extends GearTest {

    /**
     * Taps a toggle and waits until its reply has reached the app: each reply sets the state again,
     * so a reply arriving after the next tap's would undo it.
     */
    private static void tap(SMTAPI api, TextView toggle, BooleanSupplier onServer, String shows) {
        toggle.performClick();
        // isCalling going false is taken as the sign that the reply was handled. Only after that
        // are the server and the label checked.
        waitUntil(() -> !api.isCalling);
        assertTrue(onServer.getAsBoolean());
        assertEquals(shows, toggle.getText().toString());
    }

    /** The API the detail screen's presenter sends its requests through. */
    private static SMTAPI gearApi(MainActivity main) throws ReflectiveOperationException {
        // The private field names presenter and gearAPI must match the app classes. Renaming
        // either makes this lookup throw NoSuchFieldException.
        Field presenter = GearDetailFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        Field api = GearDetailPresenter.class.getDeclaredField("gearAPI");
        api.setAccessible(true);
        // Reads from the detail fragment currently shown, so it must be called after the detail
        // screen is open.
        return (SMTAPI) api.get(presenter.get(shown(main, GearDetailFragment.class)));
    }

    @Test
    public void detailShowsTheGearAndActsOnIt() throws Exception {
        String lee = signIn("lee.park@example.com").getUserId();
        MainActivity main = startMain(1);
        View detail = openHuntingGear(main, "Ridgeline Hunter Bolt-Action Rifle");
        waitForText(detail, "Groups under an inch with factory ammo.");
        assertNotNull(withText(detail, "2 Reviews"));
        assertNotNull(withText(detail, "$899.99"));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.gear_image_viewpager)).getAdapter().getCount());
        Spinner options = detail.findViewById(R.id.variant_spinner);
        waitUntil(() -> options.getVisibility() == View.VISIBLE);
        // The option at index 1 is the one selected later to add to the cart.
        assertEquals("Caliber .308 Win", options.getAdapter().getItem(1));

        SMTAPI api = gearApi(main);
        TextView wish = detail.findViewById(R.id.secondary_action_button);
        // Each toggle is checked in both directions, and its label flips between Add and Remove.
        tap(api, wish, () -> server.gear.favoriteGearIds(lee).contains(1), "Remove from Favorites");
        tap(api, wish, () -> !server.gear.favoriteGearIds(lee).contains(1), "Add to Favorites");
        TextView owned = detail.findViewById(R.id.ternary_action_button);
        tap(api, owned, () -> server.gear.ownedGearIds(lee).contains(1), "Remove from My Gear");
        // While the gear is in My Gear, the price is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.price).getVisibility());
        tap(api, owned, () -> !server.gear.ownedGearIds(lee).contains(1), "Add to My Gear");

        ((SMTToolbar) detail.findViewById(R.id.gear_detail_toolbar)).getRightIconButton().performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the gear's public path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/gear/ridgeline-hunter-308"));

        // Selecting option 1 before adding is what puts option 101 of gear 1 into the server's
        // cart.
        options.setSelection(1);
        TextView buy = detail.findViewById(R.id.primary_action_button);
        assertEquals("Add to Cart", buy.getText().toString());
        buy.performClick();
        // After adding, the main button links to the retailer and the options disappear.
        waitUntil(() -> buy.getText().toString().equals("View on Website") && options.getVisibility() == View.GONE);
        assertEquals(Collections.singletonMap(1, 101), server.gear.cartOptions(lee));
        buy.performClick();
        GearWebViewActivity page = open(GearWebViewActivity.class, nextStarted(main));
        WebView web = page.findViewById(R.id.web_view);
        // The second tap opens the retailer's product page in the app's own web view activity.
        assertEquals("https://rangeoutfitters.example/products/ridgeline-hunter-308", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void gearNotSoldOnlineHasNoBuyButtonAndUnknownGearShowsTheError() {
        signIn("lee.park@example.com");
        MainActivity main = startMain(1);
        // The slug at the end of the share link selects the gear to show.
        main.performDeepLinkAction("https://share.example/gear/riverbend-chest-waders");
        View waders = shown(main, GearDetailFragment.class).getView();
        waitForText(waders, "Riverbend Chest Waders");
        // Gear not sold online hides both the buy button and the options, but it can still be
        // favorited.
        assertEquals(View.GONE, waders.findViewById(R.id.primary_action_button).getVisibility());
        assertEquals(View.GONE, waders.findViewById(R.id.variant_spinner).getVisibility());
        assertNotNull(withText(waders, "Add to Favorites"));

        GearDetailFragment shown = shown(main, GearDetailFragment.class);
        main.performDeepLinkAction("https://share.example/gear/no-such-gear");
        // Waits for a new detail fragment to replace the waders one. Looking it up earlier would
        // return the old fragment.
        waitUntil(() -> main.getNavController().getCurrentFrag() != shown);
        GearDetailFragment unknown = shown(main, GearDetailFragment.class);
        // An unknown slug ends on the error view with a fixed message rather than on an empty
        // detail.
        waitUntil(() -> unknown.getErrorView().isShown());
        assertNotNull(withText(unknown.getView(), "The gear could not be loaded."));
    }

    @Test
    public void deepLinkedDealShowsItsCountdown() {
        signIn("lee.park@example.com");
        MainActivity main = startMain(1);
        main.performDeepLinkAction("https://share.example/gear/kestrel-10x42-binoculars");
        View detail = shown(main, GearDetailFragment.class).getView();
        waitForText(detail, "Kestrel 10x42 Binoculars");
        TextView countdown = detail.findViewById(R.id.deal_countdown);
        // Only deal gear shows the countdown, and its text starts with a fixed prefix.
        assertTrue(countdown.isShown());
        assertTrue(countdown.getText().toString().startsWith("Deal ends in "));
    }
}
