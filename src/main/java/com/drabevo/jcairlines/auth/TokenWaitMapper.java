/*
 * A shared stateless instance moves an obtained token on to AccessSession.waitOnLogin, so the user
 * refresh starts only after the first token arrives.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class TokenWaitMapper implements Function {
    private static final TokenWaitMapper INSTANCE = new TokenWaitMapper();

    private TokenWaitMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AccessSession.waitOnLogin((AccessTokenInfo) obj);
    }
}
