/*
 * Two static helpers for screens that need the server: one asks ConnectivityManager whether the
 * active network is connected, and the other builds the standard offline message dialog with a
 * single OK button.
 */
package com.obdatec.app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.obdatec.app.R;

/**
 * Connectivity check shared by the screens that need the server before acting.
 */
public class NetworkConnection {

    /**
     * A network that is still connecting counts as offline.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service is unavailable, the device is treated as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network also counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Built but not shown; callers call show().
     */
    public static AlertDialog getNoConnectionDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.error_network_offline)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
