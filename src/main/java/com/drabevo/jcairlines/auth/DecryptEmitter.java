package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class DecryptEmitter implements ObservableOnSubscribe {
    private final AccessTokenInfo info;
    private final int mode;
    private final String data;
    private final int length;

    private DecryptEmitter(AccessTokenInfo info, int mode, String data, int length) {
        this.info = info;
        this.mode = mode;
        this.data = data;
        this.length = length;
    }

    public static ObservableOnSubscribe create(AccessTokenInfo info, int mode, String data, int length) {
        return new DecryptEmitter(info, mode, data, length);
    }

    private static ObservableOnSubscribe createInternal(AccessTokenInfo info, int mode, String data, int length) {
        return new DecryptEmitter(info, mode, data, length);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        AuthService.decryptAndEmit(this.info, this.mode, this.data, this.length, observableEmitter);
    }
}
