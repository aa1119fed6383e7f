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
    public static Observable<List<String>> fetchTokens(String... keys) {
        return Observable.just(keys).flatMap(CombineTokensFunction.create(keys));
    }

    // 按非空元素个数把逐个处理后的结果收集成一个列表
    static ObservableSource combineResults(String[] keys, String[] tokens) throws Exception {
        int count = 0;
        for (String token : tokens) {
            if (token != null) {
                count++;
            }
        }
        // buffer takes only a positive count, so no non-null key gives an empty list.
        return count == 0 ? Observable.just(new ArrayList<String>()) : Observable.fromArray(keys).filter(NonNullTokenPredicate.create(tokens)).flatMap(TokenFetchFunction.getInstance()).buffer(count);
    }

    static boolean hasArray(String[] tokens, String key) throws Exception {
        return tokens != null;
    }

    static ObservableSource fetchToken(String key) throws Exception {
        return fetchAccessToken(key);
    }

    /**
     * 提供外部调用的接口
     */
    public static Observable<String> fetchAccessToken(String key) {
        return Observable.just(key).flatMap(FetchTokenFunction.create(key));
    }

    static ObservableSource fetchWithFallback(final String key, String token) throws Exception {
        if (token == null) {
            return AccessSession.getInstance().getAccessToken().flatMap(NullResultFunction.getInstance());
        } else {
            return fetchWithParams(key, 9, 17);
        }
    }

    static ObservableSource nullResult(AccessTokenInfo info) throws Exception {
        return Observable.just(null);
    }

    public static Observable<String> fetchWithParams(String key, int inputType, int modeType) {
        return AccessSession.getInstance().getAccessToken().flatMap(FetchSessionFunction.create(key, inputType, modeType));
    }

    static ObservableSource fetchWithInfo(String key, int inputType, int modeType, AccessTokenInfo info) throws Exception {
        return encryptAsync(info, key, inputType, modeType);
    }

    public static Observable<String> decryptAsync(AccessTokenInfo info, String modeType, int inputType, int digestType) {
        return Observable.create(DecryptEmitter.create(info, inputType, modeType, digestType));
    }

    private static Observable<String> encryptAsync(AccessTokenInfo info, String modeType, int inputType, int digestType) {
        return Observable.create(EncryptEmitter.create(info, inputType, modeType, digestType));
    }

    static void decryptAndEmit(AccessTokenInfo info, int inputType, String cipherText, int digestType, ObservableEmitter<String> emitter) throws Exception {
        String decrypted = null;
        try {
            decrypted = CipherUtils.decrypt(info.sessionKey, inputType, cipherText, info.sessionSecret, digestType);
            emitter.onNext(decrypted);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new EncryptException());
        }
    }

    static void encryptAndEmit(AccessTokenInfo info, int inputType, String plainText, int digestType, ObservableEmitter<String> emitter) throws Exception {
        try {
            String encrypted = CipherUtils.encrypt(info.sessionKey, inputType, plainText, info.sessionSecret, digestType);
            emitter.onNext(encrypted);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new EncryptException());
        }
    }
}
