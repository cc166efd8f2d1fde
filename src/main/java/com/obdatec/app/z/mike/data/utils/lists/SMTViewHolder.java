package com.obdatec.app.z.mike.data.utils.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain view holder used by SMTRecyclerViewAdapter.
 */

public class SMTViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adds nothing to ViewHolder; callers look up child views on itemView themselves.
     */
    public SMTViewHolder(View itemView) {
        super(itemView);
    }
}
