/*
 * Holds the status block of a response: error and reply codes, texts and an app name. Its two
 * checks pass the error code to ErrorCodeConfig.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.dao.ErrorCodeConfig;

import java.io.Serializable;

/**
 * @ClassName TransactionStatus
 */
public class TransactionStatus implements Serializable
{
    @SerializedName( "errorCode" )
    public int errorCode;

    @SerializedName( "memo" )
    public String memo;

    @SerializedName( "replyCode" )
    public int replyCode;

    @SerializedName( "replyText" )
    public String replyText;

    @SerializedName( "appName" )
    public String appName;

    /**
     * Uses the same ErrorCodeConfig call as Response.isSuccess, so the two always agree for one
     * code.
     */
    public boolean isSuccess()
    {
        return ErrorCodeConfig.getInstance().isCurrentMode( errorCode );
    }

    public boolean isEmptyCode()
    {
        return ErrorCodeConfig.getInstance().matchesDefault( errorCode );
    }
}
