/*
 * Holds an application identifier and secret read from a response, and can be serialized as one
 * object.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName AppInfo
 */
public class AppInfo extends BaseResponse implements Serializable
{
    @SerializedName( "appId" )
    public String appId;

    @SerializedName( "appSecret" )
    public String appSecret;
}
