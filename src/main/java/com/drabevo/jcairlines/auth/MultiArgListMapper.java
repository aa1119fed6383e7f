package com.drabevo.jcairlines.auth;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Captures eight strings so that a List result can go to AuthRepository.registerRequest in a
 * single mapping step.
 */
final class MultiArgListMapper implements Function {
    private final String part1;
    private final String part2;
    private final String part3;
    private final String part4;
    private final String part5;
    private final String part6;
    private final String part7;
    private final String part8;

    private MultiArgListMapper(String part1, String part2, String part3, String part4,
                               String part5, String part6, String part7, String part8) {
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
    }

    public static Function of(String part1, String part2, String part3, String part4,
                              String part5, String part6, String part7, String part8) {
        return new MultiArgListMapper(part1, part2, part3, part4, part5, part6, part7, part8);
    }

    @Override
    public Object apply(Object data) throws Exception {
        // The strings are passed by position, so their order in of must match registerRequest's
        // parameters. A value that is not a List fails the cast.
        return AuthRepository.registerRequest(this.part1, this.part2, this.part3,
                                              this.part4, this.part5, this.part6,
                                              this.part7, this.part8,
                                              (List) data);
    }
}
