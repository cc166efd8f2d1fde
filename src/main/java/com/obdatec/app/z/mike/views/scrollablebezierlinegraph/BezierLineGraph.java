/*
 * Builds a horizontally scrolling strip of per-hour graph cells for one forecast day.
 * setGraphValues clears the strip, then for each hour getGraph inflates a cell and styles its
 * GraphView with the stored line, gradient and shadow settings and the day's range. It also fills
 * in precipitation, icon and time, and adds a metric label that is moved to the value's height
 * after layout. Each cell gets the previous, current and next hour values so neighbouring curves
 * can meet. Style setters must run before setGraphValues, because cells read them only when
 * created. A single marker view can be overlaid at a cell index in the shared container.
 */
package com.obdatec.app.z.mike.views.scrollablebezierlinegraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.views.imageview.WindImageView;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.lang.reflect.Field;
import java.util.List;

public class BezierLineGraph extends HorizontalScrollView {

    /**
     * width and height are refreshed by draw and onSizeChanged; itemWidth is the declared width of
     * the last inflated cell and is what marker placement uses.
     */
    private int width, height, itemWidth;
    private View mMarkerView;
    /**
     * In pixels; the default 12 is used as is, while setGraphLineWidth converts its argument from
     * dp.
     */
    private int mLineWidth = 12;
    private int mLineColor = Color.BLUE;
    private int mGradientColorStart = Color.GRAY;
    private int mGradientColorEnd = Color.WHITE;
    private int mShadowBlur, mShadowHeight, mShadowColor;
    /**
     * -1 means unset; getGraphIndexWidth then lazily replaces it with 48dp in pixels.
     */
    private int mGraphIndexWidth = -1;
    /**
     * Passed to each hour's precipitation text formatter.
     */
    public int precipitationAppearanceThreshold = 10;
    private boolean didSetViewHeight = false;
    private final RelativeLayout mContainerRelativeLayout;
    private final LinearLayout mGraphLinearLayout;
    private Context mContext;
    private final LayoutInflater inflater;


    public BezierLineGraph(Context context) {
        this(context, null);
    }

    public BezierLineGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierLineGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // The container is the scroll view's single direct child; its wrap-content width lets the
        // strip grow past the viewport so it can scroll.
        mContainerRelativeLayout = new RelativeLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mContainerRelativeLayout.setLayoutParams(params);

        addView(mContainerRelativeLayout);

        mGraphLinearLayout = new LinearLayout(context);
        mGraphLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mGraphLinearLayout.setLayoutParams(params);

        // The strip is added first, so a marker view added to the same container later is drawn
        // above it.
        mContainerRelativeLayout.addView(mGraphLinearLayout);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        this.width = canvas.getWidth();
        this.height = canvas.getHeight();
    }

//=========================================================================
    /* APP AREA: custom graph */
