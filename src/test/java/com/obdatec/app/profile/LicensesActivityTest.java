/*
 * Walks the licences screen opened from the me tab. A state is picked by its list position, which
 * also checks the name there; its categories appear, and a regulation opens in a web view. The
 * toolbar's back steps out one level at a time, from page to categories to the state list, and
 * then finishes the activity.
 */
package com.obdatec.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;

import org.junit.Test;

/**
 * Licences and regulations, from the me tab's licences button: a state, its categories, a page.
 */
public class LicensesActivityTest extends MeTabTest {

    private static LicensesActivity openLicenses() {
        MainActivity main = openMe();
        main.findViewById(R.id.profile_licenses_layout).performClick();
        return open(LicensesActivity.class, nextStarted(main));
    }

    private static View pickState(LicensesActivity licenses, int position, String name) {
        // Checks the name at the position first, so a reordered state list fails here rather than
        // on a later text lookup.
        View row = row((RecyclerView) licenses.findViewById(R.id.regions_recycler_view), position);
        assertEquals(name, text(row, R.id.region_name_text_view));
        row.performClick();
        // Returns the decor view, because the lists and page that follow replace each other inside
        // the same window.
        return licenses.getWindow().getDecorView();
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
        // Idling the main looper runs the click, so the web view exists and has loaded before it
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView page = licenses.findViewById(R.id.licenses_web_view);
        assertEquals("https://regulations.example/co/big-game", shadowOf(page).getLastLoadedUrl());

        clickBack(licenses.findViewById(R.id.licenses_toolbar));
        waitForText(root, "Buy a fishing license");
        clickBack(licenses.findViewById(R.id.licenses_toolbar));
        waitForText(root, "Alabama");
        clickBack(licenses.findViewById(R.id.licenses_toolbar));
        assertTrue(licenses.isFinishing());
    }

    @Test
    public void aRegulationWithoutAPageStaysOnTheList() {
        LicensesActivity licenses = openLicenses();
        View root = pickState(licenses, 25, "Missouri");
        View code = waitForText(root, "Wildlife code");
        ((View) code.getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A regulation without a page creates no web view, and the list stays shown.
        assertEquals(null, licenses.findViewById(R.id.licenses_web_view));
        assertNotNull(withText(root, "Deer and turkey booklet"));
    }
}
