/*
 * Builds the request body that sends a device identifier together with the shared session context.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

/**
 * @ClassName AppIdApplyRequest
 */
public class AppIdApplyRequest extends BaseRequest
{
    @SerializedName( "deviceId" )
    public String deviceId;

    public AppIdApplyRequest( String deviceId )
    {
        this.deviceId = deviceId;
        // Reuses the shared SessionHolder context rather than building a new one.
        this.sessionContext = SessionHolder.sessionContext;
    }
}
