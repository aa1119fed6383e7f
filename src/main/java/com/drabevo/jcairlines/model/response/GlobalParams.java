/*
 * Holds the server-provided global settings: a cache flag, a start-page picture, page URLs, a
 * service phone number, activity banner details and a shared QR code. Every value is a string read
 * under a matching JSON key, and none is parsed or checked here.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName GlobalParams
 */
public class GlobalParams extends BaseResponse implements Serializable
{
    /**
     * Kept as a string, not a boolean, so callers must compare its text.
     */
    @SerializedName( "cleanCacheFlag" )
    public String cleanCacheFlag;

    @SerializedName( "startPicture" )
    public String startPicture;   //启动页

    @SerializedName( "jcGccUrl" )
    public String jcGccUrl;

    /**
     * Name and key are spelled "Filght", and the key must match the JSON exactly.
     */
    @SerializedName( "jcFilghtUrl" )
    public String jcFilghtUrl;

    @SerializedName( "jcMyTripUrl" )
    public String jcMyTripUrl;    //我的行程

    @SerializedName( "jcPassengerUrl" )
    public String jcPassengerUrl;

    @SerializedName( "jcAboutUrl" )
    public String jcAboutUrl;

    @SerializedName( "jcContactUrl" )
    public String jcContactUrl;   //联系我们

    @SerializedName( "jcPrivacyPolicyUrl" )
    public String jcPrivacyPolicyUrl; //隐私政策

    @SerializedName( "customerServicePhone" )
    public String customerServicePhone; //客服电话

    @SerializedName( "activityTitle" )
    public String activityTitle; //活动标题

    @SerializedName( "activityImg" )
    public String activityImg; //活动图片

    @SerializedName( "activityUrl" )
    public String activityUrl; //活动Url

    /**
     * Stored as the raw string from the response.
     */
    @SerializedName( "sharedQRCode" )
    public String sharedQRCode;
}
