/*
 * Swaps each character found in the original array for the one at the same index in the
 * replacement array, for display only.
 */
package com.drabevo.jcairlines.base.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * For the name fields: shows the name in capitals, as EmailValidator.formatName gives it; its text
 * stays as typed.
 */
public class PasswordMaskTransformation extends ReplacementTransformationMethod {
    /**
     * Only ASCII a to z change; accented letters and other characters show as typed.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
