/*
 * Drives gear search end to end under Robolectric by following each started activity from its
 * intent. Each test signs in, opens the main screen and taps the shop's search button. A chosen
 * gear travels back as activity results, first from the results screen to search and then from
 * search to whoever opened it. That caller is either the main screen, which then shows the gear's
 * detail, or the new-log form, which tags the gear. The fake server records the user's search
 * terms, so tests wait on that list to know a term was sent before checking screens.
 */
package com.obdatec.app.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.log.create.sConstructedLog;
import com.obdatec.app.z.mike.controllers.gear.GearDetailFragment;
import com.obdatec.app.z.mike.controllers.gear.GearSearchActivity;
import com.obdatec.app.z.mike.controllers.gear.GearSearchResultActivity;
import com.obdatec.app.z.mike.controllers.gear.GearShopFragment;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * D3: gear search, by a typed or recent term or through the category tree, and its results; also
 * the gear picker of a new log.
 */
public class GearSearchActivityTest extends GearTest {

    /**
     * A suggestion tapped while typing counts as a search: the term reaches the server, the
     * results open, and the one hit comes back through search to a detail fragment on the main
     * screen.
     */
    @Test
    public void searchTermLeadsToResultsAndThePickedGearsDetail() {
        String sam = signIn("sam.ortiz@example.com").getUserId();
        MainActivity main = startMain(1);
        shown(main, GearShopFragment.class).getView().findViewById(R.id.gear_shop_search_button).performClick();
        GearSearchActivity search = open(GearSearchActivity.class, nextStarted(main));
        View screen = search.getWindow().getDecorView();
        // The Fishing row shows once the first category list has loaded, so typing only starts on
        // a ready screen.
        waitForText(screen, "Fishing");

        // The toolbar's search view holds its text field as its first child; the cast depends on
        // that layout.
        EditText box = (EditText) ((SMTToolbar) search.findViewById(R.id.gear_search_toolbar)).getSearchView().getChildAt(0);
        box.setText("fly");
        // Typing "fly" brings up the suggestion "fly rod"; the term is submitted by tapping that
        // suggestion, not by the keyboard's search action.
        waitForText(screen, "fly rod").performClick();
        // indexOf 0 requires the term to be at the head of the user's term list, not just
        // somewhere in it.
        waitUntil(() -> server.gear.searchTerms(sam).indexOf("fly rod") == 0);

        GearSearchResultActivity results = open(GearSearchResultActivity.class, nextStarted(search));
        View list = results.getWindow().getDecorView();
        // The header counts the hits, and the seeded catalogue has exactly one match here.
        waitForText(list, "1 Results");
        ((View) waitForText(list, "Riverbend 9ft 5wt Fly Rod").getParent()).performClick();
        // The results screen's result goes to search, which must then finish itself so that its
        // own result can be handed on to main.
        returnResult(search, results);
        assertTrue(search.isFinishing());
        returnResult(main, search);
        GearDetailFragment detail = shown(main, GearDetailFragment.class);
        waitForText(detail.getView(), "Riverbend 9ft 5wt Fly Rod");
    }

