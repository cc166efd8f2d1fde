/*
 * Builds the view holders for the comment list. By view type it inflates the header, footer or
 * list-item layout held by the base adapter and wraps it in a NoteViewHolder, a plain
 * SMTViewHolder or a CommentViewHolder. Filling those holders is left to the listener passed to
 * the constructor, which CommentsFragment supplies.
 */
package com.obdatec.app.log.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;

import java.util.List;

class CommentAdapter extends SMTRecyclerViewAdapter {
    CommentAdapter(List<?> list, OnAdapterListener listener) {
        super(list, listener);
    }

    @Override
    public SMTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 0 = header (note), 2 = footer, anything else = comment item
        switch (viewType) {
            case 0:
                // Inflating with attachToRoot false lets RecyclerView attach the row itself while
                // the parent still supplies layout params.
                return new NoteViewHolder(inflater.inflate(mHeaderLayout, parent, false));
            case 2:
                return new SMTViewHolder(inflater.inflate(mFooterLayout, parent, false));
            default:
                return new CommentViewHolder(inflater.inflate(mListItemLayout, parent, false));
        }
    }
}
