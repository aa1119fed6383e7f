package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class EncryptEmitter implements ObservableOnSubscribe {
    private final AccessTokenInfo info;
    private final int mode;
    private final String data;
    private final int length;

    private EncryptEmitter(AccessTokenInfo info, int mode, String data, int length) {
        this.info = info;
        this.mode = mode;
        this.data = data;
        this.length = length;
    }

    public static ObservableOnSubscribe create(AccessTokenInfo info, int mode, String data, int length) {
        return new EncryptEmitter(info, mode, data, length);
    }

    private static ObservableOnSubscribe createInternal(AccessTokenInfo info, int mode, String data, int length) {
        return new EncryptEmitter(info, mode, data, length);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        AuthService.encryptAndEmit(this.info, this.mode, this.data, this.length, observableEmitter);
    }
}
