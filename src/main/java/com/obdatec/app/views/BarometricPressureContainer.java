package com.obdatec.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.prediction.prediction.sPredictionTools;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

//The barometric pressure graph is made of two classes.
//BarometricPressureGraphView draws the curve that represents barometric pressure values over time.
//BarometricPressureContainer holds that view together with the side numbers, the time labels and the grid lines,
//and draws the dot that marks the current hour on the curve.

public class BarometricPressureContainer extends RelativeLayout {


    //Sizes in dp
    public static final int STROKE_WIDTH = 4;
    /**
     * Radius of the current hour dot in dp, turned into pixels by the screen density.
     */
    public static final int DOT_RADIUS = 8;



    private Paint mDotPaint;
    private int mStroke;
    /**
     * Vertical offset in pixels between the top of this container and the graph view; the dot's y
     * is shifted by it to match the graph's top margin.
     */
    private int mCompensation;


    private ImageView mSpeciesImageView;
    /**
     * Index into the graph view's points; it must be less than the number of points or drawDot
     * fails.
     */
    private int mCurrentIndex;
    private float mDotRadius;
    /**
     * Filled only on the first setBarometricPressureValues call, and later calls leave it as it
     * is.
     */
    private List<ForecastHour> mHours;
    private BarometricPressureGraphView mBarometricGraphView;



    public BarometricPressureContainer(Context context) {
        super(context);
        mDotPaint = new Paint();
        mCompensation = 0;

        initBarometricGraph();

    }

    public BarometricPressureContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint = new Paint();
        mCompensation = 0;

