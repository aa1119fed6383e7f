/*
 * Lets a token-producing chain continue with an email validation call for an address fixed when
 * the mapper is built, one mapper per address.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

/**
 * Forwards an AccessTokenInfo, with the captured email first, to AuthRepository.emailValidRequest.
 */
final class KeyedTokenMapper implements Function {
    private final String email;

    private KeyedTokenMapper(String email) {
        this.email = email;
    }

    public static Function of(String email) {
        return new KeyedTokenMapper(email);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.emailValidRequest(this.email, (AccessTokenInfo) obj);
    }
}
