/*
 * Checks an address against Android's built-in email pattern over the whole string; null returns
 * false instead of throwing.
 */
package com.obdatec.app.common.validation;

import android.util.Patterns;

public class EmailValidator {

    public static boolean validate(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
