/*
 * Carries only local_place, which is null unless set.
 */
package com.brasarex.veryhttp.mvc.module;

public class CarNewModel {

    private String local_place;

    public String getLocal_place() {
        return local_place;
    }
}
