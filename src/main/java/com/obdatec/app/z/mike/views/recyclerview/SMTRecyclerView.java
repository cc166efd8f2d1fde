/*
 * A RecyclerView that starts with a vertical linear layout and turns scroll events into callbacks
 * on one optional listener: drag start, settling to idle, and each scroll step with the current
 * offsets. When enabled, it hides the soft keyboard on every scroll state change, using the
 * activity given alongside the flag. When an SMTRecyclerViewAdapter is set, the adapter gets a
 * reference back to this view. Helpers switch to a grid, mark the content as fixed size and jump
 * to the top.
 */
package com.obdatec.app.z.mike.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;

public class SMTRecyclerView extends RecyclerView {

    /**
     * Optional; while null, the scroll callbacks skip the listener entirely, but keyboard hiding
     * still runs.
     */
    private OnRecyclerViewListener mRecyclerViewListener;
    /**
     * Set together with shouldHideKeyboardOnScroll and only read when that flag is true.
     */
    private AppCompatActivity mActivity;
    private boolean shouldHideKeyboardOnScroll = false;
    /**
     * Only stored and exposed through its getter; nothing in this class acts on it.
     */
    private boolean preventOverScrollWhenPaginating = true;

    public SMTRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SMTRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SMTRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init(context);
    }

    private void init(Context context){
        // Default vertical list; setAsGridLayout replaces this layout manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(mRecyclerViewListener != null){
                    // Only IDLE and DRAGGING produce callbacks, and SETTLING reports nothing. A
                    // fling therefore reports begin when the finger drags and end only once the
                    // list stops.
                    if(newState == SCROLL_STATE_IDLE){
                        mRecyclerViewListener.onRecyclerViewDidEndScroll();
                    }
                    else if(newState == SCROLL_STATE_DRAGGING){
                        mRecyclerViewListener.onRecyclerViewDidBeginScroll();
                    }
                }
                // Runs on every state change, including settling and idle, whether or not a
                // listener is set.
                if(shouldHideKeyboardOnScroll)
                    Keyboard.hide(mActivity);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(mRecyclerViewListener != null){
                    // These are absolute scroll offsets computed by the layout manager, not the
                    // dx/dy deltas of this step, and they are passed y first.
                    int yOffset = computeVerticalScrollOffset();
                    int xOffset = computeHorizontalScrollOffset();
                    mRecyclerViewListener.onRecyclerViewDidScroll(yOffset, xOffset);
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Gives the adapter a reference back to this view; any other adapter type is set with no
        // extra step.
        if(adapter instanceof SMTRecyclerViewAdapter){
            ((SMTRecyclerViewAdapter) adapter).setRecyclerView(this);
        }
    }

    // Hide keyboard.

    public void setHideKeyboardOnScroll(AppCompatActivity activity, boolean shouldHideKeyboardOnScroll){
        this.mActivity = activity;
        this.shouldHideKeyboardOnScroll = shouldHideKeyboardOnScroll;
    }

    // Listener

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener){
        mRecyclerViewListener = listener;
    }

    // Layout

    public void setAsGridLayout(int nColumns){
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), nColumns);
        setLayoutManager(layoutManager);
    }

    // Adapter Size Optimizer

    public void setContentAlwaysSameHeight(boolean shouldBeSameHeight){
        // True tells RecyclerView that adapter changes do not alter this view's own size, so it
        // can skip a full relayout of itself.
        setHasFixedSize(shouldBeSameHeight);
    }

    // Pagination

    public void setOverScrollWhenPaginating(boolean preventOverscroll){
        this.preventOverScrollWhenPaginating = preventOverscroll;
    }

    public boolean getOverScrollWhenPaginating(){
        return preventOverScrollWhenPaginating;
    }

    // Functionality

    public void scrollToTop(boolean shouldAnimate) {
        // An offset of 0 means the list is already at the top, so no scroll is requested.
        int offset = computeVerticalScrollOffset();
        if (offset != 0) {
            if (shouldAnimate) {
                smoothScrollToPosition(0);
            }
            else {
                scrollToPosition(0);
            }
        }
    }

    // Inner Classes

    public interface OnRecyclerViewListener {

        void onRecyclerViewDidEndScroll();
        void onRecyclerViewDidBeginScroll();

        /**
         * The vertical offset comes first, matching the call in onScrolled.
         */
        void onRecyclerViewDidScroll(int yOffset, int xOffset);
    }
}
