/*
 * Wraps the website EditText of the settings form: bind shows the user's URL and attaches the
 * caller's focus listener, and getUrl returns the current text.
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
 * The website field of the settings form.
 */
public class SettingsUrlView extends LinearLayout {

    private EditText urlEditText;

    public SettingsUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_settings_url, this);
        urlEditText = findViewById(R.id.edit_url);
    }

    public void bind(UserModel user, View.OnFocusChangeListener focusChangeListener) {
        urlEditText.setText(user.getUrl());
        urlEditText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * No format check happens here; whatever is typed, even an empty field, is returned unchanged.
     */
    public String getUrl() {
        return urlEditText.getText().toString();
    }
}
