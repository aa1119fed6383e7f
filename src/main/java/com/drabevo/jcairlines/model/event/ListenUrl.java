/*
 * Carries a single URL string, passed in through the constructor.
 */
package com.drabevo.jcairlines.model.event;

/**
 * @ClassName ListenUrl
 */
public class ListenUrl
{
    public ListenUrl( String url )
    {
        this.url = url;
    }

    public String url;
}
