/*
 * Adds vertical spacing to a three-column image grid: items in the first row get a top offset and
 * items in the last row a bottom offset, both sized from a dimension resource.
 */
package com.obdatec.app.log.create.image;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;

public class ImageGridPaddingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        final int offset = parent.getContext().getResources()
                .getDimensionPixelSize(R.dimen.image_select_offset);
        final int position = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();

        // First row gets a top offset, last row a bottom offset
        int top = 0, bottom = 0;
        // The 3 matches the grid's column count. With 10 items, positions 0–2 get top space and
        // 7–9 get bottom space; with only 2 items, both get both.
        if (position < 3)
            top = offset;
        if (position >= itemCount - 3)
            bottom = offset;
        outRect.set(0, top, 0, bottom);
    }
}
