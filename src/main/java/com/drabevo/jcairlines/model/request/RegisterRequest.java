package com.drabevo.jcairlines.model.request;

import com.google.gson.annotations.SerializedName;
import com.drabevo.jcairlines.app.SessionHolder;

public class RegisterRequest extends BaseRequest {
    /**
     * Argument order sets email, password, mobile, zone, surname, enName, sex, birthday and
     * nationality; all are strings, so swapped arguments still compile.
     */
    public RegisterRequest(String email,String pwd,String tel,String telqh,String sernm,String patronymic,String gener,String birth,String coun) {
        this.email = email;
        this.password = pwd;
        this.mobile = tel;
        this.zone=telqh;
        this.surname=sernm;
        // The patronymic argument is sent under the enName key.
        this.enName=patronymic;
        this.sex=gener;
        this.birthday=birth;
        this.nationality=coun;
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
