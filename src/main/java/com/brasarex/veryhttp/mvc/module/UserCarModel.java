package com.brasarex.veryhttp.mvc.module;

public class UserCarModel {

    private int order_id;

    public int getOrder_id() {
        return order_id;
    }
}
