/*
 * One debounce state is shared by all callers, and a rejected click does not move the window.
 */
package com.drabevo.jcairlines.base.utils;

import android.os.SystemClock;

/**
 * Tells a second click within 500 ms of the last accepted one.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL = 500;
    /**
     * Starts at -500 so the very first click passes even when elapsedRealtime is still under 500.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    private ClickGuard() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: with a click accepted at 1000 ms, a click at 1400 is fast and one at 1500 is
        // accepted.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
