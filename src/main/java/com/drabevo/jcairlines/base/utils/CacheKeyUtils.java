/*
 * Turns any text into a 32-character lower-case hex name by hashing its UTF-8 bytes, so the same
 * text always gives the same name.
 */
package com.drabevo.jcairlines.base.utils;

import java.nio.charset.StandardCharsets;

public class CacheKeyUtils {

    private CacheKeyUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A file name for the text: its MD5 in hex.
     */
    public static String buildKey(String text) {
        return HashUtils.digest(text.getBytes(StandardCharsets.UTF_8));
    }
}
