/*
 * Wraps the full-name EditText of the settings form: bind copies the user's full name into it and
 * attaches the caller's focus listener, and getFullName reads back the typed text.
 */
package com.obdatec.app.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * The full-name field of the settings form.
 */
public class SettingsNameView extends LinearLayout {

    private EditText nameEditText;

    public SettingsNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_settings_name, this);
        nameEditText = findViewById(R.id.edit_name);
    }

    public void bind(UserModel user, View.OnFocusChangeListener focusChangeListener) {
        nameEditText.setText(user.getFullName());
        nameEditText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Returns the text as typed, without trimming; an empty field gives an empty string.
     */
    public String getFullName() {
        return nameEditText.getText().toString();
    }
}
