/*
 * Adds a top offset, read from the comment_list_top_offset dimension, above the item at adapter
 * position 0 only. Every other item gets zero offsets on all four sides.
 */
package com.obdatec.app.log.comment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;

public class CommentDividerDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int topOffset = 0;

        // Position 0 is the note header when the log has notes, otherwise the first comment, so
        // the gap always sits above whichever row is first.
        if (parent.getChildAdapterPosition(view) == 0) {
            topOffset = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.comment_list_top_offset);
        }

        outRect.set(0, topOffset, 0, 0);
    }
}
