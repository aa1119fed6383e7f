/*
 * Root of the response types, giving each a transaction status read from "transactionStatus".
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName BaseResponse
 */
public abstract class BaseResponse implements Serializable
{
    @SerializedName( "transactionStatus" )
    public TransactionStatus transactionStatus;
}
