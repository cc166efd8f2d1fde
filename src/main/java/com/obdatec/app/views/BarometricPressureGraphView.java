/*
 * Draws a smoothed pressure curve for a list of forecast hours, with a gradient fill below it that
 * fades to transparent. setHours stores the hours and requests a redraw, and each draw rebuilds
 * the path and the list of point positions from scratch. BarometricPressureContainer reads those
 * points through getPoints to place its current-hour dot, so they only reflect the most recent
 * draw.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class BarometricPressureGraphView extends View {
    private Context mContext;
    private List<ForecastHour> mHours;
    private Path mPath;

    //Paint objects hold the colour, stroke and style settings used when drawing to the canvas
    private Paint mStrokePaint;
    private Paint mDotPaint;
    private Paint mGraphPaint;

    /**
     * One pixel position per hour, in order and in this view's coordinates, refilled on every
     * draw.
     */
    private List<Point> mPoints;


    public BarometricPressureGraphView(Context context) {
        super(context);
        mPath = new Path();
        mStrokePaint = new Paint();
        mDotPaint = new Paint();
        mGraphPaint = new Paint();
        mPoints = new ArrayList<>();

        init(context);
    }

    public BarometricPressureGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPath = new Path();
        mStrokePaint = new Paint();
        mDotPaint = new Paint();
        mGraphPaint = new Paint();
        mPoints = new ArrayList<>();

        init(context);
    }

    public BarometricPressureGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPath = new Path();
        mStrokePaint = new Paint();
        mDotPaint = new Paint();
        mGraphPaint = new Paint();
        mPoints = new ArrayList<>();

        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the hours into its own list and schedules a redraw, which recomputes the curve and
     * the points.
     */
    public void setHours(RealmList<ForecastHour> hours, int currentIndex) {
        mHours = new ArrayList<>(hours);

        invalidate();
    }

    //Draws the pressure curve as a gradient filled, stroked path and records the point of each hour
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        mPath.reset();
        mPoints.clear();
        // With no hours, the path and points stay empty, so the container skips its dot.
        if (mHours == null || mHours.isEmpty()) {
            return;
        }

        final float scale = getResources().getDisplayMetrics().density;
        final int strokeWidth = (int) (BarometricPressureContainer.STROKE_WIDTH * scale);
        final int halfStroke = strokeWidth / 2;
        // The height is extended by one stroke so the path's bottom edge is drawn below the view,
        // and the width by two strokes for the hour spacing.
        final int canvasHeight = canvas.getHeight() + strokeWidth;

        final int canvasWidth = canvas.getWidth() + (strokeWidth * 2);

        mStrokePaint.setColor(ContextCompat.getColor(mContext, R.color.primary));
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStrokeWidth(strokeWidth);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        LinearGradient linearGradient = new LinearGradient(0, 0, 0, canvasHeight, ContextCompat.getColor(getContext(), R.color.primary_light_graph), ContextCompat.getColor(getContext(), R.color.transparent), Shader.TileMode.CLAMP);
        mGraphPaint.setShader(linearGradient);

        float x = -strokeWidth;
        // Pressure maps linearly from 29 inHg at the bottom to 31.5 inHg at the top. For example,
        // with stroke 8 and canvasHeight 208, 30.25 inHg gives 0.5 and y = 0.5 * 208 + 4 = 108.
        float y = (1 - getPercentageOfBarometricPressure(mHours.get(0).getPressure().getInhg())) * canvasHeight + halfStroke;
        mPath.moveTo(x, y);

        mPath.lineTo(x, y);
        mPoints.add(new Point((int) x, (int) y));
        // This spacing uses integer division. For example, a 400 px view at density 2 gives
        // canvasWidth 416, and 24 hours give a width of 17, so the points after the first sit at x
        // 34, 51 and so on up to 408.
        int width = canvasWidth / mHours.size();
        for (int i = 1; i < mHours.size(); i++) {
            float lastY = (1 - getPercentageOfBarometricPressure(mHours.get(i-1).getPressure().getInhg())) * canvasHeight + halfStroke;
            float currentY = (1 - getPercentageOfBarometricPressure(mHours.get(i).getPressure().getInhg())) * canvasHeight + halfStroke;
            // Both control points share the midpoint x and take the previous and then the current
            // y, so each segment leaves and enters its ends horizontally.
            mPath.cubicTo(width * i + (width / 2), lastY, width * i + (width / 2), currentY, width * (i + 1), currentY);
            mPoints.add(new Point(width * (i + 1), (int) currentY));
        }
        mPath.lineTo(canvasWidth + strokeWidth, canvasHeight);
        mPath.lineTo(x, canvasHeight);
        mPath.close();
        canvas.drawPath(mPath, mGraphPaint);
        canvas.drawPath(mPath, mStrokePaint);
    }

    public List<Point> getPoints() {
        return mPoints;
    }

    /**
     * Gives 0 at 29 inHg and 1 at 31.5 inHg, with no clamping.
     */
    private float getPercentageOfBarometricPressure(float pressureHg) {
        return (pressureHg - 29f) / 2.5f;
    }
}
