/*
 * Runs the app headlessly under Robolectric from its launcher and reports where it lands. It
 * optionally signs in from a system property, then follows up to five hops through the intents
 * each activity starts. It prints the final activity's class, its visible fragments and its texts
 * to stdout, and renders the screen to a 1080x1920 PNG. signIn and waitUntil come from AppTest.
 */
package com.obdatec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obdatec.app.launcher.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not part of the test run: `mvn -B test -Dtest=Start` (add -Dstart.email=... to start
 * signed in as a seed account). Starts the app as Android would, follows the launcher's routing,
 * prints the screen shown with its visible texts and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        String email = System.getProperty("start.email");
        if (email != null && !email.isEmpty()) {
            signIn(email);
        }
        Activity shown = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At most five hops, so a launcher chain that keeps redirecting cannot loop forever.
        for (int i = 0; i < 5; i++) {
            Activity current = shown;
            long end = System.currentTimeMillis() + 3000;
            // Polls for up to three seconds for the activity to start another one. Peeking leaves
            // the intent queued for getNextStartedActivity below.
            while (shadowOf(current).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                // An always-true condition is used only to give pending work a turn between
                // checks.
                waitUntil(() -> true);
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            // If there is no new intent, or the intent has no explicit component, the current
            // activity is the one to report.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The intent is passed to the builder, so the new activity receives the extras the
            // previous one sent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
        }
        waitUntil(() -> true);

        System.out.println("Activity: " + shown.getClass().getName());
        if (shown instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    System.out.println("Fragment: " + fragment.getClass().getName());
                }
            }
        }
        View root = shown.getWindow().getDecorView();
        printTexts(root);

        // The decor view is measured and laid out at a fixed 1080x1920 before drawing. Without a
        // layout pass its size can be zero, and the PNG would come out blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }

    private static void printTexts(View view) {
        // Skips hidden views with their whole subtrees, because isShown is false when the view or
        // any ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are left out. The output is one indented line per text, in depth-first
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
