/*
 * Extends RunTripModel, so one parsed trip carries the inherited start and end places and
 * coordinates together with the fields declared here. The totals are doubles, while total_time,
 * zkrs, price and use_car_type are ints that read 0 when absent. start_time and end_time stay
 * strings as received.
 */
package com.brasarex.veryhttp.mvc.module;

/** A trip's places (as while it ran) with its car, driver, times and totals. */
public class TripDetailsModel extends RunTripModel {

    private double total_mileage;
    private double total_fee;
    private int total_time;
    private String realname;
    private String name;
    private String pinpai;
    private String xinghao;
    private String dangwei;
    private int zkrs;
    private int price;
    /**
     * use_car_type is not interpreted in this class; TripListModel rows carry the same field.
     */
    private int use_car_type;
    private String pic;
    private String start_time;
    private String end_time;

    public double getTotal_mileage() {
        return total_mileage;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getRealname() {
        return realname;
    }

    public String getName() {
        return name;
    }

    public String getPinpai() {
        return pinpai;
    }

    public String getXinghao() {
        return xinghao;
    }

    public String getDangwei() {
        return dangwei;
    }

    public int getZkrs() {
        return zkrs;
    }

    public int getPrice() {
        return price;
    }

    public int getUse_car_type() {
        return use_car_type;
    }

    public String getPic() {
        return pic;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
