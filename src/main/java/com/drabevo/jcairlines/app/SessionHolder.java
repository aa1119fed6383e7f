/*
 * Static session state shared by the whole process: a device id that starts as a random UUID, the
 * session context, and a session start time formatted as 14 digits from year down to seconds.
 * initDeviceInfo replaces the id with the system's Android ID when one exists, then renews the
 * time and the context. The getters reach resources and connectivity through the App instance, so
 * App.onCreate must have run first.
 */
package com.drabevo.jcairlines.app;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.base.utils.NetworkUtils;
import com.drabevo.jcairlines.model.request.SessionContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Process-wide session values: the device id, the session context sent with every request, the
 * time the session started and the status bar height read at launch.
 */
public class SessionHolder {

    public static String uuid = UUID.randomUUID().toString();
    public static SessionContext sessionContext;
    public static String timestamp = now();
    public static int statusBarHeight;

    public static String getString(int resId) {
        return App.getInstance().getString(resId);
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(App.getInstance());
    }

    /**
     * Takes the device id (kept as generated when the system has none) and rebuilds the session
     * context with the current time.
     */
    public static void initDeviceInfo(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            uuid = androidId;
        }
        timestamp = now();
        sessionContext = new Gson().fromJson(AppUtils.buildSessionContextJson(), SessionContext.class);
    }

    private static String now() {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII whatever the device locale.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
