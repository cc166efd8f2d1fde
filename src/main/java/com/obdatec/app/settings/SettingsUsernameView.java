package com.obdatec.app.settings;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * The username field of the settings form, with an error line and a spinner for the
 * availability check.
 */
public class SettingsUsernameView extends LinearLayout {

    private EditText usernameEditText;
    private TextView errorText;
    private ProgressBar progressBar;

    public SettingsUsernameView(Context context) {
        this(context, null);
    }

    public SettingsUsernameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_settings_username, this);
        usernameEditText = findViewById(R.id.edit_username);
        errorText = findViewById(R.id.settings_username_error);
        progressBar = findViewById(R.id.settings_username_progress);

        // Editing clears the last error.
        usernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorText.setVisibility(GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void bind(UserModel user, View.OnFocusChangeListener focusChangeListener,
                     TextView.OnEditorActionListener editorActionListener) {
        usernameEditText.setText(user.getUsername());
        usernameEditText.setOnFocusChangeListener(focusChangeListener);
        usernameEditText.setOnEditorActionListener(editorActionListener);
    }

    public String getUsername() {
        return usernameEditText.getText().toString();
    }

    public void showErrorText(int errorString) {
        errorText.setText(errorString);
        errorText.setVisibility(VISIBLE);
    }

    public void showLoading(boolean loading) {
        progressBar.setVisibility(loading ? VISIBLE : INVISIBLE);
    }
}
