package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

/**
 * Holds no state, so one shared instance serves every chain that calls myInfoRequest.
 */
final class TokenFetchMapper implements Function {
    private static final TokenFetchMapper INSTANCE = new TokenFetchMapper();

    private TokenFetchMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.myInfoRequest((AccessTokenInfo) obj);
    }
}
