/*
 * Builds the request body that reports an integer version code with the shared session context.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

/**
 * @ClassName VersionUpdateRequest
 */
public class VersionUpdateRequest extends BaseRequest
{
    public VersionUpdateRequest( int verCode)
    {
        this.verCode = verCode;
        this.sessionContext = SessionHolder.sessionContext;
    }

    /**
     * Sent as a JSON number, not a string.
     */
    @SerializedName( "verCode" )
    public int verCode;
}
