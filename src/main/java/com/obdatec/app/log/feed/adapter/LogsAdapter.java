/*
 * Builds the view holders for a log feed list on top of SMTRecyclerViewAdapter, which receives the
 * data set and listener. The view type picks a header, footer or log item layout from inherited
 * layout fields, and every log item holder gets the gear thumbnail click handler kept from
 * construction.
 */
package com.obdatec.app.log.feed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obdatec.app.log.feed.LogSectionFragment;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.viewHolders.GearFeaturedViewHolder;

import java.util.List;

public class LogsAdapter extends SMTRecyclerViewAdapter {
    /**
     * Kept so that each LogViewHolder made in onCreateViewHolder can pass gear thumbnail clicks
     * on.
     */
    private final GearFeaturedViewHolder.ThumbnailClickHandler gearClickHandler;

    public LogsAdapter(List<ActivityLogModel> mDataset,
                       OnAdapterListener listener,
                       GearFeaturedViewHolder.ThumbnailClickHandler gearClickHandler,
                       LogSectionFragment.PropertyAdClickHandler propertyAdClickHandler) {
        super(mDataset, listener);
        this.gearClickHandler = gearClickHandler;
    }

    @Override
    public SMTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is the header, 2 the footer, anything else a log item
        if (viewType == 0) {
            // Passing false leaves attaching the view to RecyclerView, while the parent still
            // supplies its layout params.
            return new SMTViewHolder(inflater.inflate(mHeaderLayout, parent, false));
        }
        if (viewType == 2) {
            return new SMTViewHolder(inflater.inflate(mFooterLayout, parent, false));
        }
        // Any other type, for example 1, gets a LogViewHolder wired to the gear thumbnail handler.
        return new LogViewHolder(inflater.inflate(mListItemLayout, parent, false), gearClickHandler);
    }
}
