/*
 * Raw-typed singleton Function that hands each Throwable to ResponseHandler.mapError, so it fits
 * wherever RxJava expects a Throwable-to-Observable function.
 */
package com.drabevo.jcairlines.dao;

import io.reactivex.functions.Function;

final class ErrorFunction implements Function {

    private static final ErrorFunction INSTANCE = new ErrorFunction();

    private ErrorFunction() {
    }

    public static Function getInstance(){
        return INSTANCE;
    }

    @Override
    public Object apply(Object error) throws Exception {
        // The cast assumes RxJava passes a Throwable here.
        return ResponseHandler.mapError((Throwable) error);
    }
}
