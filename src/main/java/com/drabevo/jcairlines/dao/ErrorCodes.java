/*
 * Integer codes carried by ErrorThrowable. Failures detected on the client use the block starting
 * at 0x10100 and counting up by one. SUCCESS and the small negative and positive values are
 * compared against fields of the server's transactionStatus. Only TOKEN_INVALID and
 * LOGIN_INFO_INVALID trigger a retry in ResponseHandler.shouldRetry.
 */
package com.drabevo.jcairlines.dao;

public class ErrorCodes {

    /**未知错误*/
    public static final int UNKNOWN_ERROR = 0x10100;
    /**无网络*/
    public static final int NO_NETWORK = 0x10101;
    public static final int SERVER_ERROR = 0x10102;
    public static final int DATA_ERROR = 0x10103;
    public static final int LOCAL_ERROR = 0x10104;
    /**解析异常*/
    public static final int PARSE_ERROR = 0x10105;
    /**加解密异常 */
    public static final int ENCRYPT_ERROR = 0x10106;
    /**登录超时*/
    public static final int LOGIN_TIMEOUT = 0x10107;
    /**
     * BaseObserver uses this for any error that reaches it as something other than an
     * ErrorThrowable.
     */
    public static final int HTTP_ERROR = 0x10108;

    /**成功*/
    public static final int SUCCESS = 0;
    public static final int GENERAL_FAILURE = -1;
    public static final int NOT_LOGGED_IN = -101;
    public static final int ACCESS_DENIED = -102;
    public static final int SERVER_BUSY = -103;
    public static final int SESSION_EXPIRED = -104;
    /**登录信息失效*/
    public static final int LOGIN_INFO_INVALID = -105;

    /**Token失效**/
    public static final int TOKEN_INVALID = 107;
    public static final int TOKEN_REFRESH = 109;

    /**空列表*/
    public static final int EMPTY_LIST_ERROR = 1004;
}
