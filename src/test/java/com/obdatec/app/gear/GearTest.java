package com.obdatec.app.gear;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;

import org.junit.Before;

/**
 * Base of the gear tab's tests: the catalogue and the users' gear lists start as seeded.
 */
public abstract class GearTest extends AppTest {

    private static final Bitmap FRAME = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

    @Before
    public void resetGear() {
        server.gear.reset();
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

    /** Draws the screen, as each frame does, so that drawer and scroll animations move on. */
    protected static void drawFrame(Activity activity) {
        activity.getWindow().getDecorView().draw(new Canvas(FRAME));
    }
}
