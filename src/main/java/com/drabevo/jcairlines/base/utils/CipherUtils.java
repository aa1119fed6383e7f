/*
 * Static encrypt/decrypt pairs over javax.crypto with Base64 text on both ends. Each call gets its
 * own Cipher, since Cipher objects hold state and are not thread-safe.
 */
package com.drabevo.jcairlines.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's ciphers. The 2-argument pair is DES with an 8-character key, for the copies kept in
 * preferences. The 5-argument pair is AES-CBC with the session's key and secret (Base64 in the
 * keyFlags form) as key and IV, for what is sent to the server; the cipher text is Base64 in the
 * textFlags form.
 */
public class CipherUtils {

    private CipherUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // ECB uses no IV, so the same text under the same key always gives the same output.
        // Example: 5 bytes pad to 8 and encode to 12 Base64 characters; 8 bytes pad to 16, giving
        // 24.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
        // Expects the NO_WRAP Base64 that the matching encrypt gives.
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public static String encrypt(String key, int keyFlags, String text, String secret, int textFlags) throws Exception {
        return Base64.encodeToString(sessionCipher(Cipher.ENCRYPT_MODE, key, keyFlags, secret)
                .doFinal(text.getBytes(StandardCharsets.UTF_8)), textFlags);
    }

    public static String decrypt(String key, int keyFlags, String text, String secret, int textFlags) throws Exception {
        return new String(sessionCipher(Cipher.DECRYPT_MODE, key, keyFlags, secret)
                .doFinal(Base64.decode(text, textFlags)), StandardCharsets.UTF_8);
    }

    private static Cipher sessionCipher(int mode, String key, int keyFlags, String secret) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must decode to 16, 24 or 32 bytes and the secret to 16, the AES block size, or
        // init throws; both are decoded with keyFlags, while the cipher text uses textFlags.
        cipher.init(mode, new SecretKeySpec(Base64.decode(key, keyFlags), "AES"),
                new IvParameterSpec(Base64.decode(secret, keyFlags)));
        return cipher;
    }
}
