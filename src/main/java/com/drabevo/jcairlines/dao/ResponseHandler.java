/*
 * Central error mapping and retry policy for the Rx request chains. errorFunction converts any
 * failure into an ErrorThrowable carrying a code from ErrorCodes and a localized message.
 * retryPredicate decides from that code whether to resubscribe. TransactionMapper and
 * ListResponseMapper turn a successfully parsed response whose transactionStatus reports failure
 * into an ErrorThrowable error. shouldRetry reacts only to ErrorThrowable, so a retry placed
 * before the error mapping never retries raw exceptions such as a socket timeout.
 */
package com.drabevo.jcairlines.dao;

import static com.drabevo.jcairlines.dao.ErrorCodes.ENCRYPT_ERROR;
import static com.drabevo.jcairlines.dao.ErrorCodes.LOCAL_ERROR;
import static com.drabevo.jcairlines.dao.ErrorCodes.LOGIN_TIMEOUT;
import static com.drabevo.jcairlines.dao.ErrorCodes.NO_NETWORK;
import static com.drabevo.jcairlines.dao.ErrorCodes.PARSE_ERROR;
import static com.drabevo.jcairlines.dao.ErrorCodes.UNKNOWN_ERROR;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.auth.AccessSession;
import com.drabevo.jcairlines.dao.exception.EncryptException;
import com.drabevo.jcairlines.dao.exception.NoNetworkException;
import com.drabevo.jcairlines.dao.exception.RefreshLoginException;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.response.BaseResponse;
import com.drabevo.jcairlines.model.response.ListData;
import com.drabevo.jcairlines.model.response.Response;
import com.drabevo.jcairlines.model.response.TransactionStatus;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 用于全局异常捕获处理和重试机制
 *
 */
public class ResponseHandler {

    private static final String TAG = "ResponseHandle";

    /**
     * 最大尝试次数（错误重试次数）
     */
    private static final int MAX_RETRY = 4;

    /**
     * Resolves a string resource through SessionHolder.getString, the same call mapError also
     * makes directly.
     */
    private static String getErrorMessage(int resId) {
        return SessionHolder.getString(resId);
    }

    /**
     * 全局异常处理
     */
    @SuppressWarnings("unchecked")
    public static <T> Function<Throwable, ? extends Observable<? extends T>> errorFunction() {
        // One raw singleton can serve every T because the returned Observables only ever signal
        // errors and never emit items.
        return ErrorFunction.getInstance();
    }

    /**
     * Turns any Throwable into a failing Observable carrying an ErrorThrowable, so later stages only ever
     * see ErrorThrowable. An existing ErrorThrowable passes through unchanged. An SSL handshake
     * failure is reported as NO_NETWORK, the same as NoNetworkException.
     */
    static Observable mapError(Throwable it) throws Exception {
        // Order of checks matters only for overlapping types. For example, a
        // SocketTimeoutException becomes LOCAL_ERROR with the generic unknown-error text, not
        // NO_NETWORK.
        if (it instanceof JsonParseException) {
            return Observable.error(new ErrorThrowable(PARSE_ERROR, getErrorMessage(R.string.error_system_error)));

        } else if (it instanceof UnknownHostException || it instanceof ConnectException
                || it instanceof SocketTimeoutException) {
            return Observable.error(new ErrorThrowable(LOCAL_ERROR, getErrorMessage(R.string.error_unknown)));

        } else if (it instanceof NoNetworkException) {
            return Observable.error(new ErrorThrowable(NO_NETWORK, SessionHolder.getString(R.string.no_network)));

        } else if (it instanceof EncryptException) {
            return Observable.error(new ErrorThrowable(ENCRYPT_ERROR, SessionHolder.getString(R.string.error_encrypt)));

        } else if (it instanceof RefreshLoginException) {
            return Observable.error(new ErrorThrowable(LOGIN_TIMEOUT, SessionHolder.getString(R.string.error_login_timeout)));

        } else if (it instanceof SSLHandshakeException) {
            return Observable.error(new ErrorThrowable(NO_NETWORK, SessionHolder.getString(R.string.no_network)));
        } else if (it instanceof ErrorThrowable) {
            return Observable.error(it);

        } else {
            //其它未知错误
            return Observable.error(new ErrorThrowable(UNKNOWN_ERROR, SessionHolder.getString(R.string.error_unknown)));
        }
    }

