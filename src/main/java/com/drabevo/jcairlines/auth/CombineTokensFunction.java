/*
 * Rx function that carries the original value array and, for each emitted array, returns
 * AuthService.combineResults with the stored array as keys and the emitted one as tokens.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

final class CombineTokensFunction implements Function {
    private final String[] tokens;

    private CombineTokensFunction(String[] tokens) {
        this.tokens = tokens;
    }

    public static Function create(String[] tokens) {
        return new CombineTokensFunction(tokens);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthService.combineResults(this.tokens, (String[]) obj);
    }
}
