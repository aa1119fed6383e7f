/*
 * Raw-typed singleton BiPredicate that forwards retry decisions to ResponseHandler.shouldRetry,
 * casting the attempt count to Integer and the error to Throwable.
 */
package com.drabevo.jcairlines.dao;

import io.reactivex.functions.BiPredicate;

final class RetryPredicate implements BiPredicate {

    private static final RetryPredicate INSTANCE = new RetryPredicate();

    private RetryPredicate() {

    }

    public static BiPredicate getInstance() {
        return INSTANCE;
    }


    @Override
    public boolean test(Object count, Object error) throws Exception {
        return ResponseHandler.shouldRetry((Integer) count, (Throwable) error);
    }
}
