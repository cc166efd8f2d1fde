/*
 * A RelativeLayout subclass whose three constructors each call an empty init, so it lays out
 * children exactly as RelativeLayout does.
 */
package com.obdatec.app.z.mike.views.scrollablebezierlinegraph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GraphIndexContainer extends RelativeLayout {

    public GraphIndexContainer(Context context){
        super(context);
        init(context);
    }

    public GraphIndexContainer(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    public GraphIndexContainer(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Empty; any setup added here runs from every constructor.
     */
    private void init(Context context){

    }
}
