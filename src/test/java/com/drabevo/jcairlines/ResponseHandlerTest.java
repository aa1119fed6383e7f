/*
 * Exercises three pieces of the response pipeline in isolation: the error function, the retry
 * predicate and the transaction mapper. The error function turns any failure into an
 * ErrorThrowable with an error code. The retry predicate decides which failures are tried again
 * and how often. The mapper turns a reply whose transaction status failed into an error. Each
 * result is read from a test observer, so no request is made, apart from the token fetched in the
 * retry test.
 */
package com.drabevo.jcairlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drabevo.jcairlines.auth.AccessSession;
import com.drabevo.jcairlines.dao.ErrorCodes;
import com.drabevo.jcairlines.dao.ResponseHandler;
import com.drabevo.jcairlines.dao.exception.EncryptException;
import com.drabevo.jcairlines.dao.exception.NoNetworkException;
import com.drabevo.jcairlines.dao.exception.RefreshLoginException;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.response.BaseResponseX;
import com.drabevo.jcairlines.model.response.TransactionStatus;
import com.google.gson.JsonParseException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /**
     * errorFunction returns an Observable that the test expects to end in an error; the first
     * error is taken and cast, so an emitted value instead would fail with an index or cast
     * exception.
     */
    private static ErrorThrowable mapped(Throwable error) throws Exception {
        Observable<?> result = (Observable<?>) ResponseHandler.errorFunction().apply(error);
        return (ErrorThrowable) result.test().errors().get(0);
    }

    @Test
    public void eachErrorKindMapsToItsCode() throws Exception {
        assertEquals(ErrorCodes.PARSE_ERROR, mapped(new JsonParseException("x")).code);
        assertEquals(ErrorCodes.LOCAL_ERROR, mapped(new ConnectException()).code);
        assertEquals(ErrorCodes.LOCAL_ERROR, mapped(new SocketTimeoutException()).code);
        assertEquals(ErrorCodes.NO_NETWORK, mapped(new NoNetworkException()).code);
        assertEquals(ErrorCodes.NO_NETWORK, mapped(new SSLHandshakeException("x")).code);
        assertEquals(ErrorCodes.ENCRYPT_ERROR, mapped(new EncryptException()).code);
        assertEquals(ErrorCodes.LOGIN_TIMEOUT, mapped(new RefreshLoginException()).code);
        // Any failure not matched to a known kind falls to the unknown code, while an existing
        // ErrorThrowable passes through as the same instance, with its code and message untouched.
        assertEquals(ErrorCodes.UNKNOWN_ERROR, mapped(new IllegalStateException()).code);
        ErrorThrowable server = new ErrorThrowable(-1, "from the server");
        assertSame(server, mapped(server));
    }

    @Test
    public void onlyTokenAndLoginErrorsAreRetriedAndNotForever() throws Exception {
        // A token is fetched first so the test can see the token-invalid retry clear the stored
        // token info.
        TestSupport.result(AccessSession.getInstance().getAccessToken());
        assertNotNull(AccessSession.getInstance().getTokenInfo());
        assertTrue(ResponseHandler.retryPredicate().test(1, new ErrorThrowable(ErrorCodes.TOKEN_INVALID, "")));
        assertNull(AccessSession.getInstance().getTokenInfo());
        // The first argument is the attempt count: a login-info error at count 4 is still retried,
        // while a token error at count 5 is not.
        assertTrue(ResponseHandler.retryPredicate().test(4, new ErrorThrowable(ErrorCodes.LOGIN_INFO_INVALID, "")));
        assertFalse(ResponseHandler.retryPredicate().test(5, new ErrorThrowable(ErrorCodes.TOKEN_INVALID, "")));
        // Server errors with other codes and plain connection failures are not retried, whatever
        // the count.
        assertFalse(ResponseHandler.retryPredicate().test(1, new ErrorThrowable(-1, "")));
        assertFalse(ResponseHandler.retryPredicate().test(1, new ConnectException()));
    }

    @Test
    public void failedReplyCarriesItsReplyCodeAndText() throws Exception {
        BaseResponseX reply = new BaseResponseX();
        reply.transactionStatus = new TransactionStatus();
        // A nonzero errorCode marks the transaction as failed; the resulting error takes replyCode
        // and replyText, not errorCode.
        reply.transactionStatus.errorCode = 1;
        reply.transactionStatus.replyCode = -105;
        reply.transactionStatus.replyText = "login info invalid";
        ErrorThrowable error = (ErrorThrowable) ((Observable<?>) ResponseHandler.transactionMapper().apply(reply)).test().errors().get(0);
        assertEquals(-105, error.code);
        assertEquals("login info invalid", error.msg);
        // With errorCode 0 the status counts as a success, and the mapper emits the same reply
        // object as its value.
        reply.transactionStatus.errorCode = 0;
        assertTrue(reply.transactionStatus.isSuccess());
        assertSame(reply, ((Observable<?>) ResponseHandler.transactionMapper().apply(reply)).blockingFirst());
    }
}
