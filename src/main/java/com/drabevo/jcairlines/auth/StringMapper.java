/*
 * Stateless shared Rx function that passes each item, uncast, to AccountManager.convertString and
 * returns its result; one static instance is reused everywhere.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

final class StringMapper implements Function {
    private static final StringMapper instance = new StringMapper();

    private StringMapper() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AccountManager.convertString(obj);
    }
}
