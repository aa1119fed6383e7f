/*
 * Reads the current display size in pixels from the context's resources on each call, so it
 * follows configuration changes such as rotation.
 */
package com.drabevo.jcairlines.base.utils;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
