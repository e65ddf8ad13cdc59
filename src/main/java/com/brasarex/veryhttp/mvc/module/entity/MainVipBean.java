/*
 * Pairs a boxed Integer icn with a name, both set in the constructor. Because icn is an Integer
 * rather than an int, it can be null.
 */
package com.brasarex.veryhttp.mvc.module.entity;

public class MainVipBean {
    private Integer icn;
    private String name;

    public MainVipBean(Integer icn, String name) {
        this.icn = icn;
        this.name = name;
    }

    public Integer getIcn() {
        return icn;
    }

    public String getName() {
        return name;
    }

    public void setIcn(Integer icn) {
        this.icn = icn;
    }

    public void setName(String name) {
        this.name = name;
    }
}
