package com.obdatec.app.z.mike.data.utils.helpers;

import android.content.Context;
import android.widget.Toast;

/**
 * Helper for printing error and debug messages.
 * <p>
 * Call toast in try and catch
 */

public class Print {

    /**
     * Debugging purpose, currently does nothing
     *
     * @param object text to print
     */
    public static void print(Object object) {
    }

    /**
     * Debugging purpose, currently does nothing
     *
     * @param key    tag for the message
     * @param object text to print
     */
    public static void print(String key, Object object) {
    }

    /**
     * Error output, currently does nothing
     *
     * @param key    tag for the message
     * @param object text to print as error
     */
    public static void error(String key, Object object) {
    }

    /**
     * Null context is ignored so callers can toast from detached screens without checking.
     */
    public static void toast(Context context, int string_id) {
        if (context != null) {
            Toast.makeText(context, context.getResources().getString(string_id), Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context, Object message) {
        if (context != null && message != null) {
            // String concatenation turns any object into its toString text; null messages never
            // reach here.
            Toast.makeText(context, message + "", Toast.LENGTH_SHORT).show();
        }
    }
}
