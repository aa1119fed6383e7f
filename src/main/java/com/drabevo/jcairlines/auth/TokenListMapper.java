/*
 * Stateless shared Rx function that casts each emitted item to List and returns
 * AccountManager.convertTokenList for it; an item that is not a list throws ClassCastException.
 */
package com.drabevo.jcairlines.auth;

import java.util.List;

import io.reactivex.functions.Function;

final class TokenListMapper implements Function {
    private static final TokenListMapper instance = new TokenListMapper();

    private TokenListMapper() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AccountManager.convertTokenList((List) obj);
    }
}
