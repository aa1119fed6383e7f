package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Forwards a List result, with the captured key first, to AuthRepository.loginRequest; any other
 * value fails the cast.
 */
final class KeyedListMapper implements Function {
    private final String key;

    private KeyedListMapper(String key) {
        this.key = key;
    }

    public static Function of(String key) {
        return new KeyedListMapper(key);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.loginRequest(this.key, (List) obj);
    }
}
