/*
 * Adapts a raw RxJava Function so a chain step passes its User to AccountManager.onUserLoaded and
 * continues with that result; any other input type fails the cast and becomes the chain's error.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.User;

import io.reactivex.functions.Function;

final class AccountUserMapper implements Function {
    private final AccountManager accountManager;

    private AccountUserMapper(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public static Function of(AccountManager accountManager) {
        return new AccountUserMapper(accountManager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.accountManager.onUserLoaded((User) obj);
    }
}
