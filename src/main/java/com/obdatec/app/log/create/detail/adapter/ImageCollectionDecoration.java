/*
 * Spaces the image items with the keyline_1 margin: on the left and top of every item, and also on
 * the right of the last one.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;

public class ImageCollectionDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view,
                               @NonNull final RecyclerView parent,
                               @NonNull final RecyclerView.State state) {
        final int xMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.keyline_1);
        final boolean isLast = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        // For a 16 px margin, a middle item gets (16, 16, 0, 0) and the last item gets (16, 16,
        // 16, 0).
        outRect.set(xMargin, xMargin, isLast ? xMargin : 0, 0);
    }
}
