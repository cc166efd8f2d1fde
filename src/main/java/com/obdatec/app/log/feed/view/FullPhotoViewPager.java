/*
 * Paging view whose touch handling runs the standard ViewPager logic unchanged. It stores each
 * returned flag before passing it back.
 */
package com.obdatec.app.log.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FullPhotoViewPager extends ViewPager {
    /**
     * Last value returned by onInterceptTouchEvent; it is true when the pager took the gesture
     * from its children.
     */
    private boolean interceptTouchEvent;
    /**
     * Last value returned by onTouchEvent.
     */
    private boolean touchEvent;

    public FullPhotoViewPager(Context context) {
        super(context);
    }

    public FullPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touchEvent = super.onTouchEvent(ev);
        return touchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        interceptTouchEvent = super.onInterceptTouchEvent(ev);
        return interceptTouchEvent;
    }
}
