/*
 * Rx filter holding the token array; each key is tested with AuthService.hasArray, which passes
 * every key whenever the array is non-null.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Predicate;

final class NonNullTokenPredicate implements Predicate {
    private final String[] tokens;

    private NonNullTokenPredicate(String[] tokens) {
        this.tokens = tokens;
    }

    public static Predicate create(String[] tokens) {
        return new NonNullTokenPredicate(tokens);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return AuthService.hasArray(this.tokens, (String) obj);
    }
}
