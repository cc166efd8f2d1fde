/*
 * Animates a view's layout height over 300 ms, from the height in its layout params to a target,
 * writing the interpolated value into the params and requesting layout on each frame. For example,
 * going from 200 to 500 at interpolatedTime 0.5 gives 350.
 */
package com.obdatec.app.z.mike.controllers.subscription;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ResizeHeightAnimation
        extends Animation {
    private View view;
    private float toHeight;
    private float fromHeight;

    ResizeHeightAnimation(View v, float height) {
        this.toHeight = height;
        this.view = v;
        this.fromHeight = v.getLayoutParams().height;
        setDuration(300);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float height =
                (toHeight - fromHeight) * interpolatedTime + fromHeight;

        view.getLayoutParams().height = (int) height;
        view.requestLayout();
    }
}
