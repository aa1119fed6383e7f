package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Forwards a List result, with the captured loginCode first, to AuthRepository.loginRequest; any
 * other value fails the cast.
 */
final class KeyedListMapper implements Function {
    private final String loginCode;

    private KeyedListMapper(String loginCode) {
        this.loginCode = loginCode;
    }

    public static Function of(String loginCode) {
        return new KeyedListMapper(loginCode);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.loginRequest(this.loginCode, (List) obj);
    }
}
