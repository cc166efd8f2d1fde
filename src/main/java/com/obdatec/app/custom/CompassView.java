/*
 * Draws a compass dial through Graphics.drawCompass using the current angle, colour and label, and
 * can follow the device heading. Layout attributes give the starting field values. When autoSensor
 * is on, start registers this view for orientation sensor events and pause unregisters it, so the
 * host calls the two as a pair. Each sensor reading goes through setAngle, which updates the angle
 * and label together and requests a redraw.
 */
package com.obdatec.app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.obdatec.app.R;

public class CompassView extends View implements SensorEventListener {
    private String compassText = "0º";
    private int compassColor = Color.WHITE;
    private float compassAngle = 0f;
    private boolean autoSensor = true;

    private SensorManager sensorManager;
    private Sensor sensor;

    public CompassView(Context context) {
        super(context);
        init(null, 0);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CompassView, defStyle, 0);

        // getString returns null when the layout doesn't set compassText, and that null replaces
        // the "0º" default.
        compassText = a.getString(R.styleable.CompassView_compassText);
        compassColor = a.getColor(R.styleable.CompassView_compassColor, compassColor);
        compassAngle = a.getFloat(R.styleable.CompassView_compassAngle, compassAngle);
        // The attribute only records the flag; no listener is registered until start or
        // setAutoSensor is called.
        autoSensor = a.getBoolean(R.styleable.CompassView_autoSensor, true);

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF compassFrame = new RectF(0, 0, getWidth(), getHeight());

        Graphics.drawCompass(canvas, getContext(), compassFrame
                , Graphics.ResizingBehavior.AspectFit, compassColor, compassAngle, compassText);


    }

    /**
     * Registers or unregisters right away, while start and pause first check the stored flag.
     */
    public void setAutoSensor(boolean autoSensor) {
        if(autoSensor) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        } else {
            sensorManager.unregisterListener(this, sensor);
        }

        this.autoSensor = autoSensor;
    }

    public boolean getAutoSensor() {
        return autoSensor;
    }

    public String getCompassText() {
        return compassText;
    }

    public void setCompassText(String compassText) {
        this.compassText = compassText;
    }

    public int getCompassColor() {
        return compassColor;
    }

    public void setCompassColor(int compassColor) {
        this.compassColor = compassColor;
    }

    public float getCompassAngle() {
        return compassAngle;
    }

    public void setCompassAngle(float compassAngle) {
        this.compassAngle = compassAngle;
    }

    /**
     * The step count is the number of frames at 30 fps. For example, 1000 ms gives dur 30 and lap
     * 1000/30 = 33 ms between steps. Each step removes 1/dur of the remaining angle, so 90 becomes
     * 87.
     */
    public void animateToZero(int duration) {
        final int fps = 30;
        final int dur = duration * fps / 1000;
        final int lap = duration / dur;

        final Handler handler = new Handler();
        final Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                float diff = getCompassAngle()/dur;
                setAngle(getCompassAngle() - diff);

                handler.postDelayed(this, lap);
            }
        };

        handler.postDelayed(runnable, 0);

        // The angle is set to 0 directly and the pending runnable is then removed, so no step
        // keeps running afterwards.
        setAngle(0f);

        handler.removeCallbacks(runnable);
    }

    public void setAngle(float angle) {
        compassAngle = angle;
        // The label drops the fraction to whole degrees, so 123.7 shows "123 º".
        compassText = String.format("%d º", (int) angle);

        invalidate();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!autoSensor) return;

        // For the orientation sensor, values[0] is the azimuth in degrees, from 0 to 360.
        setAngle(event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void start() {
        if (!autoSensor) return;

        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void pause() {
        if (!autoSensor) return;

        sensorManager.unregisterListener(this, sensor);
    }
}
