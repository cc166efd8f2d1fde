/*
 * Adds keyline_1 pixels of vertical space around some rows of the detail list, chosen by each
 * row's adapter view type; all other rows get zero offsets.
 */
package com.obdatec.app.log.create.detail.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;

public class DetailDecoration extends RecyclerView.ItemDecoration {

  public DetailDecoration() {

  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {

    int keyline = parent.getContext().getResources().getDimensionPixelSize(R.dimen.keyline_1);

    boolean shouldOffsetTop;
    boolean shouldOffsetBottom;

    int position = parent.getChildAdapterPosition(view);

    // Views being removed or not yet given a position report -1; they get no offset, and the
    // adapter is never asked for type -1.
    if (position >= 0) {
      int viewType = parent.getAdapter().getItemViewType(position);

      // note and date items get a top offset, location items a bottom offset
      shouldOffsetTop = viewType == 1 || viewType == 3;
      shouldOffsetBottom = viewType == 5;
    } else {
      shouldOffsetTop = false;
      shouldOffsetBottom = false;
    }

    // For example, if keyline_1 is 16px, a date row gets 16px above and 0 below, and a location
    // row gets 0 above and 16px below.
    outRect.set(0, shouldOffsetTop ? keyline : 0, 0, shouldOffsetBottom ? keyline : 0);
  }
}
