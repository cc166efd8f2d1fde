/*
 * Draws a small GPS button through Graphics.drawMiniDashboard from a background colour, a text
 * colour and a signal value. It reads the same GpsDashboardView attribute set as the full
 * dashboard. Each setter stores its value and invalidates the view, so the next draw uses the new
 * value.
 */
package com.obdatec.app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obdatec.app.R;

public class GpsButtonView extends View {
    protected int backgroundColor = Color.BLACK;
    protected int textColor = Color.WHITE;
    protected float signal = 30f;

    /**
     * Boolean flags for the unit choice: INTERNATIONAL is false and IMPERIAL is true.
     */
    public static class Units {
        public static final boolean INTERNATIONAL = false;
        public static final boolean IMPERIAL = true;
    }


    public GpsButtonView(Context context) {
        super(context);
        init(null, 0);
    }

    public GpsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public GpsButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.GpsDashboardView, defStyle, 0);

        backgroundColor = a.getColor(R.styleable.GpsDashboardView_backgroundColor, backgroundColor);
        textColor = a.getColor(R.styleable.GpsDashboardView_textColor, textColor);
        signal = a.getFloat(R.styleable.GpsDashboardView_signal, signal);


        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF gpsDashboardFrame = new RectF(0, 0, getWidth(), getHeight());

        Graphics.drawMiniDashboard(canvas, getContext(), gpsDashboardFrame, Graphics.ResizingBehavior.AspectFit,
                this.backgroundColor, this.textColor,this.signal);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Overrides View's method without calling super, so the view's own background stays as it was;
     * the colour only goes to the drawing code.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public float getSignal() {
        return signal;
    }

    public void setSignal(float signal) {
        this.signal = signal;
        invalidate();
    }


}
