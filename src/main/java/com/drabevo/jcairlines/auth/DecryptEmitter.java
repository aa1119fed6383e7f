/*
 * Observable source that captures a token, two flag ints and a cipher text, and on each
 * subscription forwards them with the emitter to AuthService.decryptAndEmit. Because decryption
 * runs inside subscribe, it runs again for every subscriber, on whichever thread subscribes.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class DecryptEmitter implements ObservableOnSubscribe {
    private final AccessTokenInfo info;
    private final int keyFlags;
    private final String text;
    private final int textFlags;

    private DecryptEmitter(AccessTokenInfo info, int keyFlags, String text, int textFlags) {
        this.info = info;
        this.keyFlags = keyFlags;
        this.text = text;
        this.textFlags = textFlags;
    }

    public static ObservableOnSubscribe create(AccessTokenInfo info, int keyFlags, String text, int textFlags) {
        return new DecryptEmitter(info, keyFlags, text, textFlags);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        AuthService.decryptAndEmit(this.info, this.keyFlags, this.text, this.textFlags, observableEmitter);
    }
}
