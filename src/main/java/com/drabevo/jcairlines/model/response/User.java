/*
 * Gson fills every field as a string under its annotated key, so birthday, sex and nationality
 * arrive unparsed. nationalityName carries a readable name such as "China", apart from
 * nationality, and the object is Serializable so it can be passed between screens.
 */
package com.drabevo.jcairlines.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The account as the server returns it. loginToken is what a later refreshLogin presents.
 */
public class User extends BaseResponse implements Serializable
{
    @SerializedName( "userId" )
    public String userId;
    @SerializedName( "email" )
    public String email;
    @SerializedName( "surname" )
    public String surname;
    @SerializedName( "enName" )
    public String enName;
    @SerializedName( "mobile" )
    public String mobile;
    @SerializedName( "birthday" )
    public String birthday;
    @SerializedName( "zone" )
    public String zone;
    @SerializedName( "sex" )
    public String sex;
    @SerializedName( "nationality" )
    public String nationality;
    @SerializedName( "nationalityName" )
    public String nationalityName;
    @SerializedName( "loginToken" )
    public String loginToken;
}
