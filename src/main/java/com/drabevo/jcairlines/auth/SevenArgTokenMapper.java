/*
 * Carries seven profile strings, the same set MultiArgListMapper holds minus loginCode, and
 * forwards them with the incoming AccessTokenInfo to AuthRepository.userInfRequest.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

final class SevenArgTokenMapper implements Function {
    private final String mobile;
    private final String zone;
    private final String surname;
    private final String enName;
    private final String sex;
    private final String birthday;
    private final String nationality;

    private SevenArgTokenMapper(String mobile, String zone, String surname,
                                String enName, String sex, String birthday, String nationality) {
        this.mobile = mobile;
        this.zone = zone;
        this.surname = surname;
        this.enName = enName;
        this.sex = sex;
        this.birthday = birthday;
        this.nationality = nationality;
    }

    public static Function of(String mobile, String zone, String surname, String enName, String sex, String birthday, String nationality) {
        return new SevenArgTokenMapper(mobile, zone, surname, enName, sex, birthday, nationality);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Every parameter before the token is a String, so this order must follow userInfRequest
        // exactly; the compiler cannot catch a swap.
        return AuthRepository.userInfRequest(this.mobile, this.zone, this.surname,
                this.enName, this.sex, this.birthday, this.nationality,
                (AccessTokenInfo) obj);
    }
}
