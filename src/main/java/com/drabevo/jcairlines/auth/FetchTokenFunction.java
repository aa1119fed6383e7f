/*
 * Rx function holding the value to encrypt; it passes that value and the emitted string to
 * AuthService.encryptUnlessNull, which chooses its path by the emitted one.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

final class FetchTokenFunction implements Function {
    private final String value;

    private FetchTokenFunction(String value) {
        this.value = value;
    }

    public static Function create(String value) {
        return new FetchTokenFunction(value);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthService.encryptUnlessNull(this.value, (String) obj);
    }
}
