/*
 * Static helpers that check an email address's shape and normalise a person's name.
 */
package com.drabevo.jcairlines.base.utils;

import java.util.Locale;
import java.util.regex.Pattern;

public class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private EmailValidator() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * A name as shown and sent: trimmed and upper case, as on a passport; null gives "".
     */
    public static String formatName(String name) {
        // Locale.ROOT keeps the case mapping the same whatever the device's language.
        return name == null ? "" : name.trim().toUpperCase(Locale.ROOT);
    }
}
