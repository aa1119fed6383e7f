/*
 * Holds the access-token response: token, session key and secret, and two long timestamps read
 * from JSON. It is Serializable, so it can be stored as one object.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName AccessTokenInfo
 */
public class AccessTokenInfo extends BaseResponse implements Serializable
{
    @SerializedName( "accessToken" )
    public String accessToken;

    @SerializedName( "sessionKey" )
    public String sessionKey;

    @SerializedName( "sessionSecret" )
    public String sessionSecret;

    @SerializedName( "expireTime" )
    public long expireTime;

    /**
     * Read from the JSON key of the same name; it is never computed here.
     */
    @SerializedName( "getAccessTokenTime" )
    public long getAccessTokenTime;
}
