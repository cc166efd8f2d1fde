/*
 * Builds the content of a map info window by inflating a fixed layout into this RelativeLayout
 * while the view is being constructed. The one- and two-argument constructors chain to the
 * three-argument one, so the inflation runs once per instance whichever constructor the framework
 * calls.
 */
package com.obdatec.app.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdatec.app.R;

public class InfoWindowView extends RelativeLayout {

    public InfoWindowView(Context context) {
        this(context, null);
    }

    public InfoWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Main Initializer
     * @param context Acitvity Context
     */
    private void initialize(Context context) {
        // Passing this as the root attaches the inflated children directly to this view instead of
        // returning a separate tree.
        LayoutInflater.from(context).inflate(R.layout.map_infowindow_content, this);

        // Find Views
        ImageView mTipView = (ImageView) findViewById(R.id.infowindow_tipview);
        ImageButton mActionButton = (ImageButton) findViewById(R.id.infowindow_action);
    }
}
