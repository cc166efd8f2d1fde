package com.obdatec.app.z.mike.views.scrollablebezierlinegraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view handles the drawing of the scrollable bezier line graph. It draws the curve, fills it with gradient, and adds drop shadow.
 *
 * It has several public options:
 *
 * - setLineColor(int)  (stroke color for the graph line)
 * - setLineWidth(int) (stroke width for the graph line)
 * - setShadow(int, int, int) (shadow radius, height, and color)
 * - setGradient(int, int) (start and end colors for gradient section)
 *
 * You specify the previous, current, and nextPoint point values.  (previous and next are needed to define 'curvature' of the line)
 *
 * Note that drawing is disabled until values are set with setValues.
 *
 */
public class GraphView extends View{
    private Shader gradient;
    // line options
    private int mStrokeColor;
    private int mStrokeWidth;

    // fill options
    private int mGradientColorStart;
    private int mGradientColorEnd;

    // drop shadow options
    private int mShadowColor;
    private int mShadowHeight;
    private int mShadowBlur;

    // min/max options for point scaling
    private Float mMin;
    private Float mMax;

    // bezier point values
    private float mPreviousValue;
    private float mNextValue;
    private float mCurrentValue;

    // resuable objects
    private Path mPath = new Path();
    private Paint mGraphPaint = new Paint();
    private Paint mStrokePaint = new Paint();
    private Paint mShadowPaint = new Paint();


    // constructors

    public GraphView(Context context){
        super(context);
        init();
    }

    public GraphView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    // init
    private void init(){
        // Drawing stays off until setValues supplies the three points, so a view with no values
        // renders nothing.
        setWillNotCacheDrawing(true);
        setWillNotDraw(true);
    }

    // public options


    /**
     * Public method for specifying the stroke color of the line.
     *
     * @param lineColor
     */
    public void setLineColor(int lineColor){
        mStrokeColor = lineColor;
    }

    /**
     * Public method for specifying the stroke width of the line.
     *
     * @param lineWidth
     */
    public void setLineWidth(int lineWidth){
        mStrokeWidth = lineWidth;
    }

    /**
     * Public method for specifying the shadow radius, height and color.
     *
     *
     * @param shadowRadius Sets the shadow radius
     * @param shadowHeight Sets the shadow height
     * @param shadowColor Sets the shadow color
     */
    public void setShadow(int shadowRadius, int shadowHeight, int shadowColor){
        mShadowColor = shadowColor;
        mShadowBlur = shadowRadius;
        mShadowHeight = shadowHeight;
    }

    /**
     * Public method for setting the gradient start and end color
     *
     * @param colorGradientStart Initial color for the gradient start
     * @param colorGradientEnd Final color for the gradient end
     */
    public void setGradient(int colorGradientStart, int colorGradientEnd){
        mGradientColorStart = colorGradientStart;
        mGradientColorEnd = colorGradientEnd;
    }

    /**
     * Sets a minimum value for graph points. This value will scale the graph accordingly.
     *
     * @param min Minimum point value
     */
    public void setMinimumValue(Float min){
        mMin = min;
    }

    /**
     * Sets a maximum value for graph points. This value will scale the graph accordingly.
     *
     * @param max Maximum point value
     */
    public void setMaximumValue(Float max){
        mMax = max;
    }

    /**
     * Public method for setting the values for defining the bezier curve. This method also enables
     * the class's draw method.
     *
     * @param previousPointValue Previous point value
     * @param currentPointValue Current point value
     * @param nextPointValue Subsequent point value
     */
    public void setValues(float previousPointValue, float currentPointValue, float nextPointValue){
        mPreviousValue = previousPointValue;
        mCurrentValue = currentPointValue;
        mNextValue = nextPointValue;

        // Turning drawing on here is what lets draw() run; the values must be set first or the
        // curve would use zeros.
        setWillNotDraw(false);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int y1;
        int y2;
        int y3;

        // canvas height and width
        int canvasHeight = canvas.getHeight();
        int canvasWidth = canvas.getWidth();

        // setup gradient
        mGraphPaint.setShader(new LinearGradient(0, 0, 0, canvasHeight, mGradientColorStart, mGradientColorEnd, Shader.TileMode.CLAMP));

        // setup shadow
        mShadowPaint.setShadowLayer(mShadowBlur, 0, -mShadowHeight, mShadowColor);


        // setup stroke
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStrokeWidth(mStrokeWidth);

        // set graph height (deduct the stroke width and shadow blur from the total height)
        int graphHeight = canvasHeight - mStrokeWidth - mShadowBlur;

        // min and max values are set. scale points accordingly.
        if(mMin != null && mMax != null){
            // A range of zero (min equal to max) divides by zero and gives non-finite coordinates.
            float pointRange = mMax - mMin;

            // get b height # (subtract from 1 in order to flip along Y axis)
            y1 = (int) ((1 - (mPreviousValue - mMin) / pointRange) * graphHeight);
            y2 = (int) ((1 - (mCurrentValue - mMin) / pointRange) * graphHeight);
            y3 = (int) ((1 - (mNextValue - mMin) / pointRange) * graphHeight);
        }
        // normal point placement
        else{
            // get b height # (subtract from 1 in order to flip along Y axis)
            y1 = (int) ((1 - mPreviousValue) * graphHeight);
            y2 = (int) ((1 - mCurrentValue) * graphHeight);
            y3 = (int) ((1 - mNextValue) * graphHeight);
        }

        // internal points for drawing curve
        int anchorY1;
        int anchorY2;
        int anchorY3;
        // Half the width reaches past each edge so neighbouring views' curves join at their
        // midpoints.
        int internalPaddingSide = canvasWidth / 2;

        // we have to adjust based on the additional height added by the shadow
        anchorY1 = y1 + (mStrokeWidth/2) + mShadowBlur;
        anchorY2 = y2 + (mStrokeWidth/2) + mShadowBlur;
        anchorY3 = y3 + (mStrokeWidth/2) + mShadowBlur;


        // start bezier curve path
        mPath.reset();
        // The path starts below the bottom edge so the stroke along the closing edges falls
        // outside the view.
        mPath.moveTo(-internalPaddingSide, canvasHeight + mStrokeWidth);
        mPath.lineTo(-internalPaddingSide, anchorY1);
        // Control points at x = 0 and x = canvasWidth give horizontal tangents at each anchor,
        // keeping joins smooth.
        mPath.cubicTo(0, anchorY1, 0, anchorY2, 0 + internalPaddingSide, anchorY2);
        mPath.cubicTo(0 + canvasWidth, anchorY2, 0 + canvasWidth, anchorY3, 0 + canvasWidth + internalPaddingSide, anchorY3);
        mPath.lineTo(canvasWidth + internalPaddingSide, 0);
        mPath.lineTo(0 + canvasWidth + internalPaddingSide, canvasHeight + mStrokeWidth);
        mPath.close();

        // instantiate antialiasing for stroke
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        // draw objects
        canvas.drawPath(mPath, mShadowPaint);
        canvas.drawPath(mPath, mGraphPaint);
        canvas.drawPath(mPath, mStrokePaint);
    }

}
