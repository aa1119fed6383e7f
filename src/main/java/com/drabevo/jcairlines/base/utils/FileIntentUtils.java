/*
 * Builds an intent that hands an APK file to the system installer by its package-archive MIME
 * type; NEW_TASK lets it start from a context that is not an activity.
 */
package com.drabevo.jcairlines.base.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileIntentUtils {

    private FileIntentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Intent getInstallAppIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
