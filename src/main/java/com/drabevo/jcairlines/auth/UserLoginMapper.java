/*
 * Stateless shared Rx function that casts each item to User and returns the result of
 * AccountManager.handleUserLogin; one static instance serves all streams.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.User;

import io.reactivex.functions.Function;

final class UserLoginMapper implements Function {
    private static final UserLoginMapper instance = new UserLoginMapper();

    private UserLoginMapper() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AccountManager.handleUserLogin((User) obj);
    }
}
