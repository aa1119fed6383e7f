/*
 * Rx function bound to a text and its two flag values; given the AccessTokenInfo emitted by
 * AccessSession, it returns the Observable from AuthService.encryptWithToken. The cast means the
 * upstream must emit AccessTokenInfo, or apply throws ClassCastException.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class FetchSessionFunction implements Function {
    private final String text;
    private final int keyFlags;
    private final int textFlags;

    private FetchSessionFunction(String text, int keyFlags, int textFlags) {
        this.text = text;
        this.keyFlags = keyFlags;
        this.textFlags = textFlags;
    }

    public static Function create(String text, int keyFlags, int textFlags) {
        return new FetchSessionFunction(text, keyFlags, textFlags);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthService.encryptWithToken(this.text, this.keyFlags, this.textFlags, (AccessTokenInfo) obj);
    }
}
