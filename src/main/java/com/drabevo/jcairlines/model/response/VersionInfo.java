/*
 * Holds version-check data: names, an integer code, an update type and download and info URLs.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName VersionInfo
 */
public class VersionInfo extends BaseResponse
{
    @SerializedName( "appName" )
    public String appName;

    @SerializedName( "verName" )
    public String verName;

    /**
     * An int, like the verCode sent by VersionUpdateRequest, while verName stays text.
     */
    @SerializedName( "verCode" )
    public int verCode;

    @SerializedName( "updateType" )
    public String updateType;

    @SerializedName( "downloadUrl" )
    public String downloadUrl;

    @SerializedName( "updateInfoUrl" )
    public String updateInfoUrl;

    @SerializedName( "packName" )
    public String packName;
}
