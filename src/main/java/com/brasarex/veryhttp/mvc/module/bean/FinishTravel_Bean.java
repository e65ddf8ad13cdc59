/*
 * Plain data holder with one int and fourteen String fields, each read and written through a
 * getter and setter that do no checking, trimming or conversion. toString dumps every field in one
 * line for logging. Nothing ties the fields together or checks their contents, so any value can be
 * set in any order.
 */
package com.brasarex.veryhttp.mvc.module.bean;

public class FinishTravel_Bean {

    /**
     * The only primitive field: it reads as 0 until set, while every String field reads as null
     * until set.
     */
    private int use_car_type;
    private String start_time;
    private String end_time;
    private String pic;
    private String name;
    private String pinpai;
    private String xinghao;
    private String dangwei;
    private String travel_status;
    private String zkrs;
    private String chexiang;
    /**
     * price and the three total_ fields are kept as Strings, so a caller doing arithmetic on them
     * must parse them first and handle null when they were never set.
     */
    private String price;
    private String total_time;
    private String total_mileage;
    private String total_fee;


    /**
     * The accessors below hand back exactly what was stored; a null passed to a setter comes back
     * as null from the matching getter.
     */
    public String getChexiang() {
        return chexiang;
    }

    public String getDangwei() {
        return dangwei;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPinpai() {
        return pinpai;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTotal_mileage() {
        return total_mileage;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getTravel_status() {
        return travel_status;
    }

    public int getUse_car_type() {
        return use_car_type;
    }

    public String getXinghao() {
        return xinghao;
    }

    public String getZkrs() {
        return zkrs;
    }

    public void setChexiang(String chexiang) {
        this.chexiang = chexiang;
    }

    public void setDangwei(String dangwei) {
        this.dangwei = dangwei;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setTravel_status(String travel_status) {
        this.travel_status = travel_status;
    }

    public void setUse_car_type(int use_car_type) {
        this.use_car_type = use_car_type;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public void setZkrs(String zkrs) {
        this.zkrs = zkrs;
    }

    @Override
    public String toString() {
        // The output is labelled DataBean, not the class name. zkrs, price and the total_ values
        // are printed without quotes while the other Strings are quoted, so a bean with name x and
        // price 12 prints name='x' and price=12.
        return "DataBean{" +
                "use_car_type=" + use_car_type +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", pinpai='" + pinpai + '\'' +
                ", xinghao='" + xinghao + '\'' +
                ", dangwei='" + dangwei + '\'' +
                ", travel_status='" + travel_status + '\'' +
                ", zkrs=" + zkrs +
                ", chexiang='" + chexiang + '\'' +
                ", price=" + price +
                ", total_time=" + total_time +
                ", total_mileage=" + total_mileage +
                ", total_fee=" + total_fee +
                '}';
    }
}
