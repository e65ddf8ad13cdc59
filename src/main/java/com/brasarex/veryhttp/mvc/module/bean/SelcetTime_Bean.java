/*
 * Groups two start/end time string pairs with one FreeCarModel.CarsListBean, so a selected car and
 * its times can be passed as one object. All five values come in through the constructor and can
 * each be replaced later through setters. No method compares or formats the times.
 */
package com.brasarex.veryhttp.mvc.module.bean;

import com.brasarex.veryhttp.mvc.module.FreeCarModel;

public class SelcetTime_Bean {
    /**
     * The pair with the 1 suffix and the pair without it are stored separately; nothing here keeps
     * them in step or checks that a start comes before its end.
     */
    private String requetStartTime1;
    private String requetEndTime1;

    private String requetStartTime;
    private String requetEndTime;

    /**
     * The constructor stores the reference it is given rather than a copy, so changes made to that
     * CarsListBean show through getCarItem.
     */
    private FreeCarModel.CarsListBean carItem;

    /**
     * Argument order is start1, end1, start, end, then the car. All four times are Strings, so
     * swapping two of them still compiles.
     */
    public SelcetTime_Bean(String requetStartTime1, String requetEndTime1, String requetStartTime, String requetEndTime, FreeCarModel.CarsListBean carItem) {
        this.requetStartTime1 = requetStartTime1;
        this.requetEndTime1 = requetEndTime1;
        this.requetStartTime = requetStartTime;
        this.requetEndTime = requetEndTime;
        this.carItem = carItem;
    }

    public FreeCarModel.CarsListBean getCarItem() {
        return carItem;
    }

    public String getRequetEndTime() {
        return requetEndTime;
    }

    public String getRequetEndTime1() {
        return requetEndTime1;
    }

    public String getRequetStartTime() {
        return requetStartTime;
    }

    public String getRequetStartTime1() {
        return requetStartTime1;
    }

    public void setCarItem(FreeCarModel.CarsListBean carItem) {
        this.carItem = carItem;
    }

    public void setRequetEndTime(String requetEndTime) {
        this.requetEndTime = requetEndTime;
    }

    public void setRequetEndTime1(String requetEndTime1) {
        this.requetEndTime1 = requetEndTime1;
    }

    public void setRequetStartTime(String requetStartTime) {
        this.requetStartTime = requetStartTime;
    }

    public void setRequetStartTime1(String requetStartTime1) {
        this.requetStartTime1 = requetStartTime1;
    }


}
