/*
 * Routes the token response from applyForToken into AccessSession.storeToken, which saves it on
 * success or turns a failed status into an error.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class TokenStoreMapper implements Function {
    private final AccessSession session;

    private TokenStoreMapper(AccessSession session) {
        this.session = session;
    }

    public static Function of(AccessSession session) {
        return new TokenStoreMapper(session);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.session.storeToken((AccessTokenInfo) obj);
    }
}
