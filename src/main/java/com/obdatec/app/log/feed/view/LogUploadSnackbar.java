/*
 * Shows log upload progress in an indefinite snackbar. Its default text and action are hidden and
 * replaced by an inflated upload bar that holds a progress bar. newInstance builds and styles it;
 * callers then show it, feed it values through setProgress and end with dismiss. The outcome
 * variants instead show a separate long snackbar with a message and an action label. The parent
 * view is kept so these later calls can reach its context for strings and anchor the follow-up
 * snackbar to it.
 */
package com.obdatec.app.log.feed.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.obdatec.app.R;
import com.obdatec.app.views.AppSnackbar;

public class LogUploadSnackbar {
    /**
     * Created once with LENGTH_INDEFINITE, so it stays up until dismiss is called.
     */
    private Snackbar snackbar;
    /**
     * Found in the inflated upload bar; setProgress animates it.
     */
    private ProgressBar progressBar;
    private View parentView;

    private LogUploadSnackbar(View parentView) {
        // The empty message is never seen because the text view is hidden below.
        snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_INDEFINITE);
        initSnackbarLayout(parentView);
    }

    private void initSnackbarLayout(View parentView) {
        this.parentView = parentView;
        // Get the Snackbar's layout view
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Set the background color
        layout.setBackgroundColor(ContextCompat.getColor(parentView.getContext(), R.color.white_alpha_90));

        // Hide snackbar text and action button
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
        textView.setVisibility(View.INVISIBLE);

        Button actionView = (Button) layout.findViewById(R.id.snackbar_action);
        actionView.setVisibility(View.INVISIBLE);

        // Add upload log bar
        // Hook up the custom view
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        // Inflating against the snackbar layout without attaching gives correct layout params, and
        // adding at index 0 places the bar before the hidden text and action.
        View snackView = inflater.inflate(R.layout.upload_log_bar, layout, false);
        progressBar = (ProgressBar) snackView.findViewById(R.id.upload_log_progress_bar);

        // Add the view to the Snackbar's layout
        layout.addView(snackView, 0);
    }

    public static LogUploadSnackbar newInstance(View view) {
        return new LogUploadSnackbar(view);
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public void dismissSuccess() {
        // Shows the success message with the view-log action label in a new snackbar.
        dismiss(
                parentView.getContext().getString(R.string.log_upload_success),
                parentView.getContext().getString(R.string.view_log)
        );
    }

    public void dismissFailure() {
        // Shows the failure message with the retry action label in a new snackbar.
        dismiss(
                parentView.getContext().getString(R.string.log_upload_failure),
                parentView.getContext().getString(R.string.retry_log_upload)
        );
    }

    private void dismiss(String message, String actionLabel) {
        // The context is captured as a final local so the click listener can use it.
        final Context context = parentView.getContext();
        // AppSnackbar builds the follow-up on the same parent view, with LENGTH_LONG so it clears
        // itself.
        AppSnackbar.make(parentView, message, Snackbar.LENGTH_LONG)
                .setAction(actionLabel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "Not implemented yet", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    public void setProgress(int progress) {
        // With a single value, the animator starts from the bar's current progress, so the bar
        // eases toward the new value instead of jumping.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progress);
        animation.setDuration(500); // 0.5 second
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
}
