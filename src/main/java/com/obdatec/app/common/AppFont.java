/*
 * Supplies the app's typeface; get always returns the platform sans-serif face.
 */
package com.obdatec.app.common;

import android.content.Context;
import android.graphics.Typeface;

import com.obdatec.app.ObdaTecApplication;

public class AppFont {
    private static final Context CONTEXT = ObdaTecApplication.getInstance().getApplicationContext();

    public static Typeface get() {
        return Typeface.SANS_SERIF;
    }
}
