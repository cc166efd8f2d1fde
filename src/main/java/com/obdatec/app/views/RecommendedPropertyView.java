/*
 * Plain View subclass with no drawing or state of its own; its four constructors only pass their
 * arguments to View, so it can be created in code or inflated from XML with or without style
 * attributes.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecommendedPropertyView extends View {
    public RecommendedPropertyView(Context context) {
        super(context);
    }

    public RecommendedPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendedPropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
