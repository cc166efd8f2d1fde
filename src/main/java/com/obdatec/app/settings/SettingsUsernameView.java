/*
 * Username field of the settings form, built on SettingsCheckedFieldView so that it gets the error
 * line and the availability spinner. bind loads the user's username and getUsername returns the
 * typed text.
 */
package com.obdatec.app.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * The username field of the settings form.
 */
public class SettingsUsernameView extends SettingsCheckedFieldView {

    public SettingsUsernameView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_settings_username, R.id.edit_username, R.id.settings_username_error, R.id.settings_username_progress);
    }

    public void bind(UserModel user, View.OnFocusChangeListener focusChangeListener,
                     TextView.OnEditorActionListener editorActionListener) {
        bind(user.getUsername(), focusChangeListener, editorActionListener);
    }

    public String getUsername() {
        // Returned untrimmed; any trimming or validation is left to the caller.
        return editText.getText().toString();
    }
}
