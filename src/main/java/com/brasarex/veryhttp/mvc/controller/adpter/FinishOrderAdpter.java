/*
 * Binds order list items to item_order rows in a BaseQuickAdapter list. For each row, convert maps
 * the numeric car status to a label and joins each day's week text with its time. It then fills
 * the text views, registers the row's click target and loads the car picture with Glide.
 */
package com.brasarex.veryhttp.mvc.controller.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.mvc.module.FinishOrderListModel;
import com.brasarex.veryhttp.mvc.view.ui.wheelview.DateUtils;

import java.util.List;

public class FinishOrderAdpter extends BaseQuickAdapter<FinishOrderListModel.OrderListBean, BaseViewHolder> {

    /**
     * Kept as a field across rows, so a status outside 0 to 3 leaves the label set by the
     * previously bound row, or null for the first.
     */
    private String car_status;
    public FinishOrderAdpter(@Nullable List<FinishOrderListModel.OrderListBean> data) {
        super(R.layout.item_order, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FinishOrderListModel.OrderListBean item) {
        switch (item.getCar_status()){
            case 0:
                car_status = "待取车";
                break;
            case 1:
                car_status = "用车中";
                break;
            case 2:
                car_status = "已完成";
                break;
            case 3:
                car_status = "已取消";
                break;

        }

        // Each time cell shows DateUtils.getWeek of the day, then a space, then the time, e.g.
        // week text W and time 09:00 give "W 09:00".
        String out_time = DateUtils.getWeek(item.getCar_out_day());
        out_time += " "+item.getCar_out_time();
        String back_time = DateUtils.getWeek(item.getCar_back_day());
        back_time += " "+item.getCar_back_time();


        // addOnClickListener marks ll_item_click as a child click target, so taps reach the
        // adapter's item-child click listener rather than the row's item click.
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_order_id,item.getOrder_sn())
                .setText(R.id.tv_car_pinpai,item.getPinpai())
                .setText(R.id.tv_car_name,item.getName())
                .setText(R.id.tv_status,car_status)
                .setText(R.id.tv_qu_time_mouth, item.getCar_out_date())
                .setText(R.id.tv_qu_time_hour, out_time)
                .setText(R.id.tv_huan_time_mouth, item.getCar_back_date())
                .setText(R.id.tv_huan_time_hour, back_time)
                .setText(R.id.tv_gear, item.getDangwei())
                .setText(R.id.tv_pinpai_1, item.getPinpai())
                .setText(R.id.tv_car_xiang, item.getChexiang())
                .setText(R.id.tv_zkrs, item.getZkrs()+"座")
                .setText(R.id.tv_all_time_day, ""+item.getTotal_time());

        // demo_1 shows while the picture loads and stays in place if loading fails.
        Glide.with(BaseApp.context).load(item.getPic())
                .placeholder(R.drawable.demo_1)
                .error(R.drawable.demo_1)
                .into((ImageView) helper.getView(R.id.iv_shop_img));
    }
}
