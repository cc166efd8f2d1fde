/*
 * Wraps a Material Snackbar and restyles it as it is made: a translucent white background, light
 * message text, and an action button in the primary colour without forced capitals, all in the
 * AppFont typeface. Callers build it with make, may add an action, and then show or dismiss it.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;

public class AppSnackbar {

    private Snackbar snackbar;

    private AppSnackbar(View view, CharSequence text, int duration) {
        final Context context = view.getContext();
        final Typeface typeface = AppFont.get();

        snackbar = Snackbar.make(view, text, duration);
        // snackbar_text and snackbar_action are the ids of the message and action views inside the
        // Material library's snackbar layout.
        final Snackbar.SnackbarLayout container = (Snackbar.SnackbarLayout) snackbar.getView();
        container.setBackgroundColor(ContextCompat.getColor(context,R.color.white_alpha_90));
        TextView snackbarText = container.findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(ContextCompat.getColor(context,R.color.light_text));
        snackbarText.setTypeface(typeface);

        Button actionButton = container.findViewById(R.id.snackbar_action);
        actionButton.setTypeface(typeface);
        actionButton.setAllCaps(false);
        actionButton.setTextColor(ContextCompat.getColor(context,R.color.primary));
    }

    public static AppSnackbar make(View view, CharSequence text, int duration) {
        return new AppSnackbar(view, text, duration);
    }

    /**
     * Returns this so that make, setAction and show can be chained.
     */
    public AppSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
