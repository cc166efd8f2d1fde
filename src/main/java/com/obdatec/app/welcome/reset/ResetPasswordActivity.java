/*
 * Drives a two-request password reset. On create, it pulls the token out of the deep-link extra
 * and asks PasswordResetPerformService to look up the account. On submit, it sends the token and
 * the new password through the same service. Results come back through the ServiceCallback
 * methods, which swap the progress bar and button, fill in the email, or replace the form with an
 * error that leads back to sign-in. Every exit goes through goToSignIn, which restarts
 * WelcomeActivity in a fresh task.
 */
package com.obdatec.app.welcome.reset;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatec.app.R;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.api.predeprecation.PasswordResetPerformService;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.data.passwordreset.SportsmanReset;
import com.obdatec.app.launcher.LauncherActivity;
import com.obdatec.app.views.listener.PasswordClickListener;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;
import com.obdatec.app.welcome.WelcomeActivity;

import java.util.List;

import retrofit2.Response;

/**
 * Opened by the launcher with the emailed password-reset link (https://host/password/reset/TOKEN).
 * It checks the token, asks for a new password and then returns to sign-in.
 */
public class ResetPasswordActivity extends AppCompatActivity implements PasswordResetPerformService.ServiceCallback {

    /**
     * Submit stays disabled below this many characters; the text watcher compares the raw length,
     * so spaces count.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private PasswordResetPerformService passwordResetService;
    /**
     * Extracted once in onCreate. When it is null, showLinkError replaces the submit listener at
     * once, so changePassword is never reached with a null token.
     */
    private String token;

    private TextView emailText;
    private View passwordContainer;
    private EditText passwordEditText;
    private TextView messageText;
    private Button submitButton;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        bindViews();

        // The activity is the callback, so every result of both requests comes back to the methods
        // below.
        passwordResetService = new PasswordResetPerformService(new APIService(), this);

        token = getToken(getIntent().getStringExtra(LauncherActivity.DEEP_LINK_EXTRA));

        if (token == null) {
            showLinkError(R.string.reset_password_link_invalid);
        } else {
            showLoading(true);
            passwordResetService.retrieveEmail(token);
        }
    }

    private void bindViews() {
        ObdaTecToolbar toolbar = findViewById(R.id.reset_password_toolbar);
        toolbar.hideElevation();
        toolbar.setNavigationIconAsCloseIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSignIn();
            }
        });

        emailText = findViewById(R.id.reset_password_email_text);
        passwordContainer = findViewById(R.id.reset_password_input_container);
        passwordEditText = findViewById(R.id.reset_password_edit_text);
        messageText = findViewById(R.id.reset_password_message_text);
        submitButton = findViewById(R.id.reset_password_submit_button);
        progressBar = findViewById(R.id.reset_password_progress_bar);

        passwordEditText.setTypeface(AppFont.get());
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: three characters disable the button and show the too-short text. An
                // emptied field also disables it but shows the explanation instead, so clearing
                // the field is not treated as an error.
                submitButton.setEnabled(s.length() >= MIN_PASSWORD_LENGTH);
                messageText.setText(s.length() > 0 && s.length() < MIN_PASSWORD_LENGTH
                        ? R.string.password_too_short : R.string.reset_password_explain);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ImageButton showPasswordButton = findViewById(R.id.reset_password_show_button);
        showPasswordButton.setOnClickListener(new PasswordClickListener(showPasswordButton, passwordEditText));

        // Starts disabled because the watcher only fires on a change, and an empty field has not
        // changed yet.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar takes the button's place, which also blocks a second submit
                // until a callback restores it or the activity leaves.
                showLoading(true);
                passwordResetService.changePassword(token, passwordEditText.getText().toString());
            }
        });
    }

    /**
     * The path segment after "reset", or null when the link ends there.
     */
    private static String getToken(String link) {
        // Example: /password/reset/abc gives [password, reset, abc] and resetIndex 1; since 2 < 3,
        // it returns "abc". For /password/reset, 2 < 2 fails, so it returns null.
        List<String> segments = Uri.parse(link).getPathSegments();
        int resetIndex = segments.indexOf("reset");
        return resetIndex + 1 < segments.size() ? segments.get(resetIndex + 1) : null;
    }

    private void showLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps both views' space, so the layout does not jump when
        // they swap.
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        submitButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Replaces the form with a message and turns the button into a way back to sign-in.
     */
    private void showLinkError(int messageString) {
        showLoading(false);
        emailText.setVisibility(View.GONE);
        passwordContainer.setVisibility(View.GONE);
        messageText.setText(messageString);
        // The button stays disabled until a long enough password is typed; here it must work with
        // the field hidden.
        submitButton.setEnabled(true);
        submitButton.setText(R.string.reset_password_back_to_sign_in);
        // Replacing the listener drops the changePassword handler, so the token is never sent from
        // this state.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSignIn();
            }
        });
    }

    private void goToSignIn() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // Clearing the task leaves the welcome screen as the only activity, so back cannot return
        // to the used reset link.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed to sign-in so it behaves like the close icon instead of returning to an
        // earlier screen.
        goToSignIn();
    }

    @Override
    public void tokenSuccess(Response<SportsmanReset> response) {
        showLoading(false);
        // A missing body or reset content leaves the default email text in place rather than
        // failing.
        String email = response.body() != null && response.body().getResetContent() != null
                ? response.body().getResetContent().getEmail() : null;
        if (email != null) {
            emailText.setText(getString(R.string.reset_password_for_email, email));
        }
        passwordEditText.requestFocus();
    }

    @Override
    public void tokenExpired() {
        showLinkError(R.string.reset_password_link_expired);
    }

    @Override
    public void tokenError(Throwable t) {
        showLinkError(R.string.reset_password_link_invalid);
    }

    @Override
    public void passwordChangeSuccess() {
        Toast.makeText(this, R.string.reset_password_success, Toast.LENGTH_LONG).show();
        goToSignIn();
    }

    /**
     * Also called when the token check cannot reach the server.
     */
    @Override
    public void passwordChangeError(Throwable t) {
        // Unlike showLinkError, this keeps the form and brings the button back, so the user can
        // submit again.
        showLoading(false);
        messageText.setText(R.string.unable_to_connect_to_server);
    }
}
