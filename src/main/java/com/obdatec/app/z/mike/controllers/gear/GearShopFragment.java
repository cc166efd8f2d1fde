/*
 * Builds the gear tab on SMTFragment. onViewLoad inflates the content, loading and error views and
 * wires the toolbar buttons. It then creates GearShopPresenter and an adapter over the presenter's
 * categories before starting the first load. The presenter calls back through the view contract to
 * refresh the list, update the cart count or push a fragment, and the adapter asks
 * onListItemAtIndex to bind each row by its view type.
 */
package com.obdatec.app.z.mike.controllers.gear;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.log.create.detail.DetailFragment;
import com.obdatec.app.profile.LicensesActivity;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.apis.requests.GearAPI;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.presenters.gear.GearShopPresenter;
import com.obdatec.app.z.mike.presenters.gear.GearShopRecyclerViewAdapter;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.viewHolders.BannerItemViewHolder;
import com.obdatec.app.z.mike.views.viewHolders.FeaturedItemViewHolder;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;
import com.obdatec.app.z.mike.views.viewHolders.SingleItemViewHolder;

/**
 * The gear tab: featured categories, banners and deals of the shop, with search, the wish list
 * and the cart.
 */
public class GearShopFragment extends SMTFragment implements GearShopPresenter.GearShopViewContract,
        SMTRecyclerViewAdapter.OnAdapterListener {

    private GearShopPresenter mPresenter;
    private GearShopRecyclerViewAdapter mAdapter;
    private TextView mCartButton;

    public static GearShopFragment newInstance() {
        return new GearShopFragment();
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();
        setContentView(R.layout.fragment_gear_shop);
        setLoadingView(R.layout.loading_view);
        setErrorView(R.layout.error_state_with_retry, R.string.error_getting_gear);
        // The retry handler reads mPresenter only when clicked, by which time it has been set
        // further down.
        getErrorView().findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRetrySelected();
            }
        });

        SMTToolbar toolbar = (SMTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.gear_shop);
        findViewById(R.id.gear_shop_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the activity with GEAR_SEARCH_REQUEST and an empty query, so the
                // result arrives in the activity's onActivityResult, not here.
                getActivity().startActivityForResult(GearSearchActivity.newIntent(getActivity(), ""), DetailFragment.GEAR_SEARCH_REQUEST);
            }
        });
        findViewById(R.id.gear_shop_wish_list_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onWishListSelected();
            }
        });
        mCartButton = (TextView) findViewById(R.id.gear_shop_cart_button);
        mCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCartSelected(getContext());
            }
        });

        mPresenter = new GearShopPresenter(this, new GearAPI());
        // onListItemAtIndex reads rows from mPresenter.getCategories() by index, so that list must
        // stay in step with the one given to the adapter here.
        mAdapter = new GearShopRecyclerViewAdapter(mPresenter.getCategories(), this);
        mAdapter.setListItemViews(R.layout.gear_shop_view_single, R.layout.gear_shop_view_featured,
                R.layout.gear_shop_view_banner, R.layout.gear_shop_view_license);
        SMTRecyclerView recyclerView = (SMTRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);
        // Set after the loading and error views exist, so setMainView moves them next to the list.
        // They then take the list's place, leaving the rest of the content visible.
        setMainView(recyclerView);

        // Started last, because the presenter's callbacks use mAdapter and mCartButton, which are
        // only ready now.
        mPresenter.onInitialLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume has already run onViewShown, so the flag is cleared after the presenter's
        // onViewShown.
        MainActivity.getMainActivity().isSwitchingTabs = false;
    }

    @Override
    public void onViewShown() {
        super.onViewShown();
        // The drawer is disabled every time the tab is shown, not only on the first load.
        getParentActivity().disableDrawer();
        mPresenter.onViewShown();
    }

    @Override
    public void refresh() {
        super.refresh();
        mPresenter.onRefresh();
    }

    @Override
    public void updateCategories() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCartCount(int count) {
        mCartButton.setText(getString(R.string.gear_shop_cart, count));
    }

    @Override
    public void showFragment(Fragment fragment) {
        push(fragment);
    }

    @Override
    public void onListItemAtIndex(SMTViewHolder holder, int index) {
        GearCategoryModel category = mPresenter.getCategories().get(index);
        // Each bind wraps the recycled itemView in a new holder object. Types 1, 2 and 3 are
        // single, featured and banner rows, and any other type is treated as the licenses row,
        // which opens LicensesActivity.
        switch (holder.getItemViewType()) {
            case 1:
                new SingleItemViewHolder(holder.itemView, getThumbnailClickHandler(), getCategoryClickHandler(), this).bind(category);
                break;
            case 2:
                new FeaturedItemViewHolder(holder.itemView, getThumbnailClickHandler(), getCategoryClickHandler()).bind(category);
                break;
            case 3:
                new BannerItemViewHolder(category, holder.itemView, new BannerItemViewHolder.OnCategoryClickHandler() {
                    @Override
                    public void onClick(GearCategoryModel category) {
                        mPresenter.onCategorySelected(category);
                    }
                }).bind();
                break;
            default:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), LicensesActivity.class));
                    }
                });
                break;
        }
    }

    /**
     * No further page is requested when the end of the list is reached.
     */
    @Override
    public void onLastListItemShown(int count) {}

    private GearFeaturedViewHolder.ThumbnailClickHandler getThumbnailClickHandler() {
        // Each call returns a new handler that forwards the tapped item to the presenter.
        return new GearFeaturedViewHolder.ThumbnailClickHandler() {
            @Override
            public void onClick(Gear gear) {
                mPresenter.onGearItemSelected(gear);
            }
        };
    }

    private FeaturedItemViewHolder.OnCategoryClickHandler getCategoryClickHandler() {
        return new FeaturedItemViewHolder.OnCategoryClickHandler() {
            @Override
            public void onClick(GearCategoryModel category) {
                mPresenter.onCategorySelected(category);
            }
        };
    }
}
