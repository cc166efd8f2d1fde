/*
 * Wraps the bio EditText of the settings screen: bind fills it from the user and attaches the
 * caller's focus listener, and getBio reads back whatever is typed.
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
 * The bio ("about") field of the settings form.
 */
public class SettingsAboutView extends LinearLayout {

    private EditText aboutEditText;

    public SettingsAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_settings_about, this);
        aboutEditText = findViewById(R.id.edit_about);
    }

    /**
     * Setting the text and the listener replaces any earlier ones, so calling bind again rebinds
     * the field to the new user.
     */
    public void bind(UserModel user, View.OnFocusChangeListener focusChangeListener) {
        aboutEditText.setText(user.getAbout());
        aboutEditText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Returns the text as typed, untrimmed; an empty field gives an empty string.
     */
    public String getBio() {
        return aboutEditText.getText().toString();
    }
}
