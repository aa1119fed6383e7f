/*
 * Wraps string encryption and decryption as RxJava streams keyed by the current access token.
 * encrypt sends one string through encryptUnlessNull, which waits for the AccessSession token and
 * then calls CipherUtils with the token's sessionKey and sessionSecret inside an Observable.create
 * emitter. encryptAll runs every value through encrypt and gathers the results into a list.
 * Decryption follows the same emitter pattern, and any cipher failure reaches subscribers as an
 * EncryptException.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.base.utils.CipherUtils;
import com.drabevo.jcairlines.dao.exception.EncryptException;
import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

public class AuthService {
    /**
     * The same array is both emitted by just and bound into CombineTokensFunction, so
     * combineResults receives it as both keys and tokens.
     */
    public static Observable<List<String>> encryptAll(String... values) {
        return Observable.just(values).flatMap(CombineTokensFunction.create(values));
    }

    // 按非空元素个数把逐个处理后的结果收集成一个列表
    static ObservableSource combineResults(String[] keys, String[] tokens) throws Exception {
        // Non-null entries are counted to size buffer, which groups the separately encrypted
        // strings into lists of that length.
        int count = 0;
        for (String token : tokens) {
            if (token != null) {
                count++;
            }
        }
        // buffer takes only a positive count, so no non-null key gives an empty list.
        return count == 0 ? Observable.just(new ArrayList<String>()) : Observable.fromArray(keys).filter(NonNullTokenPredicate.create(tokens)).flatMap(TokenFetchFunction.getInstance()).buffer(count);
    }

    /**
     * Tests only that the token array exists; the key argument is not examined.
     */
    static boolean hasArray(String[] tokens, String key) throws Exception {
        return tokens != null;
    }

    static ObservableSource encryptOne(String value) throws Exception {
        return encrypt(value);
    }

    /**
     * 提供外部调用的接口
     */
    public static Observable<String> encrypt(String value) {
        return Observable.just(value).flatMap(FetchTokenFunction.create(value));
    }

    static ObservableSource encryptUnlessNull(final String value, String emitted) throws Exception {
        // A non-null value goes to encryptWithSession with key flags 9 and text flags 17; a null
        // one takes the access token and maps it through NullResultFunction instead of being
        // encrypted.
        if (emitted == null) {
            return AccessSession.getInstance().getAccessToken().flatMap(NullResultFunction.getInstance());
        } else {
            return encryptWithSession(value, 9, 17);
        }
    }

    static ObservableSource nullResult(AccessTokenInfo info) throws Exception {
        return Observable.just(null);
    }

    public static Observable<String> encryptWithSession(String text, int keyFlags, int textFlags) {
        // The token is fetched when this stream is subscribed, and its sessionKey and
        // sessionSecret then key the cipher.
        return AccessSession.getInstance().getAccessToken().flatMap(FetchSessionFunction.create(text, keyFlags, textFlags));
    }

    static ObservableSource encryptWithToken(String text, int keyFlags, int textFlags, AccessTokenInfo info) throws Exception {
        return encryptAsync(info, text, keyFlags, textFlags);
    }

    public static Observable<String> decryptAsync(AccessTokenInfo info, String cipherText, int keyFlags, int textFlags) {
        return Observable.create(DecryptEmitter.create(info, keyFlags, cipherText, textFlags));
    }

    private static Observable<String> encryptAsync(AccessTokenInfo info, String text, int keyFlags, int textFlags) {
        return Observable.create(EncryptEmitter.create(info, keyFlags, text, textFlags));
    }

    static void decryptAndEmit(AccessTokenInfo info, int keyFlags, String cipherText, int textFlags, ObservableEmitter<String> emitter) throws Exception {
        // Both emitters catch every exception from CipherUtils, print its stack trace and emit a
        // new EncryptException, so callers never see the original cause.
        String decrypted = null;
        try {
            decrypted = CipherUtils.decrypt(info.sessionKey, keyFlags, cipherText, info.sessionSecret, textFlags);
            emitter.onNext(decrypted);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new EncryptException());
        }
    }

    static void encryptAndEmit(AccessTokenInfo info, int keyFlags, String plainText, int textFlags, ObservableEmitter<String> emitter) throws Exception {
        try {
            String encrypted = CipherUtils.encrypt(info.sessionKey, keyFlags, plainText, info.sessionSecret, textFlags);
            emitter.onNext(encrypted);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new EncryptException());
        }
    }
}
