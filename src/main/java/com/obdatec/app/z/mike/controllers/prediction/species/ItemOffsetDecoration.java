/*
 * Adds spacing between cells of a two-column species grid. Every item gets a bottom gap equal to
 * the offset, odd layout positions also get a left gap, and the item or items in the final row
 * lose their bottom gap. The decoration holds the same list the grid shows and reads its size each
 * time offsets are computed.
 */
package com.obdatec.app.z.mike.controllers.prediction.species;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.z.mike.data.models.species.SpeciesModel;

import java.util.List;

class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;
    private List<SpeciesModel> mDataset;

    private ItemOffsetDecoration(int itemOffset, List<SpeciesModel> mDataset) {
        mItemOffset = itemOffset;
        this.mDataset = mDataset;
    }

    /**
     * Resolves the dimension resource to whole pixels once, so getItemOffsets does no resource
     * lookups.
     */
    ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId, List<SpeciesModel> dataset) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId), dataset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = 0;
        outRect.bottom = mItemOffset;
        outRect.top = 0;
        outRect.right = 0;

        // Items in the second column get a left gap
        for (int i = 1; i < mDataset.size(); i = i + 2) {
            // With two columns, odd positions 1, 3, 5 and so on fall in the right-hand column.
            if (parent.getChildLayoutPosition(view) == i) {
                outRect.left = mItemOffset;
            }
        }

        // Items in the last row get no bottom gap
        if (isOdd(mDataset.size()) && parent.getChildLayoutPosition(view) == (mDataset.size() - 1)) {
            // With 5 items, position 4 sits alone in the last row, so only it loses the gap.
            outRect.bottom = 0;
        }
        else if (!isOdd(mDataset.size()) && parent.getChildLayoutPosition(view) == (mDataset.size() - 2))
        {
            // With 4 items, position 2 starts the last row; position 3 is caught by the next
            // branch, so both end with no bottom gap.
            outRect.bottom = 0;
        }
        else if (parent.getChildLayoutPosition(view) == (mDataset.size() - 1))
        {
            outRect.bottom = 0;
        }
    }

    private boolean isOdd(int number){
        return (number & 1) != 0;
    }
}
