/*
 * Carries one int, result, which reads 0 when absent.
 */
package com.brasarex.veryhttp.mvc.module;

public class RegisterModel {

    private int result;

    public int getResult() {
        return result;
    }
}
