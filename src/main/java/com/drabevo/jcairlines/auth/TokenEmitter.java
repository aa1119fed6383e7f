/*
 * Stateless Observable source whose every subscription lets AccountManager.emitToken drive the
 * emitter; one static instance is shared because it keeps no per-stream data.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class TokenEmitter implements ObservableOnSubscribe {
    private static final TokenEmitter instance = new TokenEmitter();

    private TokenEmitter() {
    }

    public static ObservableOnSubscribe getInstance() {
        return instance;
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        AccountManager.emitToken(observableEmitter);
    }
}
