/*
 * Shows gear for either a text query or a category in a two-column grid, with a filter drawer and
 * loading, empty and error states, all driven by GearListPresenter through the View callbacks. The
 * launching intent carries a category or a query; if a category is present it is used, and a
 * missing query becomes "". For each filter the presenter reports, this screen builds a FilterView
 * with its own FilterPresenter, and changes come back through addFilterDelta and removeFilterDelta
 * to the list presenter. Picking gear stores it through sRealmController and returns its slug
 * under GearSearchActivity.GEAR_RESPONSE_SLUG. The close icon returns RESULT_OK with no slug, and
 * the back icon returns RESULT_CANCELED.
 */
package com.obdatec.app.z.mike.controllers.gear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.Filter;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.presenters.gear.FilterPresenter;
import com.obdatec.app.z.mike.presenters.gear.GearListPresenter;
import com.obdatec.app.z.mike.views.FilterView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GearSearchResultActivity extends Activity implements GearListPresenter.View, FilterPresenter.ParentView {
    private static final String EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY";
    /**
     * The stored key string differs from the constant's name; newIntent and onCreate both use the
     * constant, so they match.
     */
    private static final String EXTRA_SEARCH_CATEGORY = "EXTRA_CATEGORY_EXTRA";
    private GearListPresenter presenter;
    /**
     * One entry per filter shown in the drawer, in the order displayFilterOption added them;
     * resetFilters visits each one.
     */
    private List<FilterPresenter> filterPresenters = new ArrayList<>();
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private TextView filterToggle;
    private SMTRecyclerViewAdapter gearAdapter;
    /**
     * The adapter listener reads items from this list by index, so it is changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    private List<Gear> gearItems = new ArrayList<>();
    private TextView searchResultCount;
    private LinearLayout filterView;
    private SMTToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String query = getIntent().getStringExtra(EXTRA_SEARCH_QUERY);
        GearCategoryModel category = (GearCategoryModel)getIntent().getSerializableExtra(EXTRA_SEARCH_CATEGORY);
        // Views are set up before the presenter is built, so the view callbacks the presenter
        // calls from onAttach find their fields set.
        configureViews();
        if (category != null) {
            presenter = GearListPresenter.newCategoryInstance(new GearAPI(), category, this);
        } else {
            // A query extra that is missing or null becomes "", so the search presenter always
            // gets a non-null string.
            presenter = GearListPresenter.newSearchInstance(new GearAPI(), query == null ? "" : query, this);
        }
        presenter.onAttach();
    }

    private void configureViews() {
        setContentView(R.layout.fragment_gear_search_result);
        drawerLayout = findViewById(R.id.filter_drawer_layout);
        drawerLayout.addDrawerListener(getDrawerListener());
        recyclerView = findViewById(R.id.gear_search_items);

        toolbar = findViewById(R.id.search_toolbar);
        SMTToolbar.OnToolbarListener listener = new SMTToolbar.OnToolbarListener() {
            @Override
            public void onLeftToolbarItemClick() {
                // Cancelling leaves GearSearchActivity open, because it passes up only results
                // that are not cancels.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onRightToolbarItemClick() {
                // An empty intent with RESULT_OK makes GearSearchActivity pass the result on and
                // finish as well, so the close icon exits the whole search flow without a slug.
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        };
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, listener);
        toolbar.setRightIcon(R.drawable.ic_close_inverse, listener);
        // The title starts blank and is filled by the presenter through setToolbarTitle. It is
        // styled as a faded search field with a leading search icon, and tapping it goes to
        // presenter.onSearchSelected.
        toolbar.setTitle("");
        toolbar.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.white_alpha_50));
        toolbar.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchSelected();
            }
        });
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_search_white);
        toolbar.getTitleView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        int padding = (int)getResources().getDimension(R.dimen.activity_horizontal_margin);
        toolbar.getTitleView().setCompoundDrawablePadding(padding);
        searchResultCount = findViewById(R.id.search_result_count);

        gearAdapter = new SMTRecyclerViewAdapter(gearItems, getAdapterListener());
        gearAdapter.setListItemView(R.layout.gear_thumbnail_view);
        recyclerView.setAdapter(gearAdapter);
        // Two columns; each cell's height is set when the item is bound.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        filterView = findViewById(R.id.filter_view);
        filterToggle = findViewById(R.id.filter_toggle);
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFilterClicked();
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onApplyFilter();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFilterCancelPressed();
            }
        });
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFilterClearPressed();
            }
        });
        loadingView = findViewById(R.id.loading_view);
        // The loading, empty and error views all start hidden; the show methods below switch
        // between them.
        loadingView.setVisibility(View.GONE);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        TextView emptyMessage = emptyView.findViewById(R.id.empty_state_message);
        emptyMessage.setText(R.string.empty_gear_list);
        errorView = findViewById(R.id.error_state_with_retry);
        TextView errorMessage = errorView.findViewById(R.id.error_message);
        errorMessage.setText(R.string.error_getting_gear);
        errorView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRetrySelected();
            }
        });
        errorView.setVisibility(View.GONE);
    }

    private void onSearchSelected() {
        presenter.onSearchSelected(this);
    }

    private DrawerLayout.DrawerListener getDrawerListener() {
        return new DrawerLayout.DrawerListener() {
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            public void onDrawerOpened(View drawerView) {
            }

            public void onDrawerClosed(View drawerView) {
                // Runs whenever the drawer closes, whether by swipe or through closeFilters, so
                // the presenter hears of every close.
                presenter.onFiltersClosed();
            }

            public void onDrawerStateChanged(int newState) {
            }
        };
    }

    private SMTRecyclerViewAdapter.OnAdapterListener getAdapterListener() {
        return new SMTRecyclerViewAdapter.OnAdapterListener() {
            @Override
            public void onLastListItemShown(int index) {
                // The index is ignored; the presenter decides whether another page should load,
                // and reports it through setPaginating and appendGearItems.
                presenter.onLastGearItemShown();
            }

            @Override
            public void onListItemAtIndex(SMTViewHolder holder, int index) {
                Gear gear = gearItems.get(index);
                // On every bind the recycled item view is set to full width and to the
                // thumbnail_height dimension, so grid rows have a fixed height.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.thumbnail_height)));
                // A new GearFeaturedViewHolder wraps the recycled item view on each bind, and taps
                // go to presenter.onGearItemSelected.
                new GearFeaturedViewHolder(holder.itemView, getThumbnailClickHandler()).bind(gear);
            }
        };
    }

    private GearFeaturedViewHolder.ThumbnailClickHandler getThumbnailClickHandler() {
        return new GearFeaturedViewHolder.ThumbnailClickHandler() {
            @Override
            public void onClick(Gear gear) {
                presenter.onGearItemSelected(gear);
            }
        };
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setToolbarTitle(int stringRes) {
        toolbar.setTitle(stringRes);
    }

    @Override
    public void showCategoryHeader(String categoryName) {
    }

    @Override
    public void showCartCount(int count) {
    }

    @Override
    public void displayGearItems(List<Gear> gearList, int count) {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // count is shown exactly as given, apart from how many items gearList holds.
        searchResultCount.setText(getString(R.string.result_count, count));
        // Replaces the list, while appendGearItems adds to it.
        gearItems.clear();
        gearItems.addAll(gearList);
        gearAdapter.notifyDataSetChanged();

        // An empty first page shows the empty view in place of the grid.
        if (gearList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendGearItems(List<Gear> gearItems, int count) {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        searchResultCount.setText(getString(R.string.result_count, count));
        // The parameter hides the field, so this. is needed. An appended page, even an empty one,
        // keeps the grid visible and never shows the empty view.
        this.gearItems.addAll(gearItems);
        gearAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayFilterOption(Filter filter) {
        // Each filter adds a FilterView tied to its own FilterPresenter, then a divider one pixel
        // high, so the drawer's content grows by two children per filter.
        FilterView filterItemView = new FilterView(this);
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT);
        filterView.addView(filterItemView, layoutParams);
        FilterPresenter filterPresenter = new FilterPresenter(filter, filterItemView, this);
        filterItemView.attachPresenter(filterPresenter);
        filterPresenters.add(filterPresenter);
        View divider = new View(getContext());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
        filterView.addView(divider);
    }

    @Override
    public void showFilterOptions() {
        // The filter drawer is the one at the END edge; closeFilters closes the same edge.
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void showFilterCount(int filterCount) {
        // The count comes from the presenter and is formatted into the filters_count string on the
        // toggle.
        filterToggle.setText(getString(R.string.filters_count, filterCount));
    }

    @Override
    public void closeFilters() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void setPaginating(boolean isPaginating) {
        gearAdapter.setPaginating(isPaginating);
    }

    @Override
    public void disableFilterOptions() {
        // Hide the filter toggle and keep the filter drawer locked closed
        filterToggle.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void resetFilters(Map<String, Set<Filter.Value>> filterMap) {
        // Every FilterPresenter gets the whole map and picks out its own part.
        for (FilterPresenter filterPresenter : filterPresenters) {
            filterPresenter.resetFilter(filterMap);
        }
    }

    @Override
    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void returnGearResult(Gear gearItem) {
        Intent returnIntent = new Intent();
        // The gear is stored through sRealmController, and only its slug goes back in the result
        // intent.
        sRealmController.getInstance().saveGearItem(gearItem);
        returnIntent.putExtra(GearSearchActivity.GEAR_RESPONSE_SLUG, gearItem.getSlug());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void addFilterDelta(Filter.Value value, Filter filter) {
        presenter.onAddFilter(value, filter);
    }

    @Override
    public void removeFilterDelta(Filter.Value value, Filter filter) {
        presenter.onRemoveFilter(value, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike GearSearchActivity, this checks for data rather than the result code, so a child
        // result that carries an intent, even a cancel, is passed up and this screen finishes.
        if (data != null) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Sets only the query extra, so onCreate takes the search branch.
     */
    public static Intent newIntent(String query, Context context) {
        Intent intent = new Intent(context, GearSearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_QUERY, query);
        return intent;
    }

    /**
     * Sets only the category extra, which onCreate prefers over any query.
     */
    public static Intent newIntent(GearCategoryModel category, Context context) {
        Intent intent = new Intent(context, GearSearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_CATEGORY, category);
        return intent;
    }

    private Context getContext() {
        return GearSearchResultActivity.this;
    }
}
