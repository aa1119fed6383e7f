/*
 * Rx function bound to one AccountManager; unlike the static-call helpers here, it calls the
 * instance method handleUserDecrypt on that manager for each emitted User.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.User;

import io.reactivex.functions.Function;

final class UserDecryptMapper implements Function {
    private final AccountManager service;

    private UserDecryptMapper(AccountManager service) {
        this.service = service;
    }

    public static Function create(AccountManager service) {
        return new UserDecryptMapper(service);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.service.handleUserDecrypt((User) obj);
    }
}
