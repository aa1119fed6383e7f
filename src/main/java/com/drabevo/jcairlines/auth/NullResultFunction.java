/*
 * Stateless shared Rx function that turns an AccessTokenInfo into the Observable from
 * AuthService.nullResult; one static instance serves every caller because it keeps no fields.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class NullResultFunction implements Function {
    private static final NullResultFunction instance = new NullResultFunction();

    private NullResultFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthService.nullResult((AccessTokenInfo) obj);
    }
}