//=========================================================================

    public void setGraphLineColor(int lineColor) {
        mLineColor = lineColor;
        // The overscroll edge glow is tinted with the same colour as the line.
        setEdgeGlowColor(getGraphLineColor());
    }
    public int getGraphLineColor() {
        return mLineColor;
    }
    public void setGraphLineWidth(int lineWidth){
        // Takes dp and stores pixels.
        mLineWidth = (int) convertDpToPixel(lineWidth, mContext);
    }
    public int getGraphLineWidth(){
        return mLineWidth;
    }

    public void setGraphGradientColors(int startColor, int endColor){
        this.mGradientColorStart = startColor;
        this.mGradientColorEnd = endColor;
    }
    public int[] getGraphGradientColorStart(){
        // Returns a new {start, end} pair on each call.
        return new int[] { mGradientColorStart, mGradientColorEnd };
    }

    public void setGraphShadow(int shadowBlur, int shadowColor){
        // Only the blur is converted to pixels. mShadowHeight is half the raw dp argument, so
        // setGraphShadow(8, c) on a 2x screen gives blur 16 and height 4.
        this.mShadowBlur = (int) convertDpToPixel(shadowBlur, mContext);
        this.mShadowHeight = shadowBlur / 2;
        this.mShadowColor = shadowColor;
    }
    public int[] getGraphShadow(){
        return new int[] {mShadowBlur, mShadowHeight, mShadowColor};
    }

    /**
     * itemIndex picks the metric: 0 rating on a fixed 0..1 range, 1 Fahrenheit temperature, 2 wind
     * in mph, 3 pressure in inHg. Metrics 1 to 3 are scaled between the day's own min and max. Any
     * other index leaves the strip empty and logs once per hour. An out-of-range forecastIndex
     * throws from List.get.
     */
    public void setGraphValues(ForecastModel fm, SpeciesModel sm, int forecastIndex, int itemIndex) {

        ForecastDay day = fm.getForecast().get(forecastIndex);
        List<ForecastHour> hours = day.getHours();

        // Clears the previous cells so repeated calls replace the strip rather than append; the
        // marker view lives in the container and is not removed here.
        mGraphLinearLayout.removeAllViews();

        for(int i = 0; i < hours.size(); ++i){

            switch (itemIndex){
                case 0:
                    drawRatingGraph(hours, i, 0.0, 1.0, day, sm, itemIndex);
                    break;
                case 1:
                    drawTempGraph(hours, i, day.getTemp().getMinF(), day.getTemp().getMaxF(), itemIndex);
                    break;
                case 2:
                    drawWindGraph(hours, i, day.getWind().getMinMph(), day.getWind().getMaxMph(), itemIndex);
                    break;
                case 3:
                    drawPressureGraph(hours, i, day.getPressure().getMinInhg(), day.getPressure().getMaxInhg(), itemIndex);
                    break;
                default:
                    Log.d("BezierLineGraph", "Tab Index out of bounds");
            }
        }
    }

    private void drawRatingGraph(List<ForecastHour> hours, int i, double minimumValue, double maximumValue, ForecastDay day, SpeciesModel sm, int itemIndex){

        // getGraph has already appended the cell to the strip, so only the curve values remain to
        // set.
        GraphView graphView = getGraph(hours.get(i), minimumValue, maximumValue, itemIndex);

        // Each segment gets its previous, current and next values. At either end the missing
        // neighbour is replaced by the current value; with one hour, the first item uses its own
        // value for both neighbours.
        if(i == 0){
            // E.g. ratings [0.2, 0.5, 0.4]: hour 0 gets (0.2, 0.2, 0.5), hour 1 gets (0.2, 0.5,
            // 0.4) and hour 2 gets (0.5, 0.4, 0.4).
            graphView.setValues(
                    (float) hours.get(i).getRating().getPercent(),
                    (float) hours.get(i).getRating().getPercent(),
                    (float) hours.get(Math.min(i + 1, hours.size() - 1)).getRating().getPercent());
        }
        else if(i == hours.size() - 1){
            graphView.setValues(
                    (float) hours.get(i - 1).getRating().getPercent(),
                    (float) hours.get(i).getRating().getPercent(),
                    (float) hours.get(i).getRating().getPercent());
        }
        else{
            graphView.setValues(
                    (float) hours.get(i - 1).getRating().getPercent(),
                    (float) hours.get(i).getRating().getPercent(),
                    (float) hours.get(i + 1).getRating().getPercent());
        }
    }

    private void drawTempGraph(List<ForecastHour> hours, int i, double minimumValue, double maximumValue, int itemIndex){

        // Same neighbour rule as the rating graph, using hourly Fahrenheit values scaled by the
        // day's min and max.
        GraphView graphView = getGraph(hours.get(i), minimumValue, maximumValue, itemIndex);

        if(i == 0){
            graphView.setValues(
                    (float) hours.get(i).getTemp().getF(),
                    (float) hours.get(i).getTemp().getF(),
                    (float) hours.get(Math.min(i + 1, hours.size() - 1)).getTemp().getF());
        }
        else if(i == hours.size() - 1){
            graphView.setValues(
                    (float) hours.get(i - 1).getTemp().getF(),
                    (float) hours.get(i).getTemp().getF(),
                    (float) hours.get(i).getTemp().getF());
        }
        else{
            graphView.setValues(
                    (float) hours.get(i - 1).getTemp().getF(),
                    (float) hours.get(i).getTemp().getF(),
                    (float) hours.get(i + 1).getTemp().getF());
        }
    }

    private void drawWindGraph(List<ForecastHour> hours, int i, double minimumValue, double maximumValue, int itemIndex){

        // Same neighbour rule, using hourly wind speed in mph.
        GraphView graphView = getGraph(hours.get(i), minimumValue, maximumValue, itemIndex);

        if(i == 0){
            graphView.setValues(
                    (float) hours.get(i).getWind().getMph(),
                    (float) hours.get(i).getWind().getMph(),
                    (float) hours.get(Math.min(i + 1, hours.size() - 1)).getWind().getMph());
        }
        else if(i == hours.size() - 1){
            graphView.setValues(
                    (float) hours.get(i - 1).getWind().getMph(),
                    (float) hours.get(i).getWind().getMph(),
                    (float) hours.get(i).getWind().getMph());
        }
        else{
            graphView.setValues(
                    (float) hours.get(i - 1).getWind().getMph(),
                    (float) hours.get(i).getWind().getMph(),
                    (float) hours.get(i + 1).getWind().getMph());
        }
    }

    private void drawPressureGraph(List<ForecastHour> hours, int i, double minimumValue, double maximumValue, int itemIndex){

        // Same neighbour rule; pressure values are passed without a cast.
        GraphView graphView = getGraph(hours.get(i), minimumValue, maximumValue, itemIndex);

        if(i == 0){
            graphView.setValues(
                    hours.get(i).getPressure().getInhg(),
                    hours.get(i).getPressure().getInhg(),
                    hours.get(Math.min(i + 1, hours.size() - 1)).getPressure().getInhg());
        }
        else if(i == hours.size() - 1){
            graphView.setValues(
                    hours.get(i - 1).getPressure().getInhg(),
                    hours.get(i).getPressure().getInhg(),
                    hours.get(i).getPressure().getInhg());
        }
        else{
            graphView.setValues(
                    hours.get(i - 1).getPressure().getInhg(),
                    hours.get(i).getPressure().getInhg(),
                    hours.get(i + 1).getPressure().getInhg());
        }
    }

    @NonNull
    private GraphView getGraph(ForecastHour fh, double minimumValue, double maximumValue, Integer itemIndex){

        // Inflated without attaching so the item layout's own params survive. itemWidth takes the
        // width declared there, so marker placement assumes every cell has that width.
        View v = inflater.inflate(R.layout.smt_scrollable_bezier_graph_item, mGraphLinearLayout, false);
        itemWidth = v.getLayoutParams().width;

        RelativeLayout gt = v.findViewById(R.id.graph_index_container);
        // Replaces the index container's params entirely, with the configured index width (48dp by
        // default) and full height.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(getGraphIndexWidth(), RelativeLayout.LayoutParams.MATCH_PARENT);
        gt.setLayoutParams(relativeLayoutParams);

        // Appended to the end of the strip before it is filled in, so cells appear in hour order.
        mGraphLinearLayout.addView(v);

        GraphView graphView = v.findViewById(R.id.graph_view);
        graphView.setMinimumValue((float) minimumValue);
        graphView.setMaximumValue((float) maximumValue);
        graphView.setLineColor(getGraphLineColor());
        graphView.setLineWidth(getGraphLineWidth());
        // Each getter call builds a fresh array, so the values are read from the current fields.
        graphView.setGradient(getGraphGradientColorStart()[0], getGraphGradientColorStart()[1]);
        graphView.setShadow(getGraphShadow()[0], getGraphShadow()[1], getGraphShadow()[2]);

        AppFontTextView text1 = v.findViewById(R.id.precipitation_text_view);
        text1.setText(fh.getCondition().getPrecipitationPercentAsString(precipitationAppearanceThreshold));

        ImageView image = v.findViewById(R.id.icon_image_view);
        // Glide loads the hour's small condition icon asynchronously, after the URL is adjusted
        // for screen density.
        Glide
                .with(getContext())
                .load(UrlUpdater.getUrlForDensity(getContext(), fh.getCondition().getIconSmallUrl()))
                .fitCenter()
                .into(image);

        AppFontTextView text2 = v.findViewById(R.id.time_text_view);
        text2.setText(fh.getTimeAsHourAMPM());

        // Every call in this class passes an int here, so the floating-label branch below is the
        // one that runs.
        if(itemIndex == null){
            return graphView;
        }
        else{
            FrameLayout floatingTop = v.findViewById(R.id.floating_top);
            floatingTop.setVisibility(VISIBLE);

            float finalValueToProportion = 0;
            // The case sets both the value used for vertical placement and the label added to
            // floatingTop. The default case adds no label and leaves the value at 0.
            switch (itemIndex) {
                case 0:

                    float r = (float) fh.getRating().getPercent();
                    finalValueToProportion = r;

                    TextView rv = (TextView) inflater.inflate(R.layout.smt_rating_view, floatingTop, false);
                    rv.setText(fh.getRating().getPercentAsString());

                    floatingTop.addView(rv);

                    break;
                case 1:
                    float t = (float) fh.getTemp().getF();
                    finalValueToProportion = t;

                    TextView tv = (TextView) inflater.inflate(R.layout.smt_temp_view, floatingTop, false);
                    // The temperature is rounded to a whole number with a degree sign appended.
                    tv.setText(Math.round(fh.getTemp().getF()) + "°");

                    floatingTop.addView(tv);
                    break;
                case 2:
                    float w = (float) fh.getWind().getMph();
                    finalValueToProportion = w;

                    View v2 = inflater.inflate(R.layout.smt_wind_view, floatingTop, false);
                    WindImageView wv = v2.findViewById(R.id.wind_view);
                    TextView wvt = v2.findViewById(R.id.wind_speed_text_view);

                    wv.setWindDegree(fh.getWind().getDegree());
                    wvt.setText(fh.getWind().getWindSpeed());

                    floatingTop.addView(v2);
                    break;
                case 3:
                    float p = fh.getPressure().getInhg();
                    finalValueToProportion = p;

                    View v3 = inflater.inflate(R.layout.smt_pressure_view, floatingTop, false);
                    TextView pvt = v3.findViewById(R.id.pressure_text_view);
                    // Shows the raw float with Java's default formatting.
                    pvt.setText("" + fh.getPressure().getInhg());

                    floatingTop.addView(v3);

                    break;
                default:
                    break;
            }

            // Copies into locals that the anonymous listener can capture.
            final double finalMaximumValue = maximumValue;
            float finalValueToProportion1 = finalValueToProportion;
            // The graph's height is unknown until layout, so the label is positioned in the first
            // global layout callback.
            graphView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                // Removed at once so the placement runs only once per cell.
                graphView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Place the floating label at the value's height within the graph
                float proportion = (float) (finalMaximumValue - minimumValue);

                // Usable height excludes the shadow blur plus the line width.
                int height = graphView.getHeight() - (getGraphShadow()[0] + getGraphLineWidth());
                int translation = (int) (height * (1.0 - (finalValueToProportion1 - minimumValue) / proportion)) + (getGraphShadow()[0] * 2 + getGraphLineWidth());
                floatingTop.setTranslationY(translation);
                }
            });

            return graphView;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setMarkerViewAtIndex(View markerView, int index, boolean resizeGraphContainer){
        // Only one marker at a time: while one is set this returns immediately, so
        // removeMarkerView must run first to replace it.
        if(mMarkerView != null) return;
        mMarkerView = markerView;
        int heightForContainerParam = markerView.getLayoutParams().height;

        // Centres the marker on the cell. E.g. index 2, itemWidth 100, marker width 40 gives 200 +
        // 50 - 20 = 230. It relies on itemWidth from setGraphValues; before any cell exists,
        // itemWidth is 0.
        float x = index * itemWidth + itemWidth/2 - markerView.getLayoutParams().width/2;

        markerView.setTranslationX(x);
        mContainerRelativeLayout.addView(markerView);

        if(resizeGraphContainer){
            RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Pushes the strip down by the marker's declared height, so the marker sits above the
            // cells; that height must be a fixed pixel value.
            newParams.setMargins(0, heightForContainerParam, 0, 0);
            mGraphLinearLayout.setLayoutParams(newParams);
        }
    }

    public void removeMarkerView(){
        if(mMarkerView != null){
            mContainerRelativeLayout.removeView(mMarkerView);
            mMarkerView = null;
        }
    }

    @Override
    public ViewGroup getRootView(){
        // Returns the inner container instead of the usual window root view.
        return mContainerRelativeLayout;
    }

    public void setGraphIndexWidth(int indexWidth){
        mGraphIndexWidth = (int) convertDpToPixel(indexWidth, mContext);
    }
    public int getGraphIndexWidth(){
        if(mGraphIndexWidth <= -1){
            mGraphIndexWidth = (int) convertDpToPixel(48, mContext);
        }
        return mGraphIndexWidth;
    }

    public void scrollToIndex(int index){

    }

