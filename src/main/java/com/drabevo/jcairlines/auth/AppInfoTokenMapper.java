/*
 * Lets requestToken's chain pass fetched AppInfo to AccessSession.applyAppInfo, whose returned
 * source the chain continues with; the session is captured at creation.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AppInfo;

import io.reactivex.functions.Function;

final class AppInfoTokenMapper implements Function {
    private final AccessSession session;

    private AppInfoTokenMapper(AccessSession session) {
        this.session = session;
    }

    public static Function of(AccessSession session) {
        return new AppInfoTokenMapper(session);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.session.applyAppInfo((AppInfo) obj);
    }
}
