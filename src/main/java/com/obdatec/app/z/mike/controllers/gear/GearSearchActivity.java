/*
 * Runs a gear search screen that lists recent searches and gear categories, passes typing, Enter,
 * selection and removal events to GearSearchPresenter, and shows whatever the presenter sends back
 * through the GearSearchView callbacks. The presenter is built first, then views and listeners are
 * set up, then onAttach runs, and finally the network check may lay the error view over the
 * result. Picking a term or category opens GearSearchResultActivity for a result. Any result that
 * is not a cancel is handed straight to this activity's caller, and this screen finishes.
 */
package com.obdatec.app.z.mike.controllers.gear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.SearchItem;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.presenters.gear.GearSearchPresenter;
import com.obdatec.app.z.mike.views.searchview.SMTSearchView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.viewAdapter.SearchAdapter;

import java.util.List;

public class GearSearchActivity extends Activity implements GearSearchPresenter.GearSearchView {
    /**
     * Holds the starting query that newIntent puts in; it is read once in configureViews and shown
     * in the search bar.
     */
    private static final String EXTRA_QUERY = "EXTRA_QUERY";
    /**
     * Key under which GearSearchResultActivity returns the slug of the chosen gear; callers read
     * the slug from the result intent that is passed up here.
     */
    public static final String GEAR_RESPONSE_SLUG = "GEAR_RESPONSE_SLUG";
    /**
     * Request code shared by both result launches; onActivityResult does not check it.
     */
    public static final int PICK_GEAR_REQUEST = 2;

    private GearSearchPresenter presenter;
    private View loadingView;
    private View errorView;
    private RecyclerView categoryList;
    private View recentHeader;
    private View categoryHeader;
    private SMTToolbar toolbar;

