/*
 * Builds the refresh-login body from a user id and the login token the server handed out. It
 * captures SessionHolder.sessionContext at construction, so a later replacement of the holder's
 * context does not reach an existing request.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

public class RefreshLoginRequest extends BaseRequest
{
    /**
     * Both values come encrypted with the session's key.
     */
    public RefreshLoginRequest( String userId, String loginToken )
    {
        this.userId = userId;
        this.loginToken = loginToken;
        this.sessionContext = SessionHolder.sessionContext;
    }

    @SerializedName( "userId" )
    public String userId;
    @SerializedName( "loginToken" )
    public String loginToken;
}
