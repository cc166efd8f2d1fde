/*
 * Draws a rounded speech-bubble background behind the child views this LinearLayout holds: a
 * rectangle with a pointer triangle centred under its bottom edge. init converts fixed dp sizes to
 * pixels once and stores them in fields that dispatchDraw reads on every draw. The view background
 * is set transparent so only the drawn path shows. dispatchDraw paints the path first and then
 * lets the superclass draw the children over it.
 */
package com.obdatec.app.map.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;

public class MarkerView extends LinearLayout {

    private Context mContext;

    private float mCornerRadius;
    private float mTriangleWidth;
    private float mTriangleHeight;
    private float mShadowHeight;

    /**
     * Sizes are in dp, and init converts each one to pixels for the screen density; for example,
     * 16 dp becomes 32 px at a density of 2.
     */
    private static final float CORNER_RADIUS = 3;
    private static final float TRIANGLE_WIDTH = 16;
    private static final float TRIANGLE_HEIGHT = 8;
    private static final float SHADOW_HEIGHT = 16;

    public MarkerView(Context context) {
        super(context);
        init(context);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        this.setBackgroundColor(Color.TRANSPARENT);

        // Get the Display Metrics Object
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, dm);
        mTriangleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIANGLE_WIDTH, dm);
        mTriangleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIANGLE_HEIGHT, dm);
        mShadowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SHADOW_HEIGHT, dm);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The shadow margin is taken off both the height and the width, which leaves space below
        // the body for the triangle. For example, a 200x100 px canvas with a 32 px margin gives a
        // 168x68 px body.
        int canvasHeight = canvas.getHeight() - (int)mShadowHeight;
        int canvasWidth = canvas.getWidth() - (int)mShadowHeight;

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext, R.color.primary));
        paint.setAntiAlias(true);

        // Rectangle body with a pointer triangle centered on the bottom edge
        Path path = new Path();

        // The path runs down the left side, along the bottom to the left base of the triangle,
        // down to its tip at half the width and triangleHeight below the body, and back up. It
        // then goes to the bottom-right corner and up the right side, and close() adds the top
        // edge.
        path.moveTo(0,                          0);

        path.lineTo(0,                          canvasHeight);
        path.lineTo((canvasWidth/2)-(mTriangleWidth/2),    canvasHeight);

        path.lineTo(canvasWidth/2,        canvasHeight+mTriangleHeight);

        path.lineTo((canvasWidth/2)+(mTriangleWidth/2),    canvasHeight);

        path.lineTo(canvasWidth,                 canvasHeight);

        path.lineTo(canvasWidth,                 0);

        path.close();

        float radius = mCornerRadius;
        // CornerPathEffect rounds every corner of the path with the converted radius, including
        // the tip of the triangle.
        paint.setPathEffect(new CornerPathEffect(radius));

        Paint shadowPaint = new Paint();
        shadowPaint.setPathEffect(new CornerPathEffect(radius));
        shadowPaint.setShadowLayer(24, 0, 0, Color.parseColor("#40000000"));


        // The drawing shifts right by the shadow margin minus half the triangle width, which is 32
        // - 16 = 16 px at a density of 2. The canvas is not restored afterwards, so the children
        // drawn by super.dispatchDraw get the same offset.
        canvas.translate(mShadowHeight-(mTriangleWidth/2), 0);
        canvas.drawPath(path, paint);

        // Calling super after the path is drawn puts the child views on top of the bubble.
        super.dispatchDraw(canvas);
    }


}
