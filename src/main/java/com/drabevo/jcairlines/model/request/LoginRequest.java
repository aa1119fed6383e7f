/*
 * Builds the login body. The constructor copies whatever SessionHolder.sessionContext holds at
 * that moment into the inherited sessionContext, so create the request only after the session
 * context is set.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

public class LoginRequest extends BaseRequest
{
    /**
     * The password comes encrypted with the session's key.
     */
    public LoginRequest( String email, String password )
    {
        this.email = email;
        this.password = password;
        this.sessionContext = SessionHolder.sessionContext;
    }

    @SerializedName( "email" )
    public String email;
    @SerializedName( "password" )
    public String password;
}
