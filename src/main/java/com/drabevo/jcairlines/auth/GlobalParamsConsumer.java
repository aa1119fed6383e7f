/*
 * Rx consumer bound to one AccountManager; each GlobalParams item is passed with that manager to
 * the static AccountManager.handleGlobalParams, and any other item type fails the cast.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.GlobalParams;

import io.reactivex.functions.Consumer;

final class GlobalParamsConsumer implements Consumer {
    private final AccountManager service;

    private GlobalParamsConsumer(AccountManager service) {
        this.service = service;
    }

    public static Consumer create(AccountManager service) {
        return new GlobalParamsConsumer(service);
    }

    @Override
    public void accept(Object obj) throws Exception {
        AccountManager.handleGlobalParams(this.service, (GlobalParams) obj);
    }
}
