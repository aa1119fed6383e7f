/*
 * Takes the User emitted by the refresh step and calls AccessSession.resumeAfterUser, which
 * requests the token again to finish the refreshing chain.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.User;

import io.reactivex.functions.Function;

final class UserRefreshMapper implements Function {
    private final AccessSession session;

    private UserRefreshMapper(AccessSession session) {
        this.session = session;
    }

    public static Function of(AccessSession session) {
        return new UserRefreshMapper(session);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.session.resumeAfterUser((User) obj);
    }
}
