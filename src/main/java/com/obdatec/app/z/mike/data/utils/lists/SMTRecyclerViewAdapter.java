package com.obdatec.app.z.mike.data.utils.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;

import java.util.List;

/**
 * An adapter class that uses a header and footer layout,
 * and also uses a SMTViewHolder inside the list.
 */

public class SMTRecyclerViewAdapter extends RecyclerView.Adapter<SMTViewHolder> {

    // The views types
    public static final int HEADER = 0;
    public static final int LIST_ITEM = 1;
    public static final int FOOTER = 2;
    /**
     * AD, GEAR_AD and VIDEO_AD are never returned by getItemViewType here; onCreateViewHolder
     * inflates them as list items.
     */
    public static final int AD = 3;
    public static final int GEAR_AD = 4;
    public static final int VIDEO_AD = 5;

    /**
     * The list is shared with the caller, who mutates it; the adapter only reads size and clears
     * it.
     */
    private final List mDataSet;
    private SMTRecyclerView mRecyclerView;
    private OnAdapterListener mAdapterListener;
    protected Integer mHeaderLayout;
    protected Integer mListItemLayout;
    protected Integer mFooterLayout;
    /**
     * Set to true once the last row is bound, so the load-more callback fires once until a reload
     * resets it.
     */
    public boolean isPaginating = false;


    public SMTRecyclerViewAdapter(List<?> dataSet, OnAdapterListener adapterListener) {
        mAdapterListener = adapterListener;
        mDataSet = dataSet;
    }

    /**
     * Support pagination inside the recycler view
     *
     * @param isPaginating switch true if pagination data is loading false if not
     */
    public void setPaginating(boolean isPaginating) {
        this.isPaginating = isPaginating;
    }

    /**
     * Tells the recycler view it needs to reload all items in the data set
     */
    public void reloadAllDataSet() {
        isPaginating = false;
        notifyDataSetChanged();
    }

    /**
     * Clears the pagination hold before notifying, so the next bind of the last row can request
     * another page.
     */
    public void reloadDataSetAfterIndex(int startingIndex, int length) {
        isPaginating = false;
        if (startingIndex < getItemCount())
            notifyItemRangeChanged(startingIndex, length);
    }

    public void reloadDataSetRange(int startingIndex, int length) {
        isPaginating = false;
        notifyItemRangeChanged(startingIndex, length);
    }

    /**
     * Clear the data set list and scroll recycler view to top
     */
    public void clearDataSet() {
        // Needs setRecyclerView to have been called first, since the scroll uses mRecyclerView.
        if (!mDataSet.isEmpty()) {
            mDataSet.clear();
            mRecyclerView.scrollToTop(false);
            setFooterView(null);
            notifyDataSetChanged();
        }
    }

    /**
     * Ends the pagination
     */
    public void endPagination() {
        setFooterView(null);
    }

    /**
     * Handles pagination UI such as loader or to end pagination
     *
     * @param length    the length of new models that were added
     * @param totalSize the total size of the list that is paginating
     */
    public void paginateDataSet(int length, int totalSize, int footerLayoutId) {
        // While fewer items than totalSize are loaded the footer is removed; once the list reaches
        // totalSize the footer layout is shown.
        if (mDataSet.size() < totalSize)
            setFooterView(null);
        else
            setFooterView(footerLayoutId);
        // A page appended during pagination gets a ranged notify; otherwise the whole list is
        // reloaded.
        if (isPaginating)
            reloadDataSetAfterIndex(mDataSet.size() - length + (hasHeader() ? 1 : 0), length);
        else
            reloadAllDataSet();
    }