    /**
     * The category tree swaps its list in place: a top category shows only its children, back
     * climbs one level without closing the screen, and a leaf opens its results.
     */
    @Test
    public void categoryTreeStepsDownAndBackAndOpensALeafsGear() {
        signIn("lee.park@example.com");
        MainActivity main = startMain(1);
        shown(main, GearShopFragment.class).getView().findViewById(R.id.gear_shop_search_button).performClick();
        GearSearchActivity search = open(GearSearchActivity.class, nextStarted(main));
        View screen = search.getWindow().getDecorView();
        waitForText(screen, "Fishing").performClick();
        waitForText(screen, "Reels");
        assertNotNull(withText(screen, "Rods"));
        // Top-level siblings such as Hunting disappear once a category is opened.
        assertNull(withText(screen, "Hunting"));

        // Back from a child level restores the top level, and the activity stays open.
        search.onBackPressed();
        waitForText(screen, "Hunting");
        assertFalse(search.isFinishing());
        withText(screen, "Apparel").performClick();
        // Jackets is a leaf under Apparel, so tapping it starts the results screen instead of
        // showing another level.
        waitForText(screen, "Jackets").performClick();
        GearSearchResultActivity results = open(GearSearchResultActivity.class, nextStarted(search));
        View list = results.getWindow().getDecorView();
        waitForText(list, "2 Results");
        assertNotNull(withText(list, "Timberline Rain Shell"));
        assertNotNull(withText(list, "Jackets"));

        // Two backs are needed: the first climbs from Apparel's children to the top level, and
        // only the second finishes search.
        search.onBackPressed();
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /**
     * A submitted term is stored as a recent search and listed under a visible header in a new
     * search screen. Removing its row deletes it for good.
     */
    @Test
    public void enteredTermsBecomeRecentSearchesUntilRemoved() {
        String lee = signIn("lee.park@example.com").getUserId();
        MainActivity main = startMain(1);
        GearSearchActivity search = submitSearch(main, "waders");
        // Waiting for the server to record the term keeps the later checks from racing the
        // submission.
        waitUntil(() -> server.gear.searchTerms(lee).indexOf("waders") == 0);
        GearSearchResultActivity results = open(GearSearchResultActivity.class, nextStarted(search));
        waitForText(results.getWindow().getDecorView(), "2 Results");

        // The new instance is built directly from newIntent instead of through the shop, so its
        // recent list comes only from what was stored.
        GearSearchActivity again = Robolectric.buildActivity(GearSearchActivity.class, GearSearchActivity.newIntent(main, "")).setup().get();
        View recent = again.findViewById(R.id.recent_list);
        // The text view's parent is the row that also holds the remove button.
        View row = (View) waitForText(recent, "waders").getParent();
        assertEquals(View.VISIBLE, again.findViewById(R.id.recent_searches_header).getVisibility());
        row.findViewById(R.id.remove_search_item).performClick();
        // The row leaves the list only after removal completes, so the test waits for it.
        waitUntil(() -> withText(recent, "waders") == null);
        GearSearchActivity later = Robolectric.buildActivity(GearSearchActivity.class, GearSearchActivity.newIntent(main, "")).setup().get();
        // A third screen shows the removal persisted; once its Fishing row has loaded, the list is
        // complete and waders must be absent.
        waitForText(later.getWindow().getDecorView(), "Fishing");
        assertNull(withText(later.findViewById(R.id.recent_list), "waders"));
    }

    /** Opens gear search from the shop and submits the term from the keyboard. */
    private static GearSearchActivity submitSearch(MainActivity main, String term) {
        shown(main, GearShopFragment.class).getView().findViewById(R.id.gear_shop_search_button).performClick();
        GearSearchActivity search = open(GearSearchActivity.class, nextStarted(main));
        EditText box = (EditText) ((SMTToolbar) search.findViewById(R.id.gear_search_toolbar)).getSearchView().getChildAt(0);
        box.setText(term);
        // Sends the keyboard's search action to the field, which is how a typed term is submitted
        // when no suggestion is picked.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /**
     * Search must still work after a first main screen has gone through a full teardown. A second
     * main screen's search returns results, and the local store keeps the term as its first recent
     * search.
     */
    @Test
    public void searchStillWorksAfterAScreenWasClosed() {
        signIn("lee.park@example.com");
        // The user backs out of the app, which destroys its main screen; the process lives on.
        ActivityController<MainActivity> left = startMainController(1);
        left.get().onBackPressed();
        // Walking the controller through pause, stop and destroy runs the same teardown the system
        // does when the user leaves.
        left.pause().stop().destroy();
        MainActivity main = startMain(1);
        GearSearchActivity search = submitSearch(main, "waders");
        GearSearchResultActivity results = open(GearSearchResultActivity.class, nextStarted(search));
        waitForText(results.getWindow().getDecorView(), "2 Results");
        assertEquals("waders", sRealmController.getInstance().getRecentSearches(1).get(0).getText());
    }

    /**
     * The new-log form tags gear in two ways. Posting a photo from a gear's detail tags that gear,
     * and the form's gear header opens the same search, whose pick comes back to the form.
     */
    @Test
    public void logFormPicksGearThroughSearch() {
        signIn("dana.reed@example.com");
        MainActivity main = startMain(1);
        View detail = openHuntingGear(main, "Ridgeline Hunter Bolt-Action Rifle");
        waitForText(detail, "Post a Photo").performClick();

        LogCreateActivity form = open(LogCreateActivity.class, nextStarted(main));
        // Next moves the form past the photo step; the gear header appears only after that, hence
        // the wait below.
        form.findViewById(R.id.next_button).performClick();
        waitUntil(() -> form.findViewById(R.id.gear_header) != null);
        form.findViewById(R.id.gear_header).performClick();
        GearSearchActivity search = open(GearSearchActivity.class, nextStarted(form));
        waitForText(search.getWindow().getDecorView(), "Fishing").performClick();
        waitForText(search.getWindow().getDecorView(), "Reels").performClick();
        GearSearchResultActivity results = open(GearSearchResultActivity.class, nextStarted(search));
        View list = results.getWindow().getDecorView();
        waitForText(list, "2 Results");
        ((View) waitForText(list, "Tidewater Fly Reel 5/6").getParent()).performClick();
        returnResult(search, results);
        // The pick passes twice: from results to search, then from search to the form.
        returnResult(form, search);

        List<String> tagged = new ArrayList<>();
        // sConstructedLog holds the log being built, and the tagged gear is collected by slug.
        for (Gear gear : sConstructedLog.getConstructedLog().getGearDetail().getGear()) tagged.add(gear.getSlug());
        // containsAll ignores order and extra entries. Both the rifle tagged from its detail and
        // the reel picked in search must be there.
        assertTrue(tagged.containsAll(Arrays.asList("ridgeline-hunter-308", "tidewater-fly-reel-5-6")));
    }
}
