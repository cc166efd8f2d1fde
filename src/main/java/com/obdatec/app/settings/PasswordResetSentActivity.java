/*
 * Shows the confirmation screen after a password-reset request. The message is filled from the
 * address passed in the launching intent, the toolbar's back icon closes the screen, and a button
 * hands off to OpenEmailClickListener to open a mail app.
 */
package com.obdatec.app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.views.listener.OpenEmailClickListener;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;

/**
 * Tells the user that a password-reset email went to the address in the "email" extra, with a
 * button that opens an email app.
 */
public class PasswordResetSentActivity extends AppCompatActivity {

    /**
     * Callers must put the address the reset email went to under this key.
     */
    public static final String EMAIL_EXTRA = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_password_reset_layout);

        ObdaTecToolbar toolbar = findViewById(R.id.toolbar);
        // A transparent background and no elevation let the layout's own background show behind
        // the toolbar.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        toolbar.hideElevation();
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView passwordSentText = findViewById(R.id.password_sent_text);
        // If the extra is missing, getStringExtra returns null, and that null is the argument the
        // string resource is formatted with.
        passwordSentText.setText(getString(R.string.password_reset_email_sent, getIntent().getStringExtra(EMAIL_EXTRA)));

        Button openEmailButton = findViewById(R.id.open_email_button);
        openEmailButton.setOnClickListener(new OpenEmailClickListener(this));
    }
}
