/*
 * Builds the registration request body: account credentials plus personal profile fields, each
 * mapped to a same-named JSON key, and the shared session context. All values are plain strings,
 * and nothing here checks their format or fills in blanks.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

public class RegisterRequest extends BaseRequest {
    /**
     * Arguments are stored in this order, so swapping two strings of the same type compiles
     * silently and sends the wrong values.
     */
    public RegisterRequest(String email,String pwd,String mobile,String zone,String surname,String enName,String sex,String birthday,String nationality) {
        this.email = email;
        this.password = pwd;
        this.mobile = mobile;
        this.zone=zone;
        this.surname=surname;
        this.enName=enName;
        this.sex=sex;
        this.birthday=birthday;
        this.nationality=nationality;
        // Uses the shared context object from SessionHolder, not a copy.
        this.sessionContext = SessionHolder.sessionContext;
    }

    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("zone")
    public String zone;
    @SerializedName("surname")
    public String surname;
    @SerializedName("enName")
    public String enName;
    @SerializedName("sex")
    public String sex;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("nationality")
    public String nationality;
}
