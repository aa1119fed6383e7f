/*
 * All seven values are plain strings sent under the annotated JSON keys, including the spelling
 * internation. Any field that nobody sets stays null.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * The context every request carries; AppUtils.buildSessionContextJson fills it.
 */
public class SessionContext
{
    @SerializedName( "accessToken" )
    public String accessToken;
    @SerializedName( "userId" )
    public String userId;
    @SerializedName( "channel" )
    public String channel;
    @SerializedName( "localDateTime" )
    public String localDateTime;
    @SerializedName( "stepCode" )
    public String stepCode;
    @SerializedName( "accessSource" )
    public String accessSource;
    @SerializedName( "internation" )
    public String internation;
}
