/*
 * Edits one HarvestDetail that arrives as JSON in the launching intent and returns it as the
 * activity result. onCreate parses the intent extra into harvestDetail, and the hosted
 * HarvestAmountFragment reads and changes that same instance through getHarvestDetail. Save
 * serializes the instance back under the same extra key with RESULT_OK. The toolbar close button
 * and back press both open a confirmation dialog; its Yes finishes without setting a result, so
 * the caller gets the default RESULT_CANCELED.
 */
package com.obdatec.app.log.create.amount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.log.create.detail.model.HarvestDetail;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;

public class HarvestAmountActivity extends AppCompatActivity implements HarvestAmountFragment.OnHarvestAmountFragmentInteraction {
    private HarvestDetail harvestDetail;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_create);

        ObdaTecToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnsavedChangesDialog();
            }
        });

        Button nextButton = findViewById(R.id.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLogCreateIntent();
            }
        });

        toolbar.setNavigationIconAsCloseIcon();

        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(R.string.set_harvest_amounts);
        nextButton.setText(R.string.save);
        // Save can be used right away, even if no count was changed.
        nextButton.setEnabled(true);
        nextButton.setClickable(true);

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            HarvestAmountFragment fragment = HarvestAmountFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }

        // This runs after the transaction is committed and still works, because commit() only
        // schedules the transaction. The fragment's onViewCreated, which calls getHarvestDetail,
        // runs later in the lifecycle.
        initHarvestDetail();
    }

    /**
     * Back press opens the same dialog as the toolbar close button, so both exits need
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        showUnsavedChangesDialog();
    }

    private void initHarvestDetail() {
        Intent intent = this.getIntent();
        String harvestIntentExtra = getString(R.string.harvest_intent_extra);
        String logJSON = intent.getStringExtra(harvestIntentExtra);

        Gson gson = new Gson();
        // Each onCreate parses a fresh object. That one instance is what the fragment edits and
        // what handleLogCreateIntent serializes.
        harvestDetail = gson.fromJson(logJSON, HarvestDetail.class);
    }

    private void showUnsavedChangesDialog() {
        // Show a confirmation for navigating away, warning about unsaved changes
        new MaterialDialog.Builder(this)
                .title("Unsaved Changes")
                .content("You have unsaved changes.\nAre you sure you want to cancel?")
                .positiveText("Yes")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick (@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Close the activity without any action. Nothing is saved and we don't care about unsaved changes
                        finish();
                    }
                })
                .negativeText("No")
                .positiveColor(ContextCompat.getColor(this, R.color.primary))
                .negativeColor(ContextCompat.getColor(this, R.color.primary))
                .typeface(AppFont.get(), AppFont.get())
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // cancel the dialog
                        dialog.cancel();
                    }
                })
                .show();
    }

    private void handleLogCreateIntent() {
        Intent intent = new Intent();
        Gson gson = new Gson();
        // Serializes whatever the fragment has written into the shared instance; nothing is
        // checked before it is returned.
        String logJSON = gson.toJson(harvestDetail, HarvestDetail.class);
        String harvestIntentExtra = getString(R.string.harvest_intent_extra);

        intent.putExtra(harvestIntentExtra, logJSON);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the live field, not a copy, so the fragment's setter calls change what Save returns.
     */
    @Override
    public HarvestDetail getHarvestDetail() {
        return harvestDetail;
    }
}
