/*
 * Draws a horizontal row of dots, with one filled dot marking the current position and the rest
 * drawn as outlined circles. Sizes and colours are read once from resources at construction.
 * updateProgress stores the position and count, then asks for a redraw. onDraw lays the dots out
 * from the width recorded in onMeasure.
 */
package com.obdatec.app.z.mike.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.obdatec.app.R;

public class DotsProgressBar extends View {
    /**
     * index is the zero-based filled dot and dotCount is the number of dots drawn; both stay zero
     * until updateProgress gets a count above one, and zero draws nothing.
     */
    private int index, dotCount;
    private float radius;
    private int padding;
    private int heightSize;
    private int widthSize;
    private int stroke;
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        radius = context.getResources().getDimension(R.dimen.gear_image_progress_radius);
        padding = (int) context.getResources().getDimension(R.dimen.gear_image_progress_padding);
        heightSize = (int) context.getResources().getDimension(R.dimen.gear_image_progress_height);
        stroke = (int) context.getResources().getDimension(R.dimen.stroke_width);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(ResourcesCompat.getColor(context.getResources(), R.color.darker_text, context.getTheme()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.very_light_text, context.getTheme()));
        paint.setStrokeWidth(stroke);
        invalidate();
    }

    /**
     * A count of one or less resets both values to zero, so a lone dot is never shown. An index
     * outside 0..dotCount-1 is stored as given and leaves every dot outlined.
     */
    public void updateProgress(int index, int dotCount){
        if(dotCount > 1) {
            this.index = index;
            this.dotCount = dotCount;
        }
        else{
            this.index = 0;
            this.dotCount = 0;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the parent's spec, while the height is always the fixed resource height
        // and the height spec is ignored.
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // heightSize / 2 is integer division before the float conversion, so an odd height rounds
        // down.
        float cy = heightSize / 2;
        // cx starts at half the width left over after all diameters and the gaps between dots;
        // e.g. width 300, three dots of radius 5 and padding 10 give (300 - 30 - 20) / 2 = 125.
        float cx = (widthSize - dotCount * radius * 2 - (dotCount - 1) * padding) / 2;
        for (int i = 0; i < dotCount; i++) {
            if (i == index) {
                // The filled dot grows by half the stroke width, because the outlined dots' stroke
                // is centred on their radius and reaches that far out; stroke / 2 is integer
                // division.
                canvas.drawCircle(cx, cy, radius + stroke/2, paintFill);
            } else {
                canvas.drawCircle(cx, cy, radius, paint);
            }
            // Each step moves one diameter plus one gap, so the example above draws dots at x =
            // 125, 145 and 165.
            cx += radius * 2 + padding;
        }
    }
}
