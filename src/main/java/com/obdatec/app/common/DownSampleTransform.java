/*
 * A Picasso transformation that scales a bitmap, keeping its aspect ratio. Landscape images take
 * maxWidth; portrait and square images take maxHeight.
 */
package com.obdatec.app.common;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.squareup.picasso.Transformation;

public class DownSampleTransform implements Transformation {
    private final int maxWidth;
    private final int maxHeight;

    public DownSampleTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        final int inWidth = source.getWidth();
        final int inHeight = source.getHeight();
        final boolean isLandscape = inWidth > inHeight;

        int newWidth;
        int newHeight;


        if (isLandscape) {
            newWidth = maxWidth;
            // 4000x3000 with maxWidth 800 gives 800x600. The cast truncates any fraction.
            newHeight = (int) (newWidth * ((double) inHeight / inWidth));
        } else {
            newHeight = maxHeight;
            newWidth = (int) (newHeight * ((double) inWidth / inHeight));
        }

        // OPTIONS_RECYCLE_INPUT recycles the source bitmap, as Picasso expects when a
        // transformation returns a different bitmap.
        return ThumbnailUtils.extractThumbnail(source, newWidth, newHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    @Override
    public String key() {
        // The cache key is the sum of the two bounds, so 800x600 and 600x800 both produce "1400".
        return String.valueOf(maxHeight + maxWidth);
    }
}
