/*
 * Shared base for the gear tests: before every test it resets the fake server's gear data. It also
 * provides a helper that reaches a Hunting gear's detail through the shop's banner and category
 * list, and one that draws the whole window once.
 */
package com.obdatec.app.gear;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.controllers.gear.GearShopFragment;

import org.junit.Before;

/**
 * Base of the gear tab's tests: the catalogue and the users' gear lists start as seeded.
 */
public abstract class GearTest extends AppTest {

    /**
     * A single bitmap is created once and reused as the canvas target by every drawFrame call.
     */
    private static final Bitmap FRAME = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

    @Before
    public void resetGear() {
        // Without this, search terms or gear lists changed by one test would carry into the next.
        server.gear.reset();
    }

    /** Opens the shop's Hunting banner, then this gear of it; returns its detail screen. */
    protected static View openHuntingGear(MainActivity main, String title) {
        RecyclerView rows = shown(main, GearShopFragment.class).getView().findViewById(R.id.recycler_view);
        // Scrolling is only useful once the shop's rows have arrived.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        // The Hunting banner is at position 1; the wait covers the banner view being bound after
        // the scroll.
        rows.scrollToPosition(1);
        waitUntil(() -> rows.findViewById(R.id.banner_image_view) != null);
        rows.findViewById(R.id.banner_image_view).performClick();
        View hunting = shown(main, GearCategoryFragment.class).getView();
        ((View) waitForText(hunting, title).getParent()).performClick();
        View detail = shown(main, GearDetailFragment.class).getView();
        waitForText(detail, title);
        return detail;
    }

    /** Draws the screen, as each frame does, so that drawer and scroll animations move on. */
    protected static void drawFrame(Activity activity) {
        activity.getWindow().getDecorView().draw(new Canvas(FRAME));
    }
}
