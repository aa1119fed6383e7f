/*
 * Both hashes share one hex encoder, giving 64 characters for SHA-256 and 32 for MD5.
 */
package com.drabevo.jcairlines.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * hash: lower-case hex SHA-256 of the UTF-8 text (the token request's sign). digest: lower-case
 * hex MD5 of the bytes.
 */
public class HashUtils {

    private HashUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String hash(String text) {
        return hex("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }

    public static String digest(byte[] data) {
        return hex("MD5", data);
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
                // %02x on a byte prints its unsigned value as two digits, so -1 becomes ff and 10
                // becomes 0a.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and SHA-256, so this is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }
}