    /**
     * 错误重试逻辑判定
     */
    public static BiPredicate<Integer, Throwable> retryPredicate() {
        return RetryPredicate.getInstance();
    }

    /**
     * RxJava's retry(BiPredicate) passes 1 for the first failure. Counts 1 to 4 may retry and
     * count 5 stops, so a request runs at most five times.
     */
    static boolean shouldRetry(Integer count, Throwable thr) throws Exception {
        if (count > MAX_RETRY) {
            return false;
        }
        if (thr instanceof ErrorThrowable) {

            // The code is the value the mappers put into the ErrorThrowable, so for
            // TransactionMapper failures it is the server's replyCode. Every other code, including
            // all network codes, returns false.
            switch (((ErrorThrowable) thr).code) {
                case ErrorCodes.TOKEN_INVALID:
                    Log.e(TAG, "token失效");
                    // Runs on the shared session before returning true, so the state change is in
                    // place before the request is resubscribed.
                    AccessSession.getInstance().takeToken();
                    return true;

                case ErrorCodes.LOGIN_INFO_INVALID:
                    Log.e(TAG, "登录信息失效");
                    AccessSession.getInstance().markRefreshNeeded();
                    return true;
            }
        }
        return false;
    }

    /**
     * Each call builds a new raw-typed mapper, and the two factories do the same.
     */
    public static TransactionMapper transactionMapper() {
        return new TransactionMapper();
    }

    public static ListResponseMapper listMapper() {
        return new ListResponseMapper();
    }

    /**
     * Response 转换对象的业务异常处理
     * @param <E>
     */
    public static class TransactionMapper<E> implements Function {

        private TransactionMapper() {
        }

        @Override
        public Object apply(@NonNull Object o) throws Exception {
            return checkStatus((E) o);
        }

        /**
         * E must be a BaseResponse with a non-null transactionStatus, otherwise the cast or field
         * access throws. Success is tested on errorCode, but a failure is reported with replyCode
         * and replyText.
         */
        public Observable<E> checkStatus(@NonNull E e) throws Exception {
            TransactionStatus transactionStatus = ((BaseResponse) e).transactionStatus;
            if (transactionStatus.errorCode == ErrorCodes.SUCCESS) {
                return Observable.just(e);
            }
            Log.d("result",transactionStatus.replyCode+"transactionStatus.replyCode"+" code");
            return Observable.error(new ErrorThrowable(transactionStatus.replyCode,
                    transactionStatus.replyText));

        }
    }

    /**
     * Response 转换列表对象的业务异常处理
     *
     * @param <E>
     */
    public static class ListResponseMapper<E>
            implements Function<Response<ListData<E>>, Observable<Response<ListData<E>>>> {

        @Override
        public Observable<Response<ListData<E>>> apply(Response<ListData<E>> response) {
            // On success, data must be non-null. A null or empty list still fails: errorCode 0
            // with zero items yields EMPTY_LIST_ERROR (1004) and the server's replyText.
            if (response.transactionStatus.errorCode == ErrorCodes.SUCCESS) {
                if (response.data.list != null && response.data.list.size() > 0) {
                    return Observable.just(response);
                } else {
                    return Observable.error(new ErrorThrowable(ErrorCodes.EMPTY_LIST_ERROR, response.transactionStatus.replyText));
                }
            }
            // Unlike TransactionMapper, the failure code here is errorCode rather than replyCode.
            return Observable.error(new ErrorThrowable(response.transactionStatus.errorCode, response.transactionStatus.replyText));
        }
    }
}
