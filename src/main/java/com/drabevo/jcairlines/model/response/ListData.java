/*
 * Wraps one page of list results with a flag for more pages.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ListData
 */
public class ListData<T> extends BaseResponse implements Serializable
{
    @SerializedName( "list" )
    public List<T> list;

    @SerializedName( "hasMore" )
    public String hasMore;

    public boolean isHasMore()
    {
        // Only the exact string "1" returns true; "0", "true" or any other text gives false.
        return hasMore.equals( "1" );
    }
}
