/*
 * Root of the request bodies, giving each a "sessionContext" JSON property.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName BaseRequest
 */
public abstract class BaseRequest
{
    @SerializedName( "sessionContext" )
    public SessionContext sessionContext;
}
