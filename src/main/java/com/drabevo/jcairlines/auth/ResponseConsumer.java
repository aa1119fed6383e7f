/*
 * Rx consumer bound to one AccountManager; it hands each BaseResponseX, together with that
 * manager, to AccountManager.handleResponse, and the cast fails with ClassCastException on any
 * other item type.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.BaseResponseX;

import io.reactivex.functions.Consumer;

final class ResponseConsumer implements Consumer {
    private final AccountManager service;

    private ResponseConsumer(AccountManager service) {
        this.service = service;
    }

    public static Consumer create(AccountManager service) {
        return new ResponseConsumer(service);
    }

    @Override
    public void accept(Object obj) throws Exception {
        AccountManager.handleResponse(this.service, (BaseResponseX) obj);
    }
}
