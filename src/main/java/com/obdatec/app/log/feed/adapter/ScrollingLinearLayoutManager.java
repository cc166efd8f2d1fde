/*
 * Runs vertical smooth scrolls at a speed derived from an estimated pixel distance to the target.
 * smoothScrollToPosition estimates that distance from the first visible child's height and
 * position. It then starts an inner LinearSmoothScroller, and that scroller's
 * calculateTimeForScrolling spreads a computed duration over the distance. Distances under 10000
 * px take the platform per-pixel speed, and longer ones use the duration given to the constructor.
 */
package com.obdatec.app.log.feed.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollingLinearLayoutManager extends LinearLayoutManager {
    /**
     * Time in milliseconds that replaces the per-pixel speed once the estimated distance reaches
     * the threshold.
     */
    private final int duration;

    public ScrollingLinearLayoutManager(Context context, int duration) {
        super(context, RecyclerView.VERTICAL, false);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        // No scroll starts when no child is laid out, because the estimate needs a visible item.
        View firstItem = recyclerView.getChildAt(0);
        if (firstItem != null) {
            int itemHeight = firstItem.getHeight();
            int currentPosition = recyclerView.getChildPosition(firstItem);
            // Every item is taken to be as tall as the first child: scrolling from position 3 to
            // 10 with 200 px items gives 1400 px.
            int distanceInPixels = Math.abs((currentPosition - position) * itemHeight);
            if (distanceInPixels == 0) {
                // When the target is the first visible position, the distance falls back to how
                // far that child is offset from the top.
                distanceInPixels = (int) Math.abs(firstItem.getY());
            }
            SmoothScroller smoothScroller = new SmoothScroller(recyclerView.getContext(), distanceInPixels, duration);
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    private class SmoothScroller extends LinearSmoothScroller {
        private static final int TARGET_SEEK_SCROLL_DISTANCE_PX = 10000;
        private final float distanceInPixels;
        private final float duration;

        public SmoothScroller(Context context, int distanceInPixels, int duration) {
            super(context);
            this.distanceInPixels = distanceInPixels;
            float millisecondsPerPx = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
            // Below the threshold the duration is distance times milliseconds per pixel: 1400 px
            // at 0.1 ms/px gives 140 ms. At or above the threshold, the fixed duration is used
            // instead.
            this.duration = distanceInPixels < TARGET_SEEK_SCROLL_DISTANCE_PX ?
                    (int) (Math.abs(distanceInPixels) * millisecondsPerPx) : duration;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The outer manager supplies the direction, so the scroller knows which way the target
            // lies.
            return ScrollingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            float proportion = (float) dx / distanceInPixels;
            // Each chunk dx gets its share of the total duration: 700 of 1400 px over 140 ms gives
            // 70 ms.
            return (int) (duration * proportion);
        }
    }
}
