/*
 * Carries registration details captured when the chain is built. Once a List result arrives, it
 * forwards all eight strings plus that list to AuthRepository.registerRequest, and the returned
 * value becomes the next source.
 */
package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

import java.util.List;

final class MultiArgListMapper implements Function {
    private final String loginCode;
    private final String mobile;
    private final String zone;
    private final String surname;
    private final String enName;
    private final String sex;
    private final String birthday;
    private final String nationality;

    private MultiArgListMapper(String loginCode, String mobile, String zone, String surname,
                               String enName, String sex, String birthday, String nationality) {
        this.loginCode = loginCode;
        this.mobile = mobile;
        this.zone = zone;
        this.surname = surname;
        this.enName = enName;
        this.sex = sex;
        this.birthday = birthday;
        this.nationality = nationality;
    }

    public static Function of(String loginCode, String mobile, String zone, String surname,
                              String enName, String sex, String birthday, String nationality) {
        return new MultiArgListMapper(loginCode, mobile, zone, surname, enName, sex, birthday, nationality);
    }

    @Override
    public Object apply(Object data) throws Exception {
        // Argument order must match registerRequest: loginCode, mobile, zone, surname, enName,
        // sex, birthday, nationality, then the list. All eight are Strings, so swapping two of
        // them still compiles.
        return AuthRepository.registerRequest(this.loginCode, this.mobile, this.zone,
                                              this.surname, this.enName, this.sex,
                                              this.birthday, this.nationality,
                                              (List) data);
    }
}
