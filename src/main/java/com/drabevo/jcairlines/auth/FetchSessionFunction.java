package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class FetchSessionFunction implements Function {
    private final String token;
    private final int start;
    private final int end;

    private FetchSessionFunction(String token, int start, int end) {
        this.token = token;
        this.start = start;
        this.end = end;
    }

    public static Function create(String token, int start, int end) {
        return new FetchSessionFunction(token, start, end);
    }

    private static Function createInternal(String token, int start, int end) {
        return new FetchSessionFunction(token, start, end);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthService.fetchWithInfo(this.token, this.start, this.end, (AccessTokenInfo) obj);
    }
}
