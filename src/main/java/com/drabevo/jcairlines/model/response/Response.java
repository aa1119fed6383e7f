/*
 * Wraps a typed data payload with a transaction status, and decides success by delegating the
 * error code to ErrorCodeConfig. It does not extend BaseResponse, so its status field sits beside
 * "data" in the same JSON object.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.dao.ErrorCodeConfig;

/**
 * @ClassName Response
 */
public class Response<T>
{
    /**
     * Has no SerializedName annotation, so Gson reads it under its field name.
     */
    public TransactionStatus transactionStatus;

    @SerializedName( "data" )
    public T data;

    /**
     * Builds a status with only an error code set; replyText stays null and data stays unset.
     */
    public Response(int errorcode)
    {
        transactionStatus = new TransactionStatus();
        transactionStatus.errorCode=errorcode;
    }
    public Response(int errorcode,String replyText)
    {
        transactionStatus = new TransactionStatus();
        transactionStatus.errorCode=errorcode;
        transactionStatus.replyText = replyText;
    }

    /**
     * Passes the error code to ErrorCodeConfig.isCurrentMode, so no success value is fixed here.
     */
    public boolean isSuccess()
    {
        return ErrorCodeConfig.getInstance().isCurrentMode( transactionStatus.errorCode );
    }

    /**
     * Asks ErrorCodeConfig.matchesDefault about the same error code.
     */
    public boolean isEmptyCode()
    {
        return ErrorCodeConfig.getInstance().matchesDefault( transactionStatus.errorCode );
    }
}
