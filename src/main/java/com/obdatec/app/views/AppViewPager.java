/*
 * Wraps ViewPager with a flag read on every touch; when the flag is false, both touch hooks return
 * false before reaching ViewPager, so the pager neither captures a drag nor scrolls.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose swiping between pages can be turned off; pages then change only through code
 * or its tab layout.
 */
public class AppViewPager extends ViewPager {

    private boolean mPagingEnabled = true;

    public AppViewPager(Context context) {
        super(context);
    }

    public AppViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        mPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves the touch to child views, which still get taps while paging
        // is off.
        return mPagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPagingEnabled && super.onTouchEvent(event);
    }
}
