package com.obdatec.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Licences and regulations, from the me tab's licences button: a state, its categories, a page.
 */
public class LicensesActivityTest extends MeTabTest {

    private static LicensesActivity openLicenses() {
        MainActivity main = openMe();
        main.findViewById(R.id.profile_licenses_layout).performClick();
        Intent intent = nextStarted(main);
        assertEquals(LicensesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LicensesActivity.class, intent).setup().get();
    }

    private static View pickState(LicensesActivity licenses, int position, String name) {
        RecyclerView states = licenses.findViewById(R.id.regions_recycler_view);
        states.scrollToPosition(position);
        View row = row(states, position);
        assertEquals(name, text(row, R.id.region_name_text_view));
        row.performClick();
        return licenses.getWindow().getDecorView();
    }

    /** Taps the toolbar's back arrow. */
    private static void back(LicensesActivity licenses) {
        ViewGroup toolbar = licenses.findViewById(R.id.licenses_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void aStatesRegulationOpensItsPageAndBackStepsOut() {
        LicensesActivity licenses = openLicenses();
        View root = pickState(licenses, 5, "Colorado");
        View brochure = waitForText(root, "Big game brochure");
        assertNotNull(withText(root, "Licenses"));
        assertNotNull(withText(root, "Buy a fishing license"));
        assertNotNull(withText(root, "Colorado"));

        ((View) brochure.getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView page = licenses.findViewById(R.id.licenses_web_view);
        assertEquals("https://regulations.example/co/big-game", shadowOf(page).getLastLoadedUrl());

        back(licenses);
        waitForText(root, "Buy a fishing license");
        back(licenses);
        waitForText(root, "Alabama");
        back(licenses);
        assertTrue(licenses.isFinishing());
    }

    @Test
    public void aRegulationWithoutAPageStaysOnTheList() {
        LicensesActivity licenses = openLicenses();
        View root = pickState(licenses, 25, "Missouri");
        View code = waitForText(root, "Wildlife code");
        ((View) code.getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, licenses.findViewById(R.id.licenses_web_view));
        assertNotNull(withText(root, "Deer and turkey booklet"));
    }
}
