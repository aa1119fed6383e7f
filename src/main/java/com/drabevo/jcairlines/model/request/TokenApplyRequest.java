/*
 * Builds the token-apply body from four caller-supplied strings, including a sign and an applyTime
 * that the caller formats. It also takes the context SessionHolder holds at construction, so the
 * holder must be set first.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

public class TokenApplyRequest extends BaseRequest
{
    public TokenApplyRequest( String uuid, String appId, String sign, String applyTime )
    {
        this.uuid = uuid;
        this.appId = appId;
        this.sign = sign;
        this.applyTime = applyTime;
        this.sessionContext = SessionHolder.sessionContext;
    }

    @SerializedName( "uuid" )
    public String uuid;
    @SerializedName( "appId" )
    public String appId;
    @SerializedName( "sign" )
    public String sign;
    @SerializedName( "applyTime" )
    public String applyTime;
}
