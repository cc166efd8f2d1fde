/*
 * Validates a username with one anchored pattern; null returns false.
 */
package com.obdatec.app.common.validation;

import java.util.regex.Pattern;

/**
 * At least 4 characters, from the set that @mentions link (letters, digits, "_" and "-").
 */
public class UsernameValidator {

    /**
     * For example "ab_1" and "trail-cam" pass, while "abc" is too short and "ab c" fails on the
     * space.
     */
    private static final Pattern USERNAME_PATTERN = Pattern.compile("^[A-Za-z0-9_-]{4,}$");

    public static boolean validate(String username) {
        return username != null && USERNAME_PATTERN.matcher(username).matches();
    }
}
