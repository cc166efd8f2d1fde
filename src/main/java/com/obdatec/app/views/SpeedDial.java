/*
 * Builds the whole speed dial in code. The constructor reads android:entries and adds one hidden
 * row per label (label text plus mini button), then adds the main button last so it sits at the
 * bottom of the vertical column. The three lists stay parallel, so index i gives the row, button
 * and label of the i-th entry. Tapping the main button flips mIsOpen through openMenu or
 * closeMenu, which show or hide every row and tell the optional listener.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdatec.app.map.SpeedDialListener;

import java.util.ArrayList;

/**
 * A floating action button that opens a column of labelled mini buttons above it. The labels come
 * from android:entries, one mini button each, numbered from the top.
 */
public class SpeedDial extends LinearLayout {

    /**
     * Filled only in the constructor, in entry order; getMiniFab and getMiniFabTextView index into
     * these lists.
     */
    private final ArrayList<FloatingActionButton> mMiniFabs = new ArrayList<>();
    private final ArrayList<TextView> mMiniFabTextViews = new ArrayList<>();
    private final ArrayList<View> mRows = new ArrayList<>();
    private FloatingActionButton mMainFab;
    private SpeedDialListener mListener;
    /**
     * Starts false, matching the rows, which are created GONE.
     */
    private boolean mIsOpen;

    public SpeedDial(Context context) {
        this(context, null);
    }

    public SpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        // Without an entries attribute the array is null, and the dial then has only the main
        // button.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] labels = a.getTextArray(0);
        a.recycle();
        if (labels != null) {
            for (CharSequence label : labels) {
                addMiniFab(label);
            }
        }
        mMainFab = new FloatingActionButton(context);
        mMainFab.setImageResource(android.R.drawable.ic_input_add);
        mMainFab.setContentDescription("Actions");
        mMainFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsOpen) {
                    closeMenu();
                } else {
                    openMenu();
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        addView(mMainFab, params);
    }

    /**
     * Each row is added before the main button, so with entries {"A", "B"} the children are row A,
     * row B, then the main button, and getMiniFab(1) is B's button.
     */
    private void addMiniFab(CharSequence label) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(getContext());
        textView.setText(label);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        // setPadding takes pixels, so this padding does not scale with screen density.
        textView.setPadding(16, 8, 16, 8);
        row.addView(textView);
        FloatingActionButton fab = new FloatingActionButton(getContext());
        fab.setSize(FloatingActionButton.SIZE_MINI);
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        fab.setImageResource(android.R.drawable.ic_menu_add);
        fab.setContentDescription(label);
        row.addView(fab);
        row.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        addView(row, params);
        mRows.add(row);
        mMiniFabs.add(fab);
        mMiniFabTextViews.add(textView);
    }

    /**
     * An index out of range throws IndexOutOfBoundsException from the list; with no entries, every
     * index does.
     */
    public FloatingActionButton getMiniFab(int index) {
        return mMiniFabs.get(index);
    }

    public TextView getMiniFabTextView(int index) {
        return mMiniFabTextViews.get(index);
    }

    public void setSpeedDialListener(SpeedDialListener listener) {
        mListener = listener;
    }

    public void openMenu() {
        mIsOpen = true;
        for (View row : mRows) {
            row.setVisibility(View.VISIBLE);
        }
        // Turns the add icon 45 degrees while the menu is open; closeMenu sets it back to 0.
        mMainFab.setRotation(45f);
        // The listener is called even when the menu was already open; it is optional and may be
        // null.
        if (mListener != null) {
            mListener.onSpeedDialOpened();
        }
    }

    public void closeMenu() {
        mIsOpen = false;
        for (View row : mRows) {
            row.setVisibility(View.GONE);
        }
        mMainFab.setRotation(0f);
        if (mListener != null) {
            mListener.onSpeedDialClosed();
        }
    }
}
