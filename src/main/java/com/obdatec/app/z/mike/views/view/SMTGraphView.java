/*
 * Draws hourly rating percentages as a smooth area chart, filled with a vertical gradient and
 * outlined with a stroke. Each draw rebuilds the path and a list of one screen point per hour,
 * which the enclosing container reads through getPoints to place its marker dot. The list is empty
 * until a draw happens with data.
 */
package com.obdatec.app.z.mike.views.view;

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

public class SMTGraphView extends View {
    //*********************************************************************************************
    //region --------------- CLASS VARIABLES ---------------
    //*********************************************************************************************

    private Path mPath = new Path();
    private Paint mStrokePaint = new Paint();
    private Paint mDotPaint = new Paint();
    private Paint mGraphPaint = new Paint();
    private Context mContext;
    /**
     * A copy made in setHours, so later changes to the source Realm list are not drawn until
     * setHours runs again.
     */
    private List<ForecastHour> mHours;
    /**
     * Cleared and refilled on every draw; getPoints returns this same instance.
     */
    private List<Point> mPoints = new ArrayList<>();

    //endregion
    //*********************************************************************************************
    //region --------------- INIT ---------------
    //*********************************************************************************************

    public SMTGraphView(Context context) {
        super(context);
        init(context);
    }

    public SMTGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SMTGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * Copies the hours and schedules a redraw.
     */
    public void setHours(RealmList<ForecastHour> hours, int startIndex) {
        mHours = new ArrayList<>(hours);
        invalidate();
    }

    //endregion
    //*********************************************************************************************
    //region --------------- ON DRAW ---------------
    //*********************************************************************************************

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Resetting both each pass keeps repeated draws from piling up old segments and points.
        mPath.reset();
        mPoints.clear();
        if (mHours != null && !mHours.isEmpty()) {
            // 4 dp, matching the container's STROKE_WIDTH so its edge adjustments line up.
            final int stroke = (int) (4 * getResources().getDisplayMetrics().density);
            final int half = stroke / 2;

            // Adding stroke width so range lines go off the views edge
            int canvasHeight = canvas.getHeight() + stroke;
            // For example, a 300 px wide canvas with an 8 px stroke gives 316.
            int canvasWidth = canvas.getWidth() + 2 * stroke;

            mStrokePaint.setColor(ContextCompat.getColor(mContext, R.color.primary));
            mStrokePaint.setAntiAlias(true);
            mStrokePaint.setStrokeWidth(stroke);
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mGraphPaint.setShader(new LinearGradient(0, 0, 0, canvasHeight,
                    ContextCompat.getColor(getContext(), R.color.primary_light_graph),
                    ContextCompat.getColor(getContext(), R.color.transparent),
                    Shader.TileMode.CLAMP));

            float startX = 0 - stroke;
            // A higher percent gives a smaller y, so a higher point. With canvasHeight 208 and
            // half 4, a percent of 0.25 gives 0.75 * 208 + 4 = 160, and a percent of 1 gives 4.
            float startY = (1 - mHours.get(0).getRating().getPercentAsFloat()) * canvasHeight + half;
            mPath.moveTo(startX, startY);
            mPath.lineTo(startX, startY);
            mPoints.add(new Point((int) startX, (int) startY));
            // Integer division. With a width of 316 and 4 hours, distance is 79, so points land at
            // x = -8, 158, 237 and 316.
            int distance = canvasWidth / mHours.size();

            for (int i = 1; i < mHours.size(); i++) {
                float y0 = (1 - mHours.get(i - 1).getRating().getPercentAsFloat()) * canvasHeight + half;
                float y1 = (1 - mHours.get(i).getRating().getPercentAsFloat()) * canvasHeight + half;
                float x2 = distance * (i) + distance/2;
                float x4 = distance * (i + 1);

                // Both control points share x2. The first keeps the previous y and the second
                // takes the new y, so each segment is an S-shaped step that flattens out at both
                // ends.
                mPath.cubicTo(x2, y0, x2, y1, x4, y1);
                mPoints.add(new Point((int) x4, (int) y1));
            }
            // Closes the fill area down to a bottom line and back; these closing edges lie beyond
            // the visible canvas, so only the curve's stroke shows.
            mPath.lineTo(canvasWidth + stroke, canvasHeight);
            mPath.lineTo(startX, canvasHeight);
            mPath.close();

            // Fill first, then the outline over it, so the line is not covered by the gradient.
            canvas.drawPath(mPath, mGraphPaint);
            canvas.drawPath(mPath, mStrokePaint);
        }
    }

    //endregion
    //*********************************************************************************************
    //region --------------- OTHER ---------------
    //*********************************************************************************************

    public List<Point> getPoints() {
        return mPoints;
    }

    //endregion
}
