/*
 * Toggles a password field between hidden and visible text on each click of its button, using the
 * button's activated state as the only flag.
 */
package com.obdatec.app.views.listener;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.obdatec.app.common.AppFont;

public class PasswordClickListener implements View.OnClickListener {
    private final EditText passwordText;
    private final ImageButton passwordButton;

    public PasswordClickListener(ImageButton passwordButton, EditText passwordText) {
        this.passwordText = passwordText;
        this.passwordButton = passwordButton;
    }
    @Override
    public void onClick(View view) {
        // Flip first, then read it back: activated means the text is shown.
        passwordButton.setActivated(!passwordButton.isActivated());
        if (passwordButton.isActivated()) {
            passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can swap the typeface, so the app font is set again afterwards.
        passwordText.setTypeface(AppFont.get());
        // Keeps the cursor at the end of the text after the type change.
        passwordText.setSelection(passwordText.length());
    }
}
