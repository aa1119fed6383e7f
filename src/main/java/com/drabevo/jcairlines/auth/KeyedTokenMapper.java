package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

/**
 * Forwards an AccessTokenInfo, with the captured key first, to AuthRepository.emailValidRequest.
 */
final class KeyedTokenMapper implements Function {
    private final String key;

    private KeyedTokenMapper(String key) {
        this.key = key;
    }

    public static Function of(String key) {
        return new KeyedTokenMapper(key);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.emailValidRequest(this.key, (AccessTokenInfo) obj);
    }
}
