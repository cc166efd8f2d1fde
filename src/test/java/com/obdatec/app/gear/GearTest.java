package com.obdatec.app.gear;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.gear.GearCategoryFragment;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.controllers.gear.GearShopFragment;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Base of the gear tab's tests: the catalogue and the users' gear lists start as seeded.
 */
public abstract class GearTest extends AppTest {

    private static final Bitmap FRAME = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

    @Before
    public void resetGear() {
        server.gear.reset();
    }

    /** Opens the main screen on the gear tab as startMain does, keeping its controller to pause and resume it. */
    protected static ActivityController<MainActivity> startGearTab() {
        UserDefaultsController.setLastBottomBarIndex(1);
        Intent intent = new Intent(ObdaTecApplication.getInstance(), MainActivity.class).putExtra("complete", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitForScreen(controller.get(), GearShopFragment.class);
        return controller;
    }

    /** The shown text view under root with exactly this text, or null. */
    protected static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the text shows under root, and returns its view. */
    protected static TextView waitForText(View root, String text) {
        waitUntil(() -> text(root, text) != null);
        return text(root, text);
    }

    /** Waits until the main screen shows a resumed fragment of this class, and returns it. */
    protected static <T extends Fragment> T waitForScreen(MainActivity main, Class<T> type) {
        waitUntil(() -> type.isInstance(main.getNavController().getCurrentFrag()) && main.getNavController().getCurrentFrag().isResumed());
        return type.cast(main.getNavController().getCurrentFrag());
    }

    /** Opens the shop's Hunting banner, then this gear of it; returns its detail screen. */
    protected static View openHuntingGear(MainActivity main, String title) {
        RecyclerView rows = waitForScreen(main, GearShopFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        rows.scrollToPosition(1);
        waitUntil(() -> rows.findViewById(R.id.banner_image_view) != null);
        rows.findViewById(R.id.banner_image_view).performClick();
        View hunting = waitForScreen(main, GearCategoryFragment.class).getView();
        ((View) waitForText(hunting, title).getParent()).performClick();
        View detail = waitForScreen(main, GearDetailFragment.class).getView();
        waitForText(detail, title);
        return detail;
    }

    /** Builds the activity that the caller started for a result, as Android would. */
    protected static <T extends Activity> T open(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished activity's result back to the activity that started it. */
    protected static void returnResult(Activity caller, Activity finished) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Draws the screen, as each frame does, so that drawer and scroll animations move on. */
    protected static void drawFrame(Activity activity) {
        activity.getWindow().getDecorView().draw(new Canvas(FRAME));
    }
}
