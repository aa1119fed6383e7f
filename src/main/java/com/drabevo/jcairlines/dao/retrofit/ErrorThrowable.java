/*
 * A checked exception carrying a numeric code and a message, with the message also passed as the
 * exception's own.
 */
package com.drabevo.jcairlines.dao.retrofit;

/**
 * A failure as the screens see it: an error code (ErrorCodes or the server's reply code) and
 * the message to show.
 */
public class ErrorThrowable extends Exception {

    public final int code;
    public final String msg;

    public ErrorThrowable(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
