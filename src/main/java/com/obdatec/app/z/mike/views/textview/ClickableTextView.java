/*
 * Dims the text to half opacity while a touch is pressed and restores full opacity on release or
 * cancel. Every event is still passed to the superclass touch handling. touchEvent keeps the
 * superclass's result for the latest event, and that result is also returned.
 */
package com.obdatec.app.z.mike.views.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClickableTextView extends AppFontTextView {

    protected boolean touchEvent = false;

    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.setAlpha(0.5f);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.setAlpha(1.0f);
                break;
        }

        touchEvent =  super.onTouchEvent(event);
        return touchEvent;
    }
}
