/*
 * Checks the gear tab's shop as a signed-in user sees it: the cart button's count, the rows of its
 * list, a licences row that starts another activity, and a featured category that opens the
 * category fragment with its result count.
 */
package com.obdatec.app.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.profile.LicensesActivity;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.controllers.gear.GearShopFragment;

import org.junit.Test;

/**
 * D1: the gear tab's shop, with the deal of the week, featured categories, banners, the licence
 * row and the cart count.
 */
public class GearShopFragmentTest extends GearTest {

    @Test
    public void shopShowsDealsCategoriesAndTheCartCount() {
        signIn("dana.reed@example.com");
        MainActivity main = startMain(1);
        GearShopFragment shop = shown(main, GearShopFragment.class);
        TextView cart = shop.getView().findViewById(R.id.gear_shop_cart_button);
        // The cart label is filled in only after the cart loads, so the test waits for the exact
        // text with its count of one.
        waitUntil(() -> cart.getText().toString().equals("Cart (1)"));

        RecyclerView rows = shop.getView().findViewById(R.id.recycler_view);
        waitForText(rows, "Deal of the Week");
        waitForText(rows, "Kestrel 10x42 Binoculars");
        // There are seven rows in all. The licences row lies below the first screenful, so the
        // list scrolls to position 4 to bind it.
        assertEquals(7, rows.getAdapter().getItemCount());
        rows.scrollToPosition(4);
        waitForText(rows, "Hunting and fishing licenses").performClick();
        // The licences row starts an activity instead of swapping fragments, so the check reads
        // the next started intent.
        assertEquals(LicensesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitForText(rows, "Kestrel Spinner, Gold");
        withText(rows, "Lures").performClick();
        GearCategoryFragment lures = shown(main, GearCategoryFragment.class);
        waitForText(lures.getView(), "24 Results");
        assertNotNull(withText(lures.getView(), "Lures"));
    }
}
