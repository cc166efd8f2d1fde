/*
 * Email field of the settings form, built on SettingsCheckedFieldView with its own layout and the
 * ids of its edit box, error line and spinner. bind loads the user's email and getEmail returns
 * the current text.
 */
package com.obdatec.app.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.user.UserModel;

/**
 * The email field of the settings form.
 */
public class SettingsEmailView extends SettingsCheckedFieldView {

    public SettingsEmailView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_settings_email, R.id.edit_email, R.id.settings_email_error, R.id.settings_email_progress);
    }

    /**
     * Delegates to the base bind, which also wires up the editor action listener.
     */
    public void bind(UserModel user, View.OnFocusChangeListener focusChangeListener,
                     TextView.OnEditorActionListener editorActionListener) {
        bind(user.getEmail(), focusChangeListener, editorActionListener);
    }

    public String getEmail() {
        return editText.getText().toString();
    }
}
