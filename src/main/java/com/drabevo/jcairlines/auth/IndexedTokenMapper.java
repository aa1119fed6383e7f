package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

/**
 * Passes the captured int, with the incoming AccessTokenInfo, to
 * AuthRepository.versionUpdateRequest.
 */
final class IndexedTokenMapper implements Function {
    private final int index;

    private IndexedTokenMapper(int index) {
        this.index = index;
    }

    public static Function of(int index) {
        return new IndexedTokenMapper(index);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return AuthRepository.versionUpdateRequest(this.index, (AccessTokenInfo) obj);
    }
}