        initBarometricGraph();
    }

    public BarometricPressureContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotPaint = new Paint();
        mCompensation = 0;

        initBarometricGraph();
    }


    //Sets up the graph view and the containers for the side numbers, the time labels and the grid lines.
    //Sizes come from dimension resources so the layout scales with screen density.
    private void initBarometricGraph() {
        final float scale = getResources().getDisplayMetrics().density;
        mDotRadius = (DOT_RADIUS * scale);
        mStroke = (int) (STROKE_WIDTH * scale);
        // Cell height minus line height minus two strokes. For example, 40px - 1px - 2*8px = 23px.
        mCompensation = getDimension(R.dimen.cell_height) - getDimension(R.dimen.line_height) - (mStroke * 2);

        // A ViewGroup skips onDraw by default; this flag keeps the draw path active so the dot
        // appears.
        setWillNotDraw(false);


        mBarometricGraphView = new BarometricPressureGraphView(getContext());
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The bottom margin leaves room for the time labels, and the top margin is the
        // compensation, which drawDot adds back.
        layoutParams2.setMargins(getDimension(R.dimen.graph_margin), mCompensation, getDimension(R.dimen.graph_margin), getDimension(R.dimen.time_container_height));
        mBarometricGraphView.setLayoutParams(layoutParams2);
        addView(mBarometricGraphView);



        LinearLayout mBarometricSideNumbersContainer = new LinearLayout(getContext());
        mBarometricSideNumbersContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams barometricSideNumbersLayoutParams = new LayoutParams(getDimension(R.dimen.graph_margin), LayoutParams.MATCH_PARENT);
        barometricSideNumbersLayoutParams.setMargins(0, 0, 0, 0);
        barometricSideNumbersLayoutParams.addRule(ALIGN_PARENT_LEFT);
        mBarometricSideNumbersContainer.setLayoutParams(barometricSideNumbersLayoutParams);
        // The bottom padding includes six line heights, which lines the side numbers up with the
        // grid lines.
        mBarometricSideNumbersContainer.setPadding(0, getDimension(R.dimen.cell_height) / 2, 0, (getDimension(R.dimen.time_container_height) / 2) + (getDimension(R.dimen.line_height) * 6));
        addView(mBarometricSideNumbersContainer);

        // Called from the constructor, before any hours have been set, so mHours is still null at
        // this point.
        addBarometricSideNumbers(mBarometricSideNumbersContainer);


        LinearLayout mBarometricTimeToGraphContainer = new LinearLayout(getContext());
        mBarometricTimeToGraphContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams barometricTimeToGraphLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, getDimension(R.dimen.time_container_height));
        barometricTimeToGraphLayoutParams.setMargins(getDimension(R.dimen.graph_margin), 0, getDimension(R.dimen.graph_margin), 0);
        barometricTimeToGraphLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        mBarometricTimeToGraphContainer.setLayoutParams(barometricTimeToGraphLayoutParams);
        addView(mBarometricTimeToGraphContainer);

        addTimes(mBarometricTimeToGraphContainer);

        LinearLayout mBarometricGraphLineContainer = new LinearLayout(getContext());
        mBarometricGraphLineContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams barometricGraphLineLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        barometricGraphLineLayoutParams.setMargins(getDimension(R.dimen.graph_margin), 0, getDimension(R.dimen.graph_margin), getDimension(R.dimen.time_container_height));
        barometricGraphLineLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        mBarometricGraphLineContainer.setLayoutParams(barometricGraphLineLayoutParams);
        addView(mBarometricGraphLineContainer);

        addLines(mBarometricGraphLineContainer);

    }

    private int getDimension(int dimension) {
        return (int) getResources().getDimension(dimension);
    }


    //Adds the five horizontal grid lines of the graph
    private void addLines(LinearLayout lineLayout) {
        // Each line sits at the bottom of an equal weighted cell, so five cells give five lines
        // spaced evenly down the graph area.
        for (int i = 0; i < 5; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            layoutParams2.setMargins(0, 0, 0, 0);
            relativeLayout.setLayoutParams(layoutParams2);
            lineLayout.addView(relativeLayout);

            View view = new View(getContext());
            view.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black_alpha_10));
            LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, getDimension(R.dimen.line_height));
            layoutParams3.setMargins(0, 0, 0, 0);
            layoutParams3.addRule(ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(layoutParams3);


            relativeLayout.addView(view);
        }
    }

    //Adds 5 pressure values as text with fixed sizes and text colour, highest first
    private void addBarometricSideNumbers(LinearLayout barometricSideNumbersContainer) {

        // Index 4 must exist in the returned list, since the loop below reads indices 4 down to 0.
        List<Float> pressureValues = sPredictionTools.getBarometricPressuresForGraph(mHours);

       for (int i = 4; i >= 0; i--) {
            AppFontTextView timeTextView = new AppFontTextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            timeTextView.setLayoutParams(layoutParams);
            timeTextView.setText(String.valueOf(pressureValues.get(i)));
            timeTextView.setGravity(Gravity.CENTER);
            timeTextView.setTextSize(12);
            timeTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_log_comment));
            barometricSideNumbersContainer.addView(timeTextView);
        }
    }


    //Adds the times for the x axis (horizontal axis)
    private void addTimes(LinearLayout barometricTimeToGraphContainer) {
        // Five fixed labels spread over equal weighted cells; they do not come from the forecast
        // hours.
        String[] time = {"1am", "6am", "11am", "4pm", "9pm"};
        for (String s : time) {
            AppFontTextView timeTextView = new AppFontTextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            timeTextView.setLayoutParams(layoutParams);
            timeTextView.setText(s);
            timeTextView.setGravity(Gravity.CENTER);
            timeTextView.setTextSize(16);
            timeTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_log_comment));
            barometricTimeToGraphContainer.addView(timeTextView);
        }
    }

    //Draws the dot on top of the graph once there are hours and plotted points
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The graph view's points are rebuilt in its own draw, so before it first draws the list
        // is empty and no dot is drawn.
        if (mHours != null && !mHours.isEmpty() && !mBarometricGraphView.getPoints().isEmpty()) {

            drawDot(canvas);
        }
    }


    //Draws a filled white circle with a primary coloured outline at the point of the current hour.
    //At the first and last point the dot is shifted inwards by the stroke width so it stays inside the view.
    private void drawDot(Canvas canvas) {


        // Graph points are local to the graph view, so the left margin and the top compensation
        // turn them into container coordinates.
        int canvasX = mBarometricGraphView.getPoints().get(mCurrentIndex).x + getDimension(R.dimen.graph_margin);
        int canvasY = mBarometricGraphView.getPoints().get(mCurrentIndex).y + mCompensation;

        // At the edges the curve starts and ends beyond the view's bounds, so the dot is moved one
        // stroke inward.
        if (mCurrentIndex == 0) {
            canvasX += mStroke;
        }

        if (mCurrentIndex == mBarometricGraphView.getPoints().size()-1) {
            canvasX -= mStroke;
        }

        mDotPaint.setColor(ContextCompat.getColor(getContext(),R.color.white_smt));
        mDotPaint.setStyle(Paint.Style.FILL);

        // The filled circle is drawn first and the outline over it, so the white fill does not
        // cover the primary ring.
        canvas.drawCircle(canvasX, canvasY, mDotRadius, mDotPaint);

        mDotPaint.setColor(ContextCompat.getColor(getContext(),R.color.primary));
        mDotPaint.setStrokeWidth(mStroke);
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.STROKE);


        canvas.drawCircle(canvasX, canvasY, mDotRadius, mDotPaint);
    }


    //Passes the hours to the graph view and redraws with the dot at the given index
    public void setBarometricPressureValues(RealmList<ForecastHour> hours, int currentIndex) {
        mCurrentIndex = currentIndex;
        if (mHours == null) {
            mHours = new ArrayList<>(hours);
        }

        mBarometricGraphView.setHours(hours, currentIndex);

        invalidate();
    }
    //Updates the index for the dot position and redraws the graph
    public void setmBarometricPressureIndex(int currentIndex) {
        mCurrentIndex = currentIndex;

        invalidate();
    }

}
