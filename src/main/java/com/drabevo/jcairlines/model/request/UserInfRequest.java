/*
 * Builds the request body for profile details: the same personal fields as RegisterRequest, but
 * without email or password, plus the shared session context. Each value is a string sent under a
 * matching JSON key.
 */
package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

public class UserInfRequest extends BaseRequest {
    /**
     * Parameter order matches RegisterRequest after its email and password, so callers can pass
     * the same profile values.
     */
    public UserInfRequest(String mobile,String zone,String surname,String enName,String sex,String birthday,String nationality) {
        this.mobile = mobile;
        this.zone=zone;
        this.surname=surname;
        this.enName=enName;
        this.sex=sex;
        this.birthday=birthday;
        this.nationality=nationality;
        this.sessionContext = SessionHolder.sessionContext;
    }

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
