/*
 * Builds a forecast chart panel with a graph child and decorations around it, and paints a marker
 * dot on top of the graph. The graph view sits inside margins, with a left column of labels 5 to 1
 * above a species image, a bottom row of five time labels, and six horizontal guide lines.
 * setValues passes the hours to the graph, stores the index of the hour to mark and tints the
 * species icon. The dot is positioned from the points the graph view computes in its own draw
 * pass; super.draw draws the children first, so those points are current when the dot is painted.
 */
package com.obdatec.app.z.mike.views.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class SMTGraphContainer extends RelativeLayout {
    //*********************************************************************************************
    //region --------------- CLASS VARIABLES ---------------
    //*********************************************************************************************

    private SMTGraphView mGraphView;
    /**
     * Fills the bottom slot of the side column, below the label 1.
     */
    private ImageView mSpeciesImageView;
    private Paint mDotPaint = new Paint();
    /**
     * In this class it only tells draw whether data exists; it is filled on the first setValues
     * call and not replaced by later ones.
     */
    private List<ForecastHour> mHours;
    private float mDotRadius;
    private int mStroke;
    /**
     * Top offset of the graph view inside this layout, used both as its top margin and to shift
     * dot y into container coordinates.
     */
    private int mCompensation = 0;
    /**
     * Index into the graph's point list, which has one point per hour, so it must be below the
     * hour count.
     */
    private int mCurrentIndex;

    /**
     * Both constants are in dp and are scaled by density in init. At density 2, for example, they
     * give a radius of 16 px and a stroke of 8 px.
     */
    public static final int DOT_RADIUS = 8;
    public static final int STROKE_WIDTH = 4;

    //endregion
    //*********************************************************************************************
    //region --------------- INIT ---------------
    //*********************************************************************************************

    public SMTGraphContainer(Context context) {
        super(context);
        init();
    }

    public SMTGraphContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SMTGraphContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A ViewGroup skips its own drawing by default, so setWillNotDraw(false) is needed for the
     * overridden draw, and the dot, to run.
     */
    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = DOT_RADIUS * density;
        mStroke = (int) (STROKE_WIDTH * density);
        // cell_height minus one grid line height minus two strokes.
        mCompensation = getDimension(R.dimen.cell_height) - getDimension(R.dimen.line_height) - mStroke * 2;
        setWillNotDraw(false);

        mGraphView = new SMTGraphView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The side margins leave room for the label column, and the bottom margin leaves room for
        // the time row. The same graph_margin and mCompensation are added back in drawDot.
        layoutParams.setMargins(getDimension(R.dimen.graph_margin), mCompensation, getDimension(R.dimen.graph_margin), getDimension(R.dimen.time_container_height));
        mGraphView.setLayoutParams(layoutParams);
        addView(mGraphView);

        LinearLayout sideNumberContainer = new LinearLayout(getContext());
        sideNumberContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams sideContainerParams = new LayoutParams(getDimension(R.dimen.graph_margin), LayoutParams.MATCH_PARENT);
        sideContainerParams.setMargins(0, 0, 0, 0);
        sideContainerParams.addRule(ALIGN_PARENT_LEFT);
        sideNumberContainer.setLayoutParams(sideContainerParams);
        // Top padding is half a cell. Bottom padding is half the time row plus six line heights,
        // so the six label slots line up with the six grid rows.
        sideNumberContainer.setPadding(0,getDimension(R.dimen.cell_height)/2, 0,getDimension(R.dimen.time_container_height)/2
                +(getDimension(R.dimen.line_height))*6);

        addView(sideNumberContainer);
        addSideNumbers(sideNumberContainer);

        LinearLayout timeContainer = new LinearLayout(getContext());
        timeContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Pinned to the bottom with the graph's horizontal margins so the time labels span the
        // same width as the curve.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, getDimension(R.dimen.time_container_height));
        layoutParams.setMargins(getDimension(R.dimen.graph_margin), 0, getDimension(R.dimen.graph_margin), 0);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        timeContainer.setLayoutParams(layoutParams);
        addView(timeContainer);
        addTimes(timeContainer);

        LinearLayout linesContainer = new LinearLayout(getContext());
        linesContainer.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Same box as the graph except the top margin is 0, so the six rows are measured from the
        // top of this layout.
        layoutParams.setMargins(getDimension(R.dimen.graph_margin), 0, getDimension(R.dimen.graph_margin), getDimension(R.dimen.time_container_height));
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        linesContainer.setLayoutParams(layoutParams);
        addView(linesContainer);
        addLines(linesContainer);
    }

    /**
     * Six equal-weight rows, each with a hairline pinned to its bottom edge, which gives six
     * evenly spaced guide lines.
     */
    private void addLines(LinearLayout container) {
        for (int i = 0; i < 6; i++) {
            RelativeLayout parent = new RelativeLayout(getContext());
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            parentParams.setMargins(0, 0, 0, 0);
            parent.setLayoutParams(parentParams);
            container.addView(parent);

            View view = new View(getContext());
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_alpha_10));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, getDimension(R.dimen.line_height));
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(layoutParams);
            parent.addView(view);
        }
    }

    /**
     * Counting down from 5 puts labels 5, 4, 3, 2, 1 top to bottom, and i == 0 fills the sixth,
     * bottom slot with the species image. All slots carry weight 1, so they match the six grid
     * rows.
     */
    private void addSideNumbers(LinearLayout container) {
        for (int i = 5; i >= 0; i--) {
            if (i == 0) {
                mSpeciesImageView = new ImageView(getContext());
                mSpeciesImageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
                mSpeciesImageView.setScaleType(ImageView.ScaleType.CENTER);

                container.addView(mSpeciesImageView);
            } else {
                AppFontTextView sideNumber = new AppFontTextView(getContext());
                sideNumber.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
                sideNumber.setText(String.valueOf(i));
                sideNumber.setGravity(Gravity.CENTER);
                sideNumber.setTextSize(16);
                sideNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.text_log_comment));
                container.addView(sideNumber);
            }
        }
    }

    /**
     * Five fixed labels share the row width equally; they do not come from the forecast data.
     */
    private void addTimes(LinearLayout container) {
        String[] hours = {"1am", "6am", "11am", "4pm", "9pm"};
        for (String hour : hours) {
            AppFontTextView timeText = new AppFontTextView(getContext());
            timeText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
            timeText.setText(hour);
            timeText.setGravity(Gravity.CENTER);
            timeText.setTextSize(16);
            timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_log_comment));
            container.addView(timeText);
        }
    }

    /**
     * super.draw runs first so the children, and the graph's point list, are drawn and rebuilt
     * before the dot is painted over them.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mHours != null && !mHours.isEmpty() && !mGraphView.getPoints().isEmpty()) {
            drawDot(canvas);
        }
    }

    private void drawDot(Canvas canvas) {
        // Converts graph-view coordinates to this layout's by adding the graph's left margin and
        // top margin.
        int x = mGraphView.getPoints().get(mCurrentIndex).x + getDimension(R.dimen.graph_margin);
        int y = mGraphView.getPoints().get(mCurrentIndex).y + mCompensation;
        // The graph's first point sits one stroke left of its edge (x = -stroke), so adding
        // mStroke puts the dot exactly at graph_margin.
        if (mCurrentIndex == 0) {
            x += mStroke;
        }
        if (mCurrentIndex == mGraphView.getPoints().size() - 1) {
            x -= mStroke;
        }

        // A white filled disc, then a primary-colored ring of the same radius. The paint is
        // reused, so style and color are reset before each pass.
        mDotPaint.setColor(ContextCompat.getColor(getContext(), R.color.white_smt));
        mDotPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, mDotRadius, mDotPaint);

        mDotPaint.setColor(ContextCompat.getColor(getContext(), R.color.primary));
        mDotPaint.setStrokeWidth(mStroke);
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, mDotRadius, mDotPaint);
    }

    /**
     * startIndex must be a valid point index, or drawDot will fail. invalidate redraws this
     * layout, and the graph view invalidates itself in setHours.
     */
    public void setValues(RealmList<ForecastHour> values, int startIndex, Bitmap speciesIcon) {
        mCurrentIndex = startIndex;
        if (mHours == null) {
            mHours = new ArrayList<>(values);
        }
        mGraphView.setHours(values, startIndex);
        mSpeciesImageView.setImageBitmap(tintImage(speciesIcon,ContextCompat.getColor(getContext(), R.color.text_log_comment)));
        invalidate();
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the input. SRC_IN keeps the source alpha and
     * replaces every color with the given one, making a one-color silhouette; the input bitmap is
     * not changed.
     */
    public Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color,PorterDuff.Mode.SRC_IN));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0,0, paint);
        return bitmapResult;
    }

    /**
     * Truncates the pixel size to an int; a value of 10.7 px becomes 10.
     */
    private int getDimension(int dimen) {
        return (int) getResources().getDimension(dimen);
    }

    //endregion
}
