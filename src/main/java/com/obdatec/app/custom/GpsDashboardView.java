/*
 * Draws a GPS dashboard through Graphics.drawGPSController from colours, accuracy, elevation,
 * latitude and longitude strings, signal, a unit flag and the battery level. Layout attributes
 * give the fields their starting values, and each setter updates a field and invalidates the view
 * for a redraw. The position setters keep the display strings and a LatLng in step, and numeric
 * input is rounded to four decimals before both are set. The battery level comes from a broadcast
 * receiver that the host registers and unregisters through registerReceiver and
 * unregisterReceiver.
 */
package com.obdatec.app.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.R;

import java.util.Locale;

public class GpsDashboardView extends View {
    protected int backgroundColor = Color.BLACK;
    protected int textColor = Color.WHITE;
    protected LatLng latLng;
    /**
     * Units.IMPERIAL is true and INTERNATIONAL is false, so the flag goes straight to the drawing
     * code as a boolean.
     */
    protected boolean units = Units.IMPERIAL;
    protected float accuracy = 15;
    protected float elevation = 850f;
    protected float signal = 30f;
    protected float batteryPercentage = 70f;
    protected String latitude = "123.456789";
    protected String longitude = "-123.456789";
    protected String message = "Tap to go Online";
    protected String gridText = "OFF-GRID";

    public static class Units {
        public static final boolean INTERNATIONAL = false;
        public static final boolean IMPERIAL = true;
    }

    public GpsDashboardView(Context context) {
        super(context);
        init(null, 0);
    }

    public GpsDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public GpsDashboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.GpsDashboardView, defStyle, 0);

        backgroundColor = a.getColor(R.styleable.GpsDashboardView_backgroundColor, backgroundColor);
        textColor = a.getColor(R.styleable.GpsDashboardView_textColor, textColor);
        // When the units attribute is missing, the value falls back to true, which is IMPERIAL.
        units = a.getBoolean(R.styleable.GpsDashboardView_units, true);
        accuracy = a.getFloat(R.styleable.GpsDashboardView_accuracy, accuracy);
        elevation = a.getFloat(R.styleable.GpsDashboardView_elevation,elevation);
        signal = a.getFloat(R.styleable.GpsDashboardView_signal, signal);
        batteryPercentage = a.getFloat(R.styleable.GpsDashboardView_signal, batteryPercentage);
        // getString gives null for an attribute the layout doesn't set, and that null replaces the
        // string defaults.
        latitude = a.getString(R.styleable.GpsDashboardView_latitude);
        longitude = a.getString(R.styleable.GpsDashboardView_longitude);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF gpsDashboardFrame = new RectF(0, 0, getWidth(), getHeight());

        Graphics.drawGPSController(canvas, getContext(), gpsDashboardFrame, Graphics.ResizingBehavior.AspectFit,
                this.backgroundColor, this.textColor, this.accuracy, this.elevation, this.latitude, this.longitude, this.signal,
                this.units, this.batteryPercentage);
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current battery
     * state at once. Each call needs a matching unregisterReceiver, which throws
     * IllegalArgumentException if the receiver isn't registered.
     */
    public void registerReceiver() {
            getContext().registerReceiver(mBatInfoReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void unregisterReceiver() {
        getContext().unregisterReceiver(mBatInfoReceiver);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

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

    public boolean isUnits() {
        return units;
    }

    public void setUnits(boolean units) {
        this.units = units;
        invalidate();
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
        invalidate();
    }

    public float getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(float batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
        invalidate();
    }

    public void setBatteryPercentage(int level) {
        batteryPercentage = level;
        invalidate();
    }

    public float getSignal() {
        return signal;
    }

    public void setSignal(float signal) {
        this.signal = signal;
        invalidate();
    }

    /**
     * Stores the "level" extra unchanged as the percentage, uses 0 when the extra is absent, and
     * triggers a redraw.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            setBatteryPercentage(level);
        }
    };

    public String getLatitude() {
        return latitude;
    }

    /**
     * Stores the text for display and its parsed value in latLng. this.latitude is assigned first,
     * so a non-numeric string updates it and then makes parseDouble throw before latLng changes.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
        // latLng starts null and is created here or in the other setters when none was set yet.
        if (latLng == null) latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(latitude));
        invalidate();
    }

    /**
     * Locale.ENGLISH fixes '.' as the decimal point, which parseDouble in the string setter needs.
     * For example, 45.123456 becomes "45.1235", and latLng gets that rounded value.
     */
    public void setLatitude(double latitude) {
        setLatitude(String.format(Locale.ENGLISH, "%.4f", latitude));
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        if (latLng == null) latLng = new LatLng();
        latLng.setLongitude(Double.parseDouble(longitude));
        invalidate();
    }

    public void setLongitude(double longitude) {
        setLongitude(String.format(Locale.ENGLISH, "%.4f", longitude));
    }

    @Override
    public float getElevation() {
        return elevation;
    }

    /**
     * Overrides View's elevation accessors: the value is the dashboard's altitude and is copied to
     * latLng. It is not passed to super, so the view's z elevation is not changed.
     */
    @Override
    public void setElevation(float elevation) {
        this.elevation = elevation;
        if (latLng == null) latLng = new LatLng();
        latLng.setAltitude(elevation);
        invalidate();
    }

    public void setAltitude(double altitude) {
        setElevation((float) altitude);
    }

    public LatLng getLatLng(){
        return latLng;
    }

    /**
     * The passed object itself is kept, so the setters below write the rounded latitude and
     * longitude back into the caller's LatLng.
     */
    public void setLatLng(LatLng latLng){
        this.latLng = latLng;
        Double lat = ((Double.valueOf(latLng.getLatitude())) != null) ? latLng.getLatitude() : (double) 0;
        Double lng = (Double.valueOf(latLng.getLongitude())) != null ? latLng.getLongitude() : (double) 0;
        Double alt = (Double.valueOf(latLng.getAltitude())) != null ? latLng.getAltitude() : (double) 0;
        setLatLng(lat, lng, alt);
    }

    /**
     * Each setter invalidates on its own, and the view system merges the three requests into one
     * redraw.
     */
    public void setLatLng(double lat, double lng, double alt){
        setLatitude(lat);
        setLongitude(lng);
        setAltitude(alt);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        invalidate();
    }

    public String getGridText() {
        return gridText;
    }

    public void setGridText(String gridText) {
        this.gridText = gridText;
        invalidate();
    }
}
