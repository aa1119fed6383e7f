/*
 * Shared Rx function used by AuthService.combineResults: each key that passes the filter is cast
 * to String and encrypted on its own through AuthService.encryptOne.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

final class TokenFetchFunction implements Function {
    private static final TokenFetchFunction instance = new TokenFetchFunction();

    private TokenFetchFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthService.encryptOne((String) obj);
    }
}
