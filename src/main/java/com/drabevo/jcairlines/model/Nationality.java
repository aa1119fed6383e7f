/*
 * Gson fills each field from the JSON key named in its annotation. Being Serializable lets a
 * picked country travel as an Intent extra, which is how the picker returns its result.
 */
package com.drabevo.jcairlines.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * A country of the nationality list (assets/nationality.json): Chinese and English names, phone
 * area code and country code. A top item is pinned above the letters and shows resId.
 */
public class Nationality implements Serializable
{
    @SerializedName( "name" )
    public String name;
    @SerializedName( "enName" )
    public String enName;
    @SerializedName( "areaCode" )
    public String areaCode;
    @SerializedName( "countryCode" )
    public String countryCode;
    @SerializedName( "top" )
    public boolean top;
    @SerializedName( "resId" )
    public int resId;

    /**
     * The letter the item is listed under: the first letter of its English name.
     */
    public String getHeader()
    {
        // Needs a non-null, non-empty enName. Locale.ROOT keeps the upper-casing independent of
        // the device language, so "france" gives "F" on every device.
        return enName.substring( 0, 1 ).toUpperCase( Locale.ROOT );
    }
}
