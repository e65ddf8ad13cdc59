/*
 * Holds a booked car as one flat object: the out and back dates, the car's descriptive fields and
 * price, the order_id, totals of mileage and fee, and a countdown. The fields are private and have
 * only getters, so values can be set only reflectively, as a parsed response does. A key the
 * response lacks leaves a number at 0 and a string null, so a car_id or order_id of 0 cannot be
 * told apart from a missing one.
 */
package com.brasarex.veryhttp.mvc.module;

public class BookingCarModel {

    private String car_out_date;
    private String car_back_date;
    private int car_id;
    private String name;
    private String pinpai;
    private String dangwei;
    private String xinghao;
    private String chexiang;
    private String pic;
    private int zkrs;
    private int price;
    private int order_id;
    private double total_mileage;
    private double total_fee;
    private int countdown;

    public String getCar_out_date() {
        return car_out_date;
    }

    public String getCar_back_date() {
        return car_back_date;
    }

    public int getCar_id() {
        return car_id;
    }

    public String getName() {
        return name;
    }

    public String getPinpai() {
        return pinpai;
    }

    public String getDangwei() {
        return dangwei;
    }

    public String getXinghao() {
        return xinghao;
    }

    public String getChexiang() {
        return chexiang;
    }

    public String getPic() {
        return pic;
    }

    public int getZkrs() {
        return zkrs;
    }

    public int getPrice() {
        return price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public double getTotal_mileage() {
        return total_mileage;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public int getCountdown() {
        return countdown;
    }
}
