package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

final class FetchTokenFunction implements Function {
    private final String token;

    private FetchTokenFunction(String token) {
        this.token = token;
    }

    public static Function create(String token) {
        return new FetchTokenFunction(token);
    }

    private static Function createInternal(String token) {
        return new FetchTokenFunction(token);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthService.fetchWithFallback(this.token, (String) obj);
    }
}
