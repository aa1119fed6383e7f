/*
 * Callback pair that delivers either a result or an error code with its message.
 */
package com.drabevo.jcairlines.dao;

public interface ResultCallback<T> {
    void onSuccess(T content);
    void onError(int errorCode, String errorMsg);
}
