package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.model.response.AccessTokenInfo;

import io.reactivex.functions.Function;

/**
 * Captures seven strings and forwards them, followed by the incoming AccessTokenInfo, to
 * AuthRepository.userInfRequest.
 */
final class SevenArgTokenMapper implements Function {
    private final String part1;
    private final String part2;
    private final String part3;
    private final String part4;
    private final String part5;
    private final String part6;
    private final String part7;

    private SevenArgTokenMapper(String part1, String part2, String part3,
                                String part4, String part5, String part6, String part7) {
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
    }

    public static Function of(String part1, String part2, String part3, String part4, String part5, String part6, String part7) {
        return new SevenArgTokenMapper(part1, part2, part3, part4, part5, part6, part7);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The strings are passed by position in the order given to of, so swapping two of them
        // changes which field each value fills.
        return AuthRepository.userInfRequest(this.part1, this.part2, this.part3,
                this.part4, this.part5, this.part6, this.part7,
                (AccessTokenInfo) obj);
    }
}
