/*
 * A single-slot cache: each get call compares its arguments with those stored at the last rebuild
 * and returns the same layout object when all of them match.
 */
package com.obdatec.app.custom;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Caches one StaticLayout and lays the text out again only when the width, alignment, text or
 * paint it was built with has changed.
 */
public class PaintCodeStaticLayout {
    private StaticLayout mLayout;
    private int mWidth;
    private Layout.Alignment mAlignment;
    private CharSequence mText;
    private TextPaint mPaint;

    public StaticLayout get(int width, Layout.Alignment alignment, CharSequence text, TextPaint paint) {
        if (mLayout == null || mWidth != width || mAlignment != alignment || !text.equals(mText) || !paint.equalsForTextMeasurement(mPaint)) {
            mWidth = width;
            mAlignment = alignment;
            mText = text;
            // A copy is kept, so later changes to the caller's paint object show up as a mismatch
            // on the next call.
            mPaint = new TextPaint(paint);
            // A negative width is clamped to 0 for the builder, while mWidth keeps the value as it
            // was given.
            mLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 0)).setAlignment(alignment).build();
        }
        return mLayout;
    }
}
