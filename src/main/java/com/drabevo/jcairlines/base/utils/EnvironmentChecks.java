/*
 * Each check returns a plain boolean from a system read; only isWritable touches the disk, by
 * making and deleting one temporary file.
 */
package com.drabevo.jcairlines.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * The checks AppUtils.checkEnvironment runs before the app writes its files.
 */
public class EnvironmentChecks {

    private EnvironmentChecks() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** The device tells its model. */
    public static boolean checkDevice(Context context) {
        return !TextUtils.isEmpty(Build.MODEL);
    }

    /** The system is at least the app's minimum SDK. */
    public static boolean checkSystem(Context context) {
        return Build.VERSION.SDK_INT >= context.getApplicationInfo().minSdkVersion;
    }

    /** Writing to storage is granted. */
    public static boolean checkPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The app's own storage has free space. */
    public static boolean checkStorage(Context context) {
        // getUsableSpace gives 0 when the folder's partition cannot be read, which also fails the
        // check.
        return context.getFilesDir().getUsableSpace() > 0;
    }

    /** The runtime has free memory. */
    public static boolean checkRuntime(Context context) {
        // freeMemory counts only the heap already claimed, not what the runtime could still grow
        // to.
        return Runtime.getRuntime().freeMemory() > 0;
    }

    /**
     * A folder is writable when a file can really be created in it.
     */
    public static boolean isWritable(File dir) {
        // Null, a missing path and a plain file all give false.
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        try {
            // A null suffix gives a .tmp file with the prefix "check". The result is delete's, so
            // a folder that allows creating a file but not removing it counts as not writable.
            return File.createTempFile("check", null, dir).delete();
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
