/*
 * Holds the shared session context and, when a stored access token exists, writes it into that
 * context.
 */
package com.drabevo.jcairlines.model.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.auth.AccessSession;
import com.drabevo.jcairlines.model.response.AccessTokenInfo;

/**
 * @ClassName BaseSessionContext
 */
public class BaseSessionContext
{
    public BaseSessionContext()
    {
        AccessTokenInfo tmpTokenInfo = AccessSession.getInstance().getTokenInfo();
        // The field initializer has already run, so sessionContext refers to the SessionHolder
        // object here; a missing or empty token leaves it untouched.
        if( tmpTokenInfo != null && !TextUtils.isEmpty( tmpTokenInfo.accessToken ) )
        {
            // Writes into the shared object itself, so every request holding that same reference
            // also carries the token.
            sessionContext.accessToken = tmpTokenInfo.accessToken;
        }
    }

    @SerializedName( "sessionContext" )
    public SessionContext sessionContext = SessionHolder.sessionContext;
}
