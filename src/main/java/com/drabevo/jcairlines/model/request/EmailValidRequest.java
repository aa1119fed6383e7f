/*
 * Builds the request body that submits an email address with the shared session context.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

/**
 * @ClassName EmailValidRequest
 */
public class EmailValidRequest extends BaseRequest
{

    public EmailValidRequest( String email )
    {
        this.email = email;
        // Attaches the shared SessionHolder context, as the other request constructors do.
        this.sessionContext = SessionHolder.sessionContext;
    }

    @SerializedName( "email" )
    public String email;
}
