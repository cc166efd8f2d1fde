/*
 * A null-safe test that is true only for a string of at least one character.
 */
package com.obdatec.app.common;

public class StringUtil {

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
