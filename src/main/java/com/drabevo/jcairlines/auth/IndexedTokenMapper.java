/*
 * Captures a version code and forwards each AccessTokenInfo, with that code first, to
 * AuthRepository.versionUpdateRequest; the returned value becomes the chain's next source.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class IndexedTokenMapper implements Function {
    private final int versionCode;

    private IndexedTokenMapper(int versionCode) {
        this.versionCode = versionCode;
    }

    public static Function of(int versionCode) {
        return new IndexedTokenMapper(versionCode);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.versionUpdateRequest(this.versionCode, (AccessTokenInfo) obj);
    }
}