    @Override
    public SMTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SMTViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case HEADER:
                // Layout fields are Integer and are unboxed here, so a view type whose layout is
                // unset throws.
                viewHolder = new SMTViewHolder(inflater.inflate(mHeaderLayout, parent, false));
                break;
            case LIST_ITEM:
                viewHolder = new SMTViewHolder(inflater.inflate(mListItemLayout, parent, false));
                break;
            case FOOTER:
                viewHolder = new SMTViewHolder(inflater.inflate((mFooterLayout), parent, false));
                break;
            default:
                // The default should probably be the list item
                viewHolder = new SMTViewHolder(inflater.inflate(mListItemLayout, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SMTViewHolder holder, int position) {

        // Indexes passed to the listener are data-set indexes, so with a header, adapter position
        // 1 maps to item 0.
        if (hasHeader()) {
            // Subtract 1 position because the first header takes up index 0
            mAdapterListener.onListItemAtIndex(holder, holder.getAdapterPosition() - 1);
        } else {
            mAdapterListener.onListItemAtIndex(holder, holder.getAdapterPosition());
        }

        // If the current data at this position is the last position of the data set,
        // then call the onLastListItemShown method.
        int itemCount = getItemCount();
        // Fires on the last adapter position, which is the footer when one is shown; the flag
        // guards against repeat calls while the page loads.
        if (((itemCount - 1) == position) && !isPaginating) {
            isPaginating = true; // hold pagination
            // post if header existed, we need to subtract for this position
            if (hasHeader())
                mAdapterListener.onLastListItemShown(holder.getAdapterPosition() - 1); // subtract 1
                // post just the number of items in the dataset
            else
                mAdapterListener.onLastListItemShown(itemCount);

        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isPositionHeader(position)) {
            return HEADER;
        }

        if (isPositionFooter(position)) {
            return FOOTER;
        }

        return LIST_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0 && mHeaderLayout != null;
    }

    /**
     * The footer sits right after the last data item: index size+1 with a header, size without.
     */
    private boolean isPositionFooter(int position) {
        if (hasHeader()) {
            return position == mDataSet.size() + 1;
        } else
            return position == mDataSet.size();
    }

    @Override
    public int getItemCount() {
        // With 10 items, a header and a footer, the count is 12.
        int headerFooterCount = 0;
        if (hasHeader())
            headerFooterCount++;
        if (mFooterLayout != null)
            headerFooterCount++;
        return mDataSet.size() + headerFooterCount;
    }

    public void setHeaderView(Integer headerResource) {
        mHeaderLayout = headerResource;
    }

    public void setListItemView(Integer listItemLayout) {
        mListItemLayout = listItemLayout;
    }

    public void setFooterView(Integer footerLayout) {
        // Only a real transition from shown to hidden counts as a removal, so repeated null calls
        // notify nothing.
        boolean footerRemoved = (footerLayout == null && mFooterLayout != null);
        mFooterLayout = footerLayout;
        if (mRecyclerView == null)
            return;
        // Over-scroll is disabled while a pagination footer is shown, and always enabled
        // otherwise.
        if (mRecyclerView.getOverScrollWhenPaginating() && mFooterLayout != null) {
            if (mRecyclerView.getOverScrollMode() != View.OVER_SCROLL_NEVER)
                mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else if (mRecyclerView.getOverScrollMode() != View.OVER_SCROLL_ALWAYS)
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        if (footerRemoved) {
            // Called after mFooterLayout is cleared, so getItemCount() no longer counts the footer
            // and equals the old footer index.
            notifyItemRemoved(getItemCount());
        }
    }

    public Integer getHeaderLayout() {
        return mHeaderLayout;
    }

    public Integer getListViewLayout() {
        return mListItemLayout;
    }

    public Integer getFooterLayout() {
        return mFooterLayout;
    }

    public void setRecyclerView(SMTRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Checks whether or not a header to display for the SMTRecyclerView
     *
     * @return true if there is a header layout
     * false if not
     */
    public boolean hasHeader() {
        return (mHeaderLayout != null);
    }

    /**
     * Interface that needs to be implemented for the adapter
     */
    public interface OnAdapterListener {
        /**
         * Listen to when the adapter moves onBindViewHolder to this callback, where it's
         * traversing the data list
         *
         * @param listViewHolder this is the view holder in the list
         * @param index          is the index the adapter is traversing the list
         */
        void onListItemAtIndex(SMTViewHolder listViewHolder, int index);

        /**
         * When the adapter gets to the last list item that is being displayed, it is in charge of
         * calling the request to get the new data set for the next page.
         *
         * @param dataSetSize is the size of the data set being paged
         */
        void onLastListItemShown(int dataSetSize);
    }
}
