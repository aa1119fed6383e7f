/*
 * Null-safe file helpers: a null or empty path gives no File, and a null File never exists.
 */
package com.drabevo.jcairlines.base.utils;

import java.io.File;

public class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static File getFileByPath(String filePath) {
        return StringUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
