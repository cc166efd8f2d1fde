/*
 * Base for settings fields whose value needs a server-side check. The constructor inflates the
 * subclass's layout and finds the edit box, error line and spinner by the ids it is given. Editing
 * hides the error, showErrorText shows one, and showLoading toggles the spinner while a check
 * runs. Subclasses add a typed bind and a getter over the shared editText.
 */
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

/**
 * A field of the settings form whose value the server checks, with an error line and a spinner
 * for the availability check.
 */
abstract class SettingsCheckedFieldView extends LinearLayout {

    /**
     * Package-visible so that subclasses can read the entered value.
     */
    final EditText editText;
    private final TextView errorText;
    private final ProgressBar progressBar;

    SettingsCheckedFieldView(Context context, AttributeSet attrs, int layout, int editTextId, int errorId, int progressId) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, layout, this);
        editText = findViewById(editTextId);
        errorText = findViewById(errorId);
        progressBar = findViewById(progressId);

        // Editing clears the last error.
        editText.addTextChangedListener(new TextWatcher() {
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

    /**
     * setText fires the text watcher above, so binding a new value also hides any error left from
     * before.
     */
    void bind(String value, View.OnFocusChangeListener focusChangeListener,
              TextView.OnEditorActionListener editorActionListener) {
        editText.setText(value);
        editText.setOnFocusChangeListener(focusChangeListener);
        editText.setOnEditorActionListener(editorActionListener);
    }

    public void showErrorText(int errorString) {
        errorText.setText(errorString);
        errorText.setVisibility(VISIBLE);
    }

    public void showLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the spinner's space, so the row does not shift when
        // loading stops.
        progressBar.setVisibility(loading ? VISIBLE : INVISIBLE);
    }
}
