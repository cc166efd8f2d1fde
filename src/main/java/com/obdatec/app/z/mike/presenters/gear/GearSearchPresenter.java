/*
 * Drives a gear search screen from local and server data. On attach it shows recent searches read
 * from the realm controller (passing 3) and requests the category list. Choosing a category with
 * children drills down, pushing the list shown before onto a stack; back pops one level and an
 * empty search pops to the root. Typing cancels the pending API call, and a ready query fetches
 * suggestions. A chosen term is saved locally, shown as results and posted to the server history,
 * while a removed term leaves both the local store and the shown list.
 */
package com.obdatec.app.z.mike.presenters.gear;

import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.SearchItem;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class GearSearchPresenter {
    private final GearAPI api;

    /**
     * Replaced in onAttach and changed in place by onItemRemoved; starts empty, so showRecent gets
     * an empty list when no realm controller exists.
     */
    private List<SearchItem> recentSearches = new ArrayList<>();
    private List<GearCategoryModel> categories = new ArrayList<>();
    /**
     * Each entry is the category list that was on screen before a drill-down; an empty stack means
     * the root level is showing.
     */
    private Stack<List<GearCategoryModel>> categoryStack = new Stack<>();
    private GearSearchView view;

    public GearSearchPresenter(GearSearchView view, GearAPI api) {
        this.view = view;
        this.api = api;
    }

    public void onAttach() {
        view.showLoading(true);
        sRealmController realmController = sRealmController.getInstance();
        // getInstance can return null, in which case the recent list keeps its previous value.
        if (null != realmController) {
            recentSearches = realmController.getRecentSearches(3);
        }
        view.showRecent(recentSearches);
        view.showLoading(false);

        // The categories arrive later through the callback, which replaces the field; on failure
        // the previous list stays.
        api.getGearCategories(0, false, true, getGearCategoriesCallback());
    }

    private SMTAPI.APICallback<List<GearCategoryModel>> getGearCategoriesCallback() {
        return new SMTAPI.APICallback<List<GearCategoryModel>>() {
            @Override
            public void onSuccess(List<GearCategoryModel> response) {
                // The response list is kept by reference, so a later drill-down pushes this same
                // list onto the stack.
                categories = response;
                view.showCategories(categories);
                view.showLoading(false);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showLoading(false);
            }
        };
    }

    public void onBackPressed() {
        view.clearSearchBar();
        // Example: root, then A, then B leaves the stack as [root, A]; back shows A, back again
        // shows root and brings the recent searches back, and a third back closes the screen.
        if (categoryStack.size() == 0) {
            view.close();
        } else {
            categories = categoryStack.pop();
            view.showCategories(categories);
            if (categoryStack.size() == 0) {
                view.showRecent(recentSearches);
            }
        }
    }

    public void onSearchReady(String query) {
        api.getGearSearchHistory(query, getGearSearchHistoryCallback());
    }

    private SMTAPI.APICallback<List<SearchItem>> getGearSearchHistoryCallback() {
        return new SMTAPI.APICallback<List<SearchItem>>() {
            @Override
            public void onSuccess(List<SearchItem> response) {
                view.showSuggestions(response);
                view.showLoading(false);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showLoading(false);
            }
        };
    }

    /**
     * Called on each keystroke, so a slow suggestion request does not return after the user has
     * changed the query.
     */
    public void onSearchTyping() {
        api.cancelCall();
    }

    public void onSearchEmpty() {
        view.showRecent(recentSearches);
        resetCategories();
        view.showCategories(categories);
    }

    /**
     * The last value popped is the bottom of the stack, the root-level list, so categories always
     * ends at root; with an empty stack categories is left as is.
     */
    private void resetCategories() {
        while(!categoryStack.empty()) {
            categories = categoryStack.pop();
        }
    }

    public void onCategorySelected(GearCategoryModel category) {
        // A category with no children opens its results; getChildCategories must not be null here.
        if (category.getChildCategories().size() == 0) {
            view.showCategoryResults(category);
        } else {
            // Pushing before replacing is what lets onBackPressed restore this level.
            categoryStack.push(categories);
            categories = category.getChildCategories();
            view.showCategories(categories);
            // Recent searches are hidden with an empty list while below the root level.
            view.showRecent(Collections.<SearchItem>emptyList());
        }
    }

    public void onSearchTermSelected(SearchItem item) {
        sRealmController realmController = sRealmController.getInstance();
        if (null != realmController) {
            realmController.saveSearchItem(item);
        }
        // Echoing the term into the search box cancels the pending call, so the results are shown
        // first; the term is then posted so the server-side history includes it too.
        view.showSearchResults(item.getText());
        api.postGearSearchHistory(item.getText());
    }

    public void onItemRemoved(SearchItem item) {
        sRealmController realmController = sRealmController.getInstance();
        if (null != realmController) {
            realmController.removeSearchItem(item);
        }
        // Removal uses equals on SearchItem; an item not in the list leaves it unchanged, but the
        // view is still refreshed.
        recentSearches.remove(item);
        view.showRecent(recentSearches);
    }

    public interface GearSearchView {
        void showLoading(boolean isLoading);

        void showRecent(List<SearchItem> searches);

        void showCategories(List<GearCategoryModel> categories);

        void showSuggestions(List<SearchItem> results);

        void showSearchResults(String term);

        void showCategoryResults(GearCategoryModel category);

        void clearSearchBar();

        void close();
    }


}
