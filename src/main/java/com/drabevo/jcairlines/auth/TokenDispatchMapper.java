package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

/**
 * Holds no state, so one shared instance hands each AccessTokenInfo to logoutRequest.
 */
final class TokenDispatchMapper implements Function {
    private static final TokenDispatchMapper INSTANCE = new TokenDispatchMapper();

    private TokenDispatchMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.logoutRequest((AccessTokenInfo) obj);
    }
}