    private SearchAdapter searchTermAdapter;
    private SearchAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before configureViews, so listener callbacks fired during setup, such as from
        // the initial performSearch, already have a presenter to reach.
        presenter = new GearSearchPresenter(this, new GearAPI());
        configureViews();
        presenter.onAttach();
        // Runs after onAttach, so an offline start shows the error view on top of whatever the
        // presenter displayed, and hides the loading view.
        verifyNetworkAvailable();
    }

    private void configureViews(){
        setContentView(R.layout.fragment_gear_search);
        loadingView = findViewById(R.id.loading_view);
        errorView = findViewById(R.id.error_state);
        // Hidden at start; only verifyNetworkAvailable makes it visible again.
        errorView.setVisibility(View.GONE);
        recentHeader = findViewById(R.id.recent_searches_header);
        categoryHeader = findViewById(R.id.category_header);
        RecyclerView recentList = findViewById(R.id.recent_list);
        categoryList = findViewById(R.id.category_list);

        // Vertical scrolling is turned off on this list's layout manager, so the list does not
        // scroll by itself; the category list gets the same treatment below.
        recentList.setLayoutManager(new LinearLayoutManager(GearSearchActivity.this){
            @Override
            public boolean canScrollVertically() {
                return  false;
            }
        });
        // Both adapters share one listener; which callback fires depends on the item the adapter
        // reports.
        SearchAdapter.SearchClickListener listener = getOnSearchClickListener();
        searchTermAdapter = new SearchAdapter(true, listener);
        recentList.setAdapter(searchTermAdapter);

        categoryList.setLayoutManager(new LinearLayoutManager(GearSearchActivity.this){
            @Override
            public boolean canScrollVertically() {
                return  false;
            }
        });
        categoryAdapter = new SearchAdapter(false, listener);
        categoryList.setAdapter(categoryAdapter);

        // The same divider decoration instance is added to both lists.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recentList.addItemDecoration(decoration);
        categoryList.addItemDecoration(decoration);

        toolbar = findViewById(R.id.gear_search_toolbar);
        toolbar.setSearchView(R.string.search_for_gear, R.color.white_alpha_50, true, getOnSearchListener());
        // Fills the search bar with the query from the launching intent.
        toolbar.getSearchView().performSearch(getIntent().getStringExtra(EXTRA_QUERY));
        toolbar.getSearchView().setLeftDrawable(R.drawable.ic_search_white);
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, getToolbarClickListener());
    }

    private SearchAdapter.SearchClickListener getOnSearchClickListener() {
        return new SearchAdapter.SearchClickListener() {
            @Override
            public void onClickCategory(GearCategoryModel category) {
                presenter.onCategorySelected(category);
            }

            @Override
            public void onClickSearchTerm(SearchItem term) {
                presenter.onSearchTermSelected(term);
            }

            @Override
            public void onRemoveClicked(Object searchObject) {
                // Only removals of SearchItem objects reach the presenter; any other object is
                // ignored.
                if (searchObject instanceof SearchItem){
                    presenter.onItemRemoved((SearchItem)searchObject);
                }
            }
        };
    }

    private SMTToolbar.OnToolbarListener getToolbarClickListener() {
        return new SMTToolbar.OnToolbarListener() {
            @Override
            public void onLeftToolbarItemClick() {
                presenter.onBackPressed();
            }

            @Override
            public void onRightToolbarItemClick() {

            }
        };
    }

    private SMTSearchView.OnSearchListener getOnSearchListener() {
        return new SMTSearchView.OnSearchListener() {
            @Override
            public void onSearchReady(String query) {
                presenter.onSearchReady(query);
            }

            @Override
            public void onSearchTyping() {
                presenter.onSearchTyping();
            }

            @Override
            public void onSearchEmpty() {
                presenter.onSearchEmpty();
            }

            @Override
            public void onEnterPressed(String searchString) {
                // Enter wraps the raw text in a SearchItem and takes the same path as tapping a
                // recent or suggested term.
                presenter.onSearchTermSelected(new SearchItem(searchString));
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turning off the pause transition pairs with FLAG_ACTIVITY_NO_ANIMATION in newIntent, so
        // the screen appears and leaves without animation.
        overridePendingTransition(0, 0); //suppress activity transition animation
    }

    @Override
    public void onBackPressed() {
        // super is not called; the presenter decides, and the screen finishes only through
        // close().
        presenter.onBackPressed();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        showLoading(false);
    }

    @Override
    public void showCategories(List<GearCategoryModel> categories) {
        categoryList.setVisibility(View.VISIBLE);
        categoryHeader.setVisibility(View.VISIBLE);

        // The adapter is created in configureViews, before onAttach can lead here.
        if (categoryAdapter != null) {
            categoryAdapter.updateList(categories);
        }
    }

    @Override
    public void showRecent(List<SearchItem> recent) {
        // One adapter serves both recent searches and suggestions; recent items can be removed,
        // suggestions cannot (set in showSuggestions).
        searchTermAdapter.setRemovable(true);
        searchTermAdapter.updateList(recent);

        // The header is hidden when there are no recent searches, for example an empty list gives
        // GONE.
        recentHeader.setVisibility(recent.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuggestions(List<SearchItem> suggestedSearches) {
        searchTermAdapter.setRemovable(false);
        searchTermAdapter.updateList(suggestedSearches);

        // Suggestions replace the whole default layout; showCategories makes the category list and
        // header visible again, and showRecent restores the recent header when it has items.
        categoryList.setVisibility(View.GONE);
        categoryHeader.setVisibility(View.GONE);
        recentHeader.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResults(String query) {
        // Puts the chosen query in the search bar before the result screen opens.
        toolbar.getSearchView().performSearch(query);
        Intent intent = GearSearchResultActivity.newIntent(query, this);
        startActivityForResult(intent, PICK_GEAR_REQUEST);
    }

    @Override
    public void showCategoryResults(GearCategoryModel category) {
        Intent intent = GearSearchResultActivity.newIntent(category, this);
        startActivityForResult(intent, PICK_GEAR_REQUEST);
    }

    @Override
    public void clearSearchBar() {
        String currentText = toolbar.getSearchView().getQuery();
        // Clears only when there is text, so an empty or null query does not trigger a needless
        // performSearch("").
        if (currentText != null && currentText.length() != 0) {
            toolbar.getSearchView().performSearch("");
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, and this counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public void verifyNetworkAvailable(){
        if (!isNetworkAvailable()) {
            showErrorView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A back press in the result screen returns RESULT_CANCELED and keeps this screen open. A
        // picked item (RESULT_OK with a slug) or the close icon (RESULT_OK with an empty intent)
        // is passed upward, and this screen finishes.
        if (resultCode != Activity.RESULT_CANCELED){
            setResult(resultCode, data);
            finish();
        }
    }

    public static Intent newIntent(final Context context, final String query) {
        Intent intent = new Intent(context, GearSearchActivity.class);
        intent.putExtra(EXTRA_QUERY, query);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }
}
