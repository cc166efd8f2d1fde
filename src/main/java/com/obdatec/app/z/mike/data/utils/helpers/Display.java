/*
 * Converts a dp length to whole pixels by multiplying by the system display density and truncating
 * the result.
 */
package com.obdatec.app.z.mike.data.utils.helpers;

import android.content.res.Resources;

public class Display {

    public static int convertDptoPx(float dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
