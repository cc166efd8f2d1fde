/*
 * Inserts a size or density suffix before a path's file extension so that the matching image
 * variant is requested.
 */
package com.obdatec.app.common;

import android.content.Context;
import android.content.res.Resources;

public class UrlUpdater {

    private static final String LARGE = "_large";
    private static final String SMALL = "_small";
    private static final String XLARGE = "_xlarge";


    public static String updateUrlWithSize(String path, String sizeSuffix) {
        if (path == null) {
            return null;
        }
        // Splits on dots, re-adds every piece except the last two, then appends the suffix to the
        // second-to-last piece. "a.b/img.jpg" with "_large" becomes "a.b/img_large.jpg". The path
        // must contain at least one dot; with none, there is one piece and index length - 2 is out
        // of bounds.
        String[] urlSplit = path.split("\\.");
        String output = "";

        for (int i = 0; i < urlSplit.length - 2; i++) {
            output += urlSplit[i] + ".";
        }

        output += urlSplit[urlSplit.length - 2] + sizeSuffix + "." + urlSplit[urlSplit.length - 1];
        return output;
    }

    public static String getLargeUrl(String path) {
        return updateUrlWithSize(path, LARGE);
    }

    public static String getSmallUrl(String path) {
        return updateUrlWithSize(path, SMALL);
    }

    public static String getUrlForDensity(Context context, String path) {
        Resources res = context.getResources();
        Float density = res.getDisplayMetrics().density;
        // Below 1.5 the path is returned unchanged. From 1.5 up to but not including 2.5, such as
        // 2.0, it gets "_2x". At 2.5 and above, such as 3.0, it gets "_3x".
        if ( density < 1.5 ) {
            return path;
        } else if ( density < 2.5 ) {
            return updateUrlWithSize(path, "_2x");
        } else {
            return updateUrlWithSize(path, "_3x");
        }
    }

}
