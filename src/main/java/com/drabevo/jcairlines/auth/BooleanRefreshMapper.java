/*
 * Feeds the login-state Boolean from getAccessToken into AccessSession.onRefreshRequest, which
 * picks the plain or the user-refreshing token path.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

final class BooleanRefreshMapper implements Function {
    private final AccessSession session;

    private BooleanRefreshMapper(AccessSession session) {
        this.session = session;
    }

    public static Function of(AccessSession session) {
        return new BooleanRefreshMapper(session);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.session.onRefreshRequest((Boolean) obj);
    }
}
