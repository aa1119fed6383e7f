/*
 * Stateless shared Rx function used by fetchGlobalParams: it maps the emitted AccessTokenInfo to
 * the Observable from AuthRepository.globalParamsRequest, which makes the global-params call.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class SessionContextFunction implements Function {
    private static final SessionContextFunction instance = new SessionContextFunction();

    private SessionContextFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.globalParamsRequest((AccessTokenInfo) obj);
    }
}