//=========================================================================
    /* VISUAL AREA */
//=========================================================================

    private void setEdgeGlowColor(int color) {
        // Reads HorizontalScrollView's private glow fields by name. Any failure, such as a missing
        // field or a null value, is caught and logged, and the glow keeps its default colour.
        String[] fieldNames = {"mEdgeGlowLeft", "mEdgeGlowRight"};
        try {
            for (String field : fieldNames) {
                Field f = HorizontalScrollView.class.getDeclaredField(field);
                f.setAccessible(true);
                setEdgeEffectColor((EdgeEffect) f.get(this), color);
            }
        } catch (Exception e) {
            Log.d("setEdgeGlowColor", e.toString());
        }
    }

    private void setEdgeEffectColor(EdgeEffect edgeEffect, int color) {
        try {
            // From Lollipop onward EdgeEffect has a public setColor; older versions fall through
            // to tinting its private drawables.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edgeEffect.setColor(color);
                return;
            }
            final String mEdge = "mEdge";
            final String mGlow = "mGlow";
            Field edge, glow;
            edge = EdgeEffect.class.getDeclaredField(mEdge);
            glow = EdgeEffect.class.getDeclaredField(mGlow);
            edge.setAccessible(true);
            glow.setAccessible(true);
            Drawable mEdgeDrawable = (Drawable) edge.get(edgeEffect);
            Drawable mGlowDrawable = (Drawable) glow.get(edgeEffect);

            // SRC_IN keeps each drawable's alpha shape but replaces its colour.
            mEdgeDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            mGlowDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            mEdgeDrawable.setCallback(null);
            mGlowDrawable.setCallback(null);
        }
        catch (Exception e) {
            Log.d("setEdgeEffectColor", e.toString());
        }
    }

    private float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi / 160; e.g. 480 dpi gives a factor of 3, so 12dp becomes 36px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
