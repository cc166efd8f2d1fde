/*
 * Builds a layer row entirely in code: a horizontal row of a square picture, a stretching title
 * and two square tap targets, with a RecyclerView below it for sublayers. The owner fills it
 * through the setters and wires taps through the two listener setters; the view keeps no layer
 * data itself. Selection shows only as the background colour.
 */
package com.obdatec.app.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A map layer row of the layers menu: its picture, name, favourite star and settings button, with
 * the list of its sublayers below.
 */
public class MapLayerItemView extends LinearLayout {

    /**
     * A pale green background, painted while the row is selected.
     */
    private static final int SELECTED_COLOR = Color.rgb(0xE3, 0xF0, 0xD8);

    private ImageView mImage;
    private TextView mTitle;
    private TextView mStar;
    private TextView mSettings;
    private RecyclerView mSublayerRecycler;

    public MapLayerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // 48dp in pixels, used for the picture and both buttons; at density 2.0 it is 96 px, and
        // the title's side padding is a quarter of that, 24 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        mImage = new ImageView(getContext());
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(mImage, new LayoutParams(size, size));
        mTitle = new TextView(getContext());
        mTitle.setTextColor(Color.BLACK);
        mTitle.setPadding(size / 4, 0, size / 4, 0);
        // Zero width with weight 1 lets the title take whatever width the fixed-size picture, star
        // and settings button leave.
        row.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mStar = new TextView(getContext());
        mStar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mStar.setGravity(Gravity.CENTER);
        row.addView(mStar, new LayoutParams(size, size));
        mSettings = new TextView(getContext());
        mSettings.setText("\u2699");
        mSettings.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mSettings.setGravity(Gravity.CENTER);
        row.addView(mSettings, new LayoutParams(size, size));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSublayerRecycler = new RecyclerView(getContext());
        addView(mSublayerRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Gives the star its initial text and colour, so a row shows the non-favourite star before
        // anything is bound.
        setIsFavorite(false);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Shows or hides the picture; either way the previous one is cleared. */
    public void setImage(boolean visible) {
        // Clearing the drawable first stops a reused row from showing the picture of the layer it
        // showed before.
        mImage.setImageDrawable(null);
        mImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImage(int drawableResId) {
        mImage.setImageResource(drawableResId);
    }

    public void setUrlImage(String url) {
        // Glide loads the image asynchronously and puts it into the picture view once it is ready.
        Glide.with(getContext()).load(url).into(mImage);
    }

    public void setIsFavorite(boolean isFavorite) {
        // One star character in a gold colour for favourites, another character in gray otherwise.
        mStar.setText(isFavorite ? "\u2605" : "\u2606");
        mStar.setTextColor(isFavorite ? Color.rgb(0xE0, 0x9B, 0x00) : Color.GRAY);
    }

    @Override
    public void setSelected(boolean selected) {
        // Keeps the platform's selected state and mirrors it in the background.
        super.setSelected(selected);
        setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
    }

    public void setOnStarClickListener(OnClickListener listener) {
        mStar.setOnClickListener(listener);
    }

    public void setOnSettingsClickListener(OnClickListener listener) {
        mSettings.setOnClickListener(listener);
    }

    /**
     * No adapter or layout manager is set here; the caller supplies both.
     */
    public RecyclerView getSublayerRecycler() {
        return mSublayerRecycler;
    }
}
