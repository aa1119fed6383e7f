/*
 * Gson maps each field from its annotated JSON key, including the key spelled nonestr, and reads
 * timestamp as a long; being Serializable, an order can be passed in a Bundle.
 */
package com.drabevo.jcairlines.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A recharge order as the server prepares it for WeChat Pay.
 */
public class RechargeOrderInfo implements Serializable
{
    @SerializedName( "appId" )
    public String appId;
    @SerializedName( "prepayId" )
    public String prepayId;
    @SerializedName( "nonestr" )
    public String nonestr;
    @SerializedName( "timestamp" )
    public long timestamp;
}
