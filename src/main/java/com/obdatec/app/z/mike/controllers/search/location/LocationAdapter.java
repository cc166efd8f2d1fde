/*
 * Backs a RecyclerView of location rows for LocationSearchFragment and reads that fragment's
 * isUserSearching flag to decide how rows are laid out. Outside a search the list has a
 * current-location header, then the loaded locations, then a loading footer. During a search the
 * header is left out. Pages arrive through reloadData, which appends them. Binding the footer asks
 * the fragment for the next page at an offset equal to the number of locations held, and an empty
 * page removes the footer until clearData. Taps on rows and on the header go back to the fragment
 * through ListItemClickListener.
 */
package com.obdatec.app.z.mike.controllers.search.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.Permissions;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.ArrayList;
import java.util.List;

class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view type codes come from getItemViewType, and onCreateViewHolder switches on the same
     * literal values 0 and 1.
     */
    private static final int CURRENT_LOCATION_ITEM = 0;
    private static final int LOCATION_ITEM = 1;
    private static final int LOADING_ITEM = 2;

    /**
     * This is the same object as mLocationSearchFragment, held under the listener interface so
     * clicks can be forwarded.
     */
    private final ListItemClickListener mClickListener;

    private LocationSearchFragment mLocationSearchFragment;

    /**
     * Collects every page received since the last clearData, and its size is the offset for the
     * next page request.
     */
    private List<LocationModel> mLocations = new ArrayList<>();
    /**
     * The fix shown in the header. Null means no fix is known, and the header then shows searching
     * or GPS-off text instead.
     */
    private LocationModel mCurrentLocation;
    /**
     * Becomes true once an empty page comes back. While it is true, getItemCount leaves out the
     * loading footer, so no further page is requested.
     */
    private boolean isPaginationLimitReached = false;

    interface ListItemClickListener {
        void onItemClick(int clickedItemIndex, LocationModel locationTapped);
    }

    LocationAdapter(LocationSearchFragment locationSearchFragment) {
        mClickListener = locationSearchFragment;
        mLocationSearchFragment = locationSearchFragment;
    }

    /**
     * Attaches this adapter only when the RecyclerView holds a different adapter or none, so a
     * repeated call does not reset the list.
     */
    void setAdapterIfNeeded() {
        if(mLocationSearchFragment.mRecyclerView.getAdapter() != this) {
            mLocationSearchFragment.mRecyclerView.setAdapter(this);
        }
    }

    /**
     * Position 0 is the header only when not searching. The fragment calls this only on its pins
     * adapter, from its location callbacks.
     */
    void setCurrentLocation(LocationModel location) {
        mCurrentLocation = location;
        notifyItemChanged(0);
    }

    /**
     * Also clears the pagination flag, so the footer comes back and paging starts again from
     * offset 0.
     */
    void clearData() {
        isPaginationLimitReached = false;
        mLocations.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces. Shows the content view when rows exist or when not searching,
     * because the header row is still there in that case. An empty first page during a search
     * shows the empty view instead.
     */
    void reloadData(List<LocationModel> data) {
        if(data.isEmpty()) {
            isPaginationLimitReached = true;
        }

        mLocations.addAll(data);

        if(!mLocations.isEmpty() || !mLocationSearchFragment.isUserSearching) {
            mLocationSearchFragment.showContentView();
        } else {
            mLocationSearchFragment.showEmptyView();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example, not searching with 3 locations: position 0 is the header, positions 1 to 3 are
        // locations and position 4 is the footer.
        if(isPositionHeader(position))
            return CURRENT_LOCATION_ITEM;

        if(isPositionFooter(position))
            return LOADING_ITEM;

        return LOCATION_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            // Both location row types use one layout. Only the view holder class differs, so
            // onBindViewHolder can tell them apart with instanceof.
            case 0:
                return new CurrentLocationItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_search_item, viewGroup, false));
            case 1:
                return new LocationItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_search_item, viewGroup, false));
            default:
                return new LoadingItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loading_search_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final LocationSearchActivity activity = mLocationSearchFragment.mLocationSearchActivity;
        // Read once at bind time and captured by the click listeners below.
        final int index = holder.getAdapterPosition();

        if (holder instanceof CurrentLocationItemViewHolder) {
            // The header has three states. A known fix with GPS on shows its name and subtext, GPS
            // on without a fix shows searching text, and GPS off shows a prompt to turn GPS on.
            boolean showUserLocation = mCurrentLocation != null && mLocationSearchFragment.getUserLocationController().isGPSEnabled();
            boolean isUserLocationSearching = mCurrentLocation == null && mLocationSearchFragment.getUserLocationController().isGPSEnabled();

            if (showUserLocation) {
                ((CurrentLocationItemViewHolder) holder).mLocationName.setText(mCurrentLocation.getName());
                ((CurrentLocationItemViewHolder) holder).mLocationSubtext.setText(mCurrentLocation.getSubtext());
            } else if (isUserLocationSearching) {
                ((CurrentLocationItemViewHolder) holder).mLocationName.setText(activity.getResources().getString(R.string.finding_your_location));
                ((CurrentLocationItemViewHolder) holder).mLocationSubtext.setText(activity.getResources().getString(R.string.searching));
            } else {
                ((CurrentLocationItemViewHolder) holder).mLocationName.setText(activity.getResources().getString(R.string.current_location));
                ((CurrentLocationItemViewHolder) holder).mLocationSubtext.setText(activity.getResources().getString(R.string.turn_on_gps));
            }

            ((CurrentLocationItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without permission, a tap requests it. With permission but GPS off, it shows
                    // the enable dialog. With GPS on but no fix yet, the tap does nothing.
                    if(Permissions.grantedAccessTo(0, activity)) {
                        if (mLocationSearchFragment.getUserLocationController().isGPSEnabled()) {
                            if(mCurrentLocation != null) {
                                mClickListener.onItemClick(index, mCurrentLocation);
                            }
                        } else {
                            mLocationSearchFragment.getUserLocationController().presentEnableGpsDialog();
                        }
                    } else {
                        Permissions.requestPermission(0, mLocationSearchFragment.mLocationSearchActivity);
                    }
                }
            });

        } else if (holder instanceof LocationItemViewHolder) {
            // Skips the header row: when not searching, adapter position 1 maps to mLocations
            // index 0. During a search, positions map one to one.
            int locationIndex = (!mLocationSearchFragment.isUserSearching) ? index - 1 : index;

            final LocationModel locationModel = mLocations.get(locationIndex);

            ((LocationItemViewHolder) holder).mLocationName.setText(locationModel.getName());
            ((LocationItemViewHolder) holder).mLocationSubtext.setText(locationModel.getSubtext());

            ((LocationItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(index, locationModel);
                }
            });

        } else if (holder instanceof LoadingItemViewHolder) {
            // While a request is in flight, binding the footer again does not start a second one.
            if (activity.locationAPI.isCalling) {
                return;
            }

            if (mLocationSearchFragment.isUserSearching) {
                // The offset is the count already loaded, for example 22 after one full page.
                mLocationSearchFragment.getSearchLocations(mLocations.size());
            } else {
                mLocationSearchFragment.getUserLocations(mLocations.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (!mLocationSearchFragment.isUserSearching) {
            // Not searching: header plus rows plus footer, so 3 rows give 5 items, or 4 once the
            // limit is reached. Searching: rows plus footer, with no header.
            return isPaginationLimitReached ? mLocations.size() + 1 : mLocations.size() + 2;
        } else {
            return isPaginationLimitReached ? mLocations.size() : mLocations.size() + 1;
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0 && !mLocationSearchFragment.isUserSearching;
    }

    /**
     * The footer sits just after the last location row. Once the limit is reached, getItemCount
     * stops before this position, so it is never matched.
     */
    private boolean isPositionFooter(int position) {
        if (!mLocationSearchFragment.isUserSearching) {
            return position == mLocations.size() + 1;
        } else {
            return position == mLocations.size();
        }
    }

    private static class CurrentLocationItemViewHolder extends RecyclerView.ViewHolder {
        TextView mLocationName;
        TextView mLocationSubtext;

        CurrentLocationItemViewHolder(View itemView) {
            super(itemView);

            // The casts require the layout's views to be AppFontTextView instances.
            mLocationName = (AppFontTextView) itemView.findViewById(R.id.location_name);
            mLocationSubtext = (AppFontTextView) itemView.findViewById(R.id.location_subtext);
        }
    }

    private static class LocationItemViewHolder extends RecyclerView.ViewHolder {
        TextView mLocationName;
        TextView mLocationSubtext;

        LocationItemViewHolder(@NonNull View itemView) {
            super(itemView);

            mLocationName = (AppFontTextView) itemView.findViewById(R.id.location_name);
            mLocationSubtext = (AppFontTextView) itemView.findViewById(R.id.location_subtext);
        }
    }

    /**
     * The footer has no views to fill, and binding it is what starts loading the next page.
     */
    private static class LoadingItemViewHolder extends RecyclerView.ViewHolder {
        LoadingItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
