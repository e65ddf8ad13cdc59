package com.brasarex.veryhttp.mvc.module;

public class OrderDetailsModel {

    private int id;
    private int car_status;
    private String order_sn;
    private String name;
    private String pinpai;
    private String dangwei;
    private String chexiang;
    private int zkrs;
    private String car_out_date;
    private String car_back_date;
    private String car_out_day;
    private String car_back_day;
    private String car_out_time;
    private String car_back_time;
    private int total_time;
    private String key_out_date;
    private String key_back_date;
    private double total_mileage;
    private double total_fee;
    private String pic;

    public int getId() {
        return id;
    }

    public int getCar_status() {
        return car_status;
    }

    public String getOrder_sn() {
        return order_sn;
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

    public String getChexiang() {
        return chexiang;
    }

    public int getZkrs() {
        return zkrs;
    }

    public String getCar_out_date() {
        return car_out_date;
    }

    public String getCar_back_date() {
        return car_back_date;
    }

    public String getCar_out_day() {
        return car_out_day;
    }

    public String getCar_back_day() {
        return car_back_day;
    }

    public String getCar_out_time() {
        return car_out_time;
    }

    public String getCar_back_time() {
        return car_back_time;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getKey_out_date() {
        return key_out_date;
    }

    public String getKey_back_date() {
        return key_back_date;
    }

    public double getTotal_mileage() {
        return total_mileage;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public String getPic() {
        return pic;
    }
}
