package com.brasarex.veryhttp.mvc.module;

public class TripDetailsModel {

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
    private int use_car_type;
    private String pic;
    private double start_lat;
    private double start_lng;
    private double end_lat;
    private double end_lng;
    private String start_place;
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

    public double getStart_lat() {
        return start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public double getEnd_lat() {
        return end_lat;
    }

    public double getEnd_lng() {
        return end_lng;
    }

    public String getStart_place() {
        return start_place;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
