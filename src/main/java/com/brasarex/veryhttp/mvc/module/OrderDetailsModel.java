/*
 * Extends the order row of FinishOrderListModel, so one parsed object carries every row field plus
 * the key out and back dates and the mileage and fee totals as doubles.
 */
package com.brasarex.veryhttp.mvc.module;

/** An order with its key times and totals. */
public class OrderDetailsModel extends FinishOrderListModel.OrderListBean {

    private String key_out_date;
    private String key_back_date;
    private double total_mileage;
    private double total_fee;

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

}
