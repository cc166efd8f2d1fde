/*
 * Click handler that launches the device's email app on its main screen, and shows a short toast
 * instead when no such app is installed.
 */
package com.obdatec.app.views.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the user's email app, so that the password reset email can be read.
 */
public class OpenEmailClickListener implements View.OnClickListener {

    private final Activity mActivity;

    public OpenEmailClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // A main-activity intent with a selector for the email category opens the mail app itself
        // rather than a compose screen; NEW_TASK starts it in its own task.
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "No email app found", Toast.LENGTH_SHORT).show();
        }
    }
}
