package com.brasarex.veryhttp.mvc.module;

import java.util.List;

public class UnFinishOrderListModel {

    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /** The same order row as in the finished list. */
    public static class OrderListBean extends FinishOrderListModel.OrderListBean {
    }
}
