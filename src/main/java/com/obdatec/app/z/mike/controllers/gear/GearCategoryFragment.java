/*
 * Shows a two-column grid of gear items in one of three modes (category, favorites or backpack),
 * with a side drawer for filters. The static factories put the mode, cart count and a category or
 * user id into the arguments. onViewLoad reads them, builds the matching GearListPresenter, sets
 * up the views and then attaches the presenter. The presenter drives the screen through the View
 * callbacks, and user actions go back to it: retry, refresh, filter buttons, drawer close,
 * scrolling to the end and item taps. Each filter row has its own FilterPresenter, which reports
 * changes to the main presenter through this fragment.
 */
package com.obdatec.app.z.mike.controllers.gear;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.Filter;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.presenters.gear.FilterPresenter;
import com.obdatec.app.z.mike.presenters.gear.GearListPresenter;
import com.obdatec.app.z.mike.views.FilterView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.viewHolders.GearBackpackViewHolder;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GearCategoryFragment extends SMTFragment implements GearListPresenter.View, FilterPresenter.ParentView {

  private static final String CATEGORY_KEY = "CATEGORY_KEY";
  private static final String KEY_TYPE = "KEY_TYPE";
  private static final String KEY_CART_COUNT = "KEY_CART_COUNT";
  private static final String KEY_USER_ID = "KEY_USER_ID";

  private GearListPresenter presenter;

  private RecyclerView recyclerView;

  private SwipeRefreshLayout swipeRefresh;

  private SMTToolbar toolbar;

  private DrawerLayout drawerLayout;

  private LinearLayout filterView;

  private TextView filterToggle;

  private ImageView headerImage;

  private TextView searchResultCount;

  private List<Gear> gearList = new ArrayList<>();

  private SMTRecyclerViewAdapter gearAdapter;

  private List<FilterPresenter> filterPresenters = new ArrayList<>();

  // 1 = category, 2 = favorites, 3 = backpack
  private int type;

  private int cartCount;

  @Override
  public void onViewLoad() {
    super.onViewLoad();

    Bundle args = getArguments();

    // The factories store the mode with putShort, so it is read back with getShort and widened to
    // int. The factories only write 1, 2 or 3.
    type = args.getShort(KEY_TYPE);
    cartCount = args.getInt(KEY_CART_COUNT);
    GearCategoryModel category = (GearCategoryModel) args.getSerializable(CATEGORY_KEY);
    // Only getBackpackInstance stores a user id; the other modes fall back to
    // UserDefaultsController.getUserId().
    String userId = args.getString(KEY_USER_ID, UserDefaultsController.getUserId());

    // Mode 1 without a category, mode 2 and any other value all fall through to the favorites
    // presenter. For example, type 1 with a null category gives a favorites list.
    if (type == 1 && category != null) {
      presenter = GearListPresenter.newCategoryInstance(new GearAPI(), category, this);
    } else if (type == 3) {
      presenter = GearListPresenter.newBackpackInstance(new GearAPI(), userId, this);
    } else {
      presenter = GearListPresenter.newFavoritesInstance(new GearAPI(), this);
    }

    // configureViews has to run before onAttach, because presenter callbacks use recyclerView,
    // gearAdapter, toolbar and the drawer, which stay null until they are assigned here.
    configureViews();

    // onResume also calls onAttach whenever the network is available, so the presenter can be
    // attached again after this first call.
    presenter.onAttach();
  }

  @Override
  public void onViewShown() {
    super.onViewShown();
    // Turns off the parent activity's drawer while this screen is shown; the filter drawer belongs
    // to this fragment's own layout.
    getParentActivity().disableDrawer();

  }

  @Override
  public void onResume() {
    super.onResume();

    if (verifyNetworkAvailable()) {
      presenter.onAttach();
    }
  }

  private void configureViews() {
    // The content view is set first so that the findViewById calls below resolve. The error view
    // must be set before its retry button can be looked up.
    setContentView(R.layout.fragment_gear_category);
    setLoadingView(R.layout.loading_view);
    setErrorView(R.layout.error_state_with_retry, R.string.error_getting_gear);
    getErrorView()
        .findViewById(R.id.retry_button)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.onRetrySelected();
          }
        });
    setEmptyView(R.layout.empty_view, R.string.empty_gear_list);

    recyclerView = (RecyclerView) findViewById(R.id.gear_category_items);
    swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.gear_category_swipe_refresh);
    toolbar = (SMTToolbar) findViewById(R.id.category_toolbar);
    drawerLayout = (DrawerLayout) findViewById(R.id.filter_drawer_layout);
    // Any close of the filter drawer reports onFiltersClosed, whether the user swiped it shut or
    // closeFilters closed it.
    drawerLayout.addDrawerListener(getDrawerListener());
    headerImage = (ImageView) findViewById(R.id.category_header_image);
    searchResultCount = (TextView) findViewById(R.id.search_result_count);

    filterView = (LinearLayout) findViewById(R.id.filter_view);
    filterToggle = (TextView) findViewById(R.id.filter_toggle);
    filterToggle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.onFilterClicked();
      }
    });
    // The done, cancel and clear buttons inside the drawer only forward to the presenter, which
    // decides how the pending filter changes are handled.
    findViewById(R.id.done)
            .setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                presenter.onApplyFilter();
              }
            });
    findViewById(R.id.cancel)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            presenter.onFilterCancelPressed();
          }
        });
    findViewById(R.id.clear)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            presenter.onFilterClearPressed();
          }
        });

    setMainView(recyclerView);

    configureToolbar();

    configureRecyclerView();
  }

  /**
   * Only the close event matters; slide, open and state changes are ignored.
   */
  private DrawerLayout.DrawerListener getDrawerListener() {
    return new DrawerLayout.DrawerListener() {
      @Override public void onDrawerSlide(View drawerView, float slideOffset) {

      }

      @Override public void onDrawerOpened(View drawerView) {

      }

      @Override public void onDrawerClosed(View drawerView) {
        presenter.onFiltersClosed();
      }

      @Override public void onDrawerStateChanged(int newState) {

      }
    };
  }

  /**
   * initializes the properties of {@link SMTToolbar}
   */

  private void configureToolbar() {
    // The left back icon pops this fragment; the right toolbar item has no action.
    toolbar.setLeftIcon(R.drawable.ic_back_inverse, new SMTToolbar.OnToolbarListener() {
      @Override
      public void onLeftToolbarItemClick() {
        pop();
      }

      @Override
      public void onRightToolbarItemClick() {
      }
    });
  }

  private void configureRecyclerView() {
    // The adapter shares gearList by reference, so displayGearItems and appendGearItems change
    // this list and then notify the adapter. Mode 3 uses the backpack item layout; every other
    // mode uses thumbnails.
    gearAdapter = new SMTRecyclerViewAdapter(gearList, getAdapterListener());
    if (type == 3) {
      gearAdapter.setListItemView(R.layout.gear_backpack_view);
    } else {
      gearAdapter.setListItemView(R.layout.gear_thumbnail_view);
    }
    recyclerView.setAdapter(gearAdapter);
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    swipeRefresh.setColorSchemeResources(R.color.primary);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The spinner started by the swipe is stopped by setRefreshing(false) when the presenter
        // next displays or appends items.
        presenter.onRefresh();
      }
    });
  }

  /**
   * Has no effect here; the cart count from the arguments is only forwarded to GearDetailFragment.
   */
  @Override
  public void showCartCount(int count) {

  }

  @Override
  public void showCategoryHeader(String url) {
    // The header becomes visible only once the presenter supplies a URL, and showErrorView hides
    // it again.
    headerImage.setVisibility(View.VISIBLE);
    Glide.with(getContext())
        .load(url)
        .placeholder(R.color.empty_state)
        .into(headerImage);
  }

  @Override
  public void showContentView() {
    super.showContentView();
  }

  @Override
  public void showLoadingView() {
    super.showLoadingView();
  }

  @Override
  public void showErrorView() {
    headerImage.setVisibility(View.GONE);
    super.showErrorView();
  }

  /**
   * Add list of GearItems to the view
   * @param gear_items - list of GearItems to display
   * @param total - the total result count to display
   */
  @Override
  public void displayGearItems(List<Gear> gear_items, int total) {
    // Replaces the list rather than appending to it. total is the overall result count, which can
    // be larger than the page, for example 20 items shown under a count of 57. An empty page
    // switches to the empty view; otherwise the content view is shown.
    gearList.clear();
    gearList.addAll(gear_items);
    gearAdapter.notifyDataSetChanged();
    searchResultCount.setText(getString(R.string.result_count, total));
    swipeRefresh.setRefreshing(false);

    if (gear_items.size() == 0) {
      showEmptyView();
    } else {
      showContentView();
    }
  }

  /**
   * Add list of GearItem to the view
   * @param gear_items - list of GearItem to display
   * @param total - the total result count to display
   */
  @Override
  public void appendGearItems(List<Gear> gear_items, int total) {
    // Unlike displayGearItems, appending does not switch between the empty and content views.
    gearList.addAll(gear_items);
    gearAdapter.notifyDataSetChanged();
    searchResultCount.setText(getString(R.string.result_count, total));
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Opens the GearItemDetails view
   *
   * @param gear_item - the GearItem with details to render
   */
  @Override
  public void returnGearResult(Gear gear_item) {
    // Passes the item's slug alongside the item, plus the cart count read from the arguments.
    push(GearDetailFragment.getInstance(gear_item, gear_item.getSlug(), cartCount));
  }

  /**
   * Sets the title of the toolbar at the top
   *
   * @param title - the String to display
   */
  @Override
  public void setToolbarTitle(String title) {
    toolbar.setTitle(title);
  }

  /**
   * Sets the title of the toolbar at the top
   *
   * @param stringId - the resource ID of the String to display
   */
  @Override
  public void setToolbarTitle(int stringId) {
    toolbar.setTitle(stringId);
  }

  @Override
  public void displayFilterOption(Filter filter) {
    // Each filter gets its own FilterView and FilterPresenter. The presenter is kept in
    // filterPresenters so that resetFilters can reach every row.
    FilterView view = new FilterView(getContext());
    DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT);
    filterView.addView(view, params);
    FilterPresenter presenter = new FilterPresenter(filter, view, this);
    view.attachPresenter(presenter);
    filterPresenters.add(presenter);

    View separator = new View(getContext());
    // The separator height is 1 pixel, giving a thin grey line between filter rows.
    android.widget.LinearLayout.LayoutParams separatorParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    separator.setLayoutParams(separatorParams);
    separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
    filterView.addView(separator);
  }

  @Override
  public void showFilterOptions() {
    drawerLayout.openDrawer(GravityCompat.END);
  }

  @Override
  public void showFilterCount(int count) {
    // Updates the toggle label with the number the presenter passes in.
    filterToggle.setText(getString(R.string.filters_count, count));
  }

  @Override
  public void closeFilters() {
    drawerLayout.closeDrawer(GravityCompat.END);
  }

  @Override
  public void setPaginating(boolean paginating) {
    gearAdapter.setPaginating(paginating);
  }

  @Override
  public void disableFilterOptions() {
    filterToggle.setVisibility(View.GONE);
    // Besides hiding the toggle, the drawer is locked closed so it cannot be swiped open either.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  @Override
  public void resetFilters(Map<String, Set<Filter.Value>> applied) {
    // Each row resets itself against the applied selections, a map keyed by string to sets of
    // values.
    for (FilterPresenter filterPresenter : filterPresenters) {
      filterPresenter.resetFilter(applied);
    }
  }

  /**
   * FilterPresenter rows call these ParentView methods when a value is toggled, and this fragment
   * passes the change to the main presenter.
   */
  @Override public void addFilterDelta(Filter.Value value, Filter filter) {
    presenter.onAddFilter(value, filter);
  }

  @Override public void removeFilterDelta(Filter.Value value, Filter filter) {
    presenter.onRemoveFilter(value, filter);
  }

  /**
   * Binds list items and delegates listening for end scrolling to presenter
   *
   * @return OnAdapterListener
   */

  private SMTRecyclerViewAdapter.OnAdapterListener getAdapterListener() {
    return new SMTRecyclerViewAdapter.OnAdapterListener() {
      @Override
      public void onLastListItemShown(int listItemIndex) {
        // The index is ignored; the presenter decides whether another page is loaded, and it
        // reports this through setPaginating.
        presenter.onLastGearItemShown();
      }

      @Override
      public void onListItemAtIndex(SMTViewHolder holder, int index) {
        // index refers to the same gearList the adapter was built with.
        Gear gearItem = gearList.get(index);
        // Each cell spans its grid column and has a fixed height taken from thumbnail_height.
        holder.itemView.setLayoutParams(new ViewGroup
            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
            .getDimension(R.dimen.thumbnail_height)));

        if (type == 3) {
          // A new holder wrapper is made on every bind around the adapter's itemView. The backpack
          // holder takes the same GearFeaturedViewHolder click handler type.
          GearBackpackViewHolder gearViewHolder = new GearBackpackViewHolder(holder.itemView, getThumbnailClickHandler());
          gearViewHolder.bind(gearItem);
        } else {
          GearFeaturedViewHolder gearViewHolder = new GearFeaturedViewHolder(holder.itemView, getThumbnailClickHandler());
          gearViewHolder.bind(gearItem);
        }
      }
    };
  }

  private GearFeaturedViewHolder.ThumbnailClickHandler getThumbnailClickHandler() {
    // A tap only notifies the presenter; returnGearResult is the callback that pushes the detail
    // screen.
    return new GearFeaturedViewHolder.ThumbnailClickHandler() {
      @Override
      public void onClick(Gear gearItem) {
        presenter.onGearItemSelected(gearItem);
      }
    };
  }

  /**
   * Category mode requires a category, since onViewLoad falls back to favorites when it is
   * missing.
   */
  public static SMTFragment getCategoryInstance(GearCategoryModel category, int cartCount) {
    GearCategoryFragment fragment = new GearCategoryFragment();
    Bundle args = new Bundle();
    args.putSerializable(CATEGORY_KEY, category);
    args.putShort(KEY_TYPE, (short) 1);
    args.putInt(KEY_CART_COUNT, cartCount);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Favorites mode stores neither a category nor a user id.
   */
  public static SMTFragment getFavoritesInstance(int cartCount) {
    GearCategoryFragment fragment = new GearCategoryFragment();
    Bundle args = new Bundle();
    args.putShort(KEY_TYPE, (short) 2);
    args.putInt(KEY_CART_COUNT, cartCount);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Only backpack mode takes a user id. If userId is null, getString stores no value for the key,
   * so onViewLoad falls back to the saved user id.
   */
  public static GearCategoryFragment getBackpackInstance(int cartCount, String userId) {
    GearCategoryFragment fragment = new GearCategoryFragment();
    Bundle args = new Bundle();
    args.putShort(KEY_TYPE, (short) 3);
    args.putInt(KEY_CART_COUNT, cartCount);
    args.putString(KEY_USER_ID, userId);
    fragment.setArguments(args);
    return fragment;
  }
}
