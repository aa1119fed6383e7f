package com.drabevo.jcairlines.base.utils;

import android.text.method.PasswordTransformationMethod;

/**
 * Masks what an edit text shows; its text stays as typed.
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {
}
