/*
 * Loads and pages a gear list from one of four sources: a search query, a category, the user's
 * favorites, or a user's backpack, each chosen by a factory method. A load from offset 0 resets
 * paging, bumps a reload counter and refreshes the cart count, while a scroll load continues from
 * the stored offset; answers tagged with an older reload number are dropped. Filter edits gather
 * in a pending map and replace the applied map only when the filter panel closes, which then
 * starts a new load from the beginning.
 */
package com.obdatec.app.z.mike.presenters.gear;

import android.app.Activity;

import com.obdatec.app.R;
import com.obdatec.app.common.CollectionUtil;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.gear.GearSearchActivity;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.Filter;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.GearResponse;
import com.obdatec.app.z.mike.data.models.gear.cart.GetCartResponse;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GearListPresenter {

    /**
     * Source kinds. The search kind is private, so a search presenter can only come from
     * newSearchInstance.
     */
    public static final short TYPE_CATEGORY = 1;
    public static final short TYPE_FAVORITES = 2;
    public static final short TYPE_BACKPACK = 3;

    private static final short TYPE_SEARCH = 4;

    public interface View {
        void showLoadingView();
        void showErrorView();

        void setToolbarTitle(int resId);
        void setToolbarTitle(String title);
        void showCategoryHeader(String imageUrl);

        void showCartCount(int count);

        void displayGearItems(List<Gear> gear, int totalCount);
        void appendGearItems(List<Gear> gear, int totalCount);
        void returnGearResult(Gear gear);

        void displayFilterOption(Filter filter);
        void disableFilterOptions();
        void resetFilters(Map<String, Set<Filter.Value>> filters);
        void showFilterOptions();
        void showFilterCount(int count);
        void closeFilters();
        void setPaginating(boolean paginating);
    }


    private final GearAPI api;

    private final short type;
    private final GearCategoryModel category;
    private final String query;
    /**
     * Offset for the next request. loadGear advances it by 20 after each request, taking pages to
     * be 20 items.
     */
    private int offset;
    /** Counts the loads from offset 0; an answer to an earlier one is out of date and left out. */
    private int reloads;

    private final String userId;
    private final View view;

    /**
     * Pending filter edits keyed by filter variable. They are copied into filters when the panel
     * closes, and overwritten from filters on cancel.
     */
    private Map<String, Set<Filter.Value>> filterDeltas = new HashMap<>();
    /**
     * Applied filters, sent with search and category requests only. The favorites and backpack
     * requests do not take them.
     */
    private Map<String, Set<Filter.Value>> filters = new HashMap<>();
    /**
     * Set once the first accepted response has built the filter options, so later loads skip that
     * step.
     */
    private boolean filtersShown;

    private GearListPresenter(short type, GearAPI api, String query, GearCategoryModel category, String userId, View view) {
        this.type = type;
        this.query = query;
        this.category = category;
        this.userId = userId;
        this.api = api;
        this.view = view;
    }
    
    /**
     * The title follows the type: search uses the raw query, a category uses its title and
     * optional header image, favorites uses a fixed string, and any other case uses the my gear
     * string. The first load then runs with isFirstTime true.
     */
    public void onAttach() {
        view.showLoadingView();
        
        if (type == TYPE_SEARCH) {
            view.setToolbarTitle(query);
            
        } else if (type == TYPE_CATEGORY && category != null) {
            view.setToolbarTitle(category.getTitle());
            if (category.getHeaderUrl() != null) {
                view.showCategoryHeader(category.getHeaderUrl());
            }

        } else if (type == TYPE_FAVORITES) {
            view.setToolbarTitle(R.string.favorites_title);

        } else {
            view.setToolbarTitle(R.string.my_gear_title);
        }

        loadGear(false, true);
        sendViewEvent();
    }

    /**
     * A non-scroll load starts over: offset 0, a new reload number that makes older answers stale,
     * and a cart count request. For example, the first load asks for offset 0 and leaves 20, a
     * scroll asks for 20 and leaves 40, and a refresh goes back to 0.
     */
    private void loadGear(boolean fromScroll, boolean isFirstTime) {
        if (!fromScroll) {
            offset = 0;
            reloads++;
            api.getUserCart(getUserCartCallback());
        }

        if (type == TYPE_SEARCH) {
            api.getGearSearch(offset, query, null, filters, getGearCallback(fromScroll, isFirstTime));

        } else if (type == TYPE_CATEGORY && category != null) {
            api.getUserGearCategory(offset, category.getId(), filters, getGearCallback(fromScroll, isFirstTime));

        } else if (type == TYPE_FAVORITES) {
            api.getGearFavorites(offset, getGearCallback(fromScroll, isFirstTime));

        } else if (type == TYPE_BACKPACK) {
            api.getGearBackpack(userId, offset, getGearCallback(fromScroll, isFirstTime));
        }

        offset += 20;
    }

    public void onRetrySelected() {
        view.showLoadingView();
        // Passing !filtersShown lets a retry after a failed first load still build the filter
        // options.
        loadGear(false, !filtersShown);
    }

    public void onRefresh() {
        loadGear(false, !filtersShown);
    }

    private SMTAPI.APICallback<GearResponse> getGearCallback(boolean fromScroll, boolean isFirstTime) {
        // Captures the reload number when the request is made. If a refresh or filter change
        // starts another load before this answer arrives, the numbers differ and the answer is
        // discarded. A scroll load still clears the paginating state, so it does not stay on.
        final int reload = reloads;
        return new SMTAPI.APICallback<GearResponse>() {
            @Override
            public void onSuccess(GearResponse response) {
                if (reload != reloads) {
                    if (fromScroll) {
                        view.setPaginating(false);
                    }
                    return;
                }
                // Filter options are built only from the first response, so refreshes, later
                // pages and repeated attaches do not add them twice.
                if (isFirstTime && !filtersShown) {
                    filtersShown = true;
                    if (response.getFilters() != null) {
                        for (Filter filter : response.getFilters()) {
                            view.displayFilterOption(filter);
                        }
                    } else {
                        view.disableFilterOptions();
                    }
                }

                // Scroll pages are appended only when they are not empty. A full load replaces the
                // list even with zero items, so an empty result clears the old items.
                if (fromScroll) {
                    if (response.getGear().size() > 0) {
                        view.appendGearItems(response.getGear(), getCount(response));
                    }
                    view.setPaginating(false);
                } else {
                    view.displayGearItems(response.getGear(), getCount(response));
                }

                // The header is shown again after each accepted load of a category that has a
                // header image.
                if (type == TYPE_CATEGORY && category != null && category.getHeaderUrl() != null) {
                    view.showCategoryHeader(category.getHeaderUrl());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (fromScroll) {
                    view.setPaginating(false);
                }
                if (reload != reloads) {
                    return;
                }
                view.showErrorView();
            }
        };
    }

    private SMTAPI.APICallback<GetCartResponse> getUserCartCallback() {
        return new SMTAPI.APICallback<GetCartResponse>() {
            @Override
            public void onSuccess(GetCartResponse response) {
                view.showCartCount(response.getItems().size());
            }

            @Override
            public void onFailure(Throwable t) {}
        };
    }

    /**
     * Uses the server count when it is positive. Otherwise it estimates from offset, which
     * loadGear has already moved past this page: with offset 40 and 12 items returned, the total
     * is 20 + 12 = 32.
     */
    private int getCount(GearResponse response) {
        if (response.getCount() > 0) {
            return response.getCount();
        }
        return (offset - 20) + (response.getGear().size());
    }

    public void onGearItemSelected(Gear gear) {
        view.returnGearResult(gear);
    }

    public void onFilterClicked() {
        view.showFilterOptions();
    }

    public void onApplyFilter() {
        view.closeFilters();
    }

    /**
     * A TreeSet keeps each variable's chosen values ordered and free of duplicates, so adding the
     * same value twice has no effect. Filter.Value must be comparable for this to work.
     */
    public void onAddFilter(Filter.Value val, Filter filter) {
        if (!filterDeltas.containsKey(filter.getVariable())) {
            filterDeltas.put(filter.getVariable(), new TreeSet<>());
        }
        filterDeltas.get(filter.getVariable()).add(val);
    }

    /**
     * A variable whose last value is removed is dropped from the map, so no empty sets stay
     * behind.
     */
    public void onRemoveFilter(Filter.Value val, Filter filter) {
        if (!filterDeltas.containsKey(filter.getVariable())) {
            filterDeltas.put(filter.getVariable(), new TreeSet<>());
        }
        Set<Filter.Value> values = filterDeltas.get(filter.getVariable());
        values.remove(val);

        if (values.isEmpty()) {
            filterDeltas.remove(filter.getVariable());
        }
    }

    public void onLastGearItemShown() {
        loadGear(true, false);
    }

    /**
     * Commits the pending edits as a copy, so further edits leave the applied filters alone until
     * the next close. It then reloads from offset 0 without rebuilding the filter options.
     */
    public void onFiltersClosed() {
        filters = CollectionUtil.copy(filterDeltas);
        loadGear(false, false);
        view.showLoadingView();
        view.showFilterCount(getFilterCount());
    }

    /**
     * Counts chosen values across variables, skipping sort_by so that sorting does not show as an
     * active filter. For example, two brands, one size and a sort order give 3.
     */
    private int getFilterCount() {
        int count = 0;
        for (String key : filters.keySet()) {
            if (!key.equalsIgnoreCase("sort_by")) {
                count += filters.get(key).size();
            }
        }
        return count;
    }

    /**
     * Throws away pending edits by copying back the applied filters, then resets the panel to
     * match them.
     */
    public void onFilterCancelPressed() {
        filterDeltas = CollectionUtil.copy(filters);
        view.resetFilters(filters);
        view.closeFilters();
    }

    /**
     * Empties both the pending and applied filters and resets the panel. No load is started here.
     */
    public void onFilterClearPressed() {
        filterDeltas = new HashMap<>();
        filters = new HashMap<>();
        view.resetFilters(filters);
        view.closeFilters();
    }

    /**
     * A null query is sent as an empty string.
     */
    public void onSearchSelected(Activity activity) {
        activity.startActivityForResult(
                GearSearchActivity.newIntent(activity, (query == null) ? "" : query),
                2
        );
    }

    /**
     * Search presenters send no event. A category presenter sends its title and id, while
     * favorites and backpack each increment their own view counter.
     */
    private void sendViewEvent() {
        EventBuilder builder = null;

        if (type == TYPE_FAVORITES) {
            builder = EventBuilder.createAnalyticsEvent("view_wish_list")
                    .incrementCounter("gear_wish_list_view_count");

        } else if (type == TYPE_BACKPACK) {
            builder = EventBuilder.createAnalyticsEvent("view_my_gear")
                    .incrementCounter("gear_my_gear_view_count");

        } else if (category != null) {
            builder = EventBuilder.createAnalyticsEvent("view_category")
                    .addParameter("category_title", category.getTitle())
                    .addParameter("category_id", category.getId());
        }

        if (builder != null) {
            builder.sendEvent();
        }
    }


    public static GearListPresenter newSearchInstance(
            GearAPI api,
            String query,
            View view
    ) {
        return new GearListPresenter(TYPE_SEARCH, api, query, null, null, view);
    }

    public static GearListPresenter newCategoryInstance(
            GearAPI api,
            GearCategoryModel category,
            View view
    ) {
        return new GearListPresenter(TYPE_CATEGORY, api, null, category, null, view);
    }

    public static GearListPresenter newBackpackInstance(
            GearAPI api,
            String userId,
            View view
    ) {
        return new GearListPresenter(TYPE_BACKPACK, api, null, null, userId, view);
    }

    public static GearListPresenter newFavoritesInstance(
            GearAPI api,
            View view
    ) {
        return new GearListPresenter(TYPE_FAVORITES, api, null, null, null, view);
    }
}
