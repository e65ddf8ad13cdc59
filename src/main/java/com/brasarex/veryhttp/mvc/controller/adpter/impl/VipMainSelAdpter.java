/*
 * Binds each free car of a FreeCarModel list into the item_vip_main_sel layout, the rows that
 * SelectVehcleActivity shows and picks from through the ll_item_click child view. The text views
 * are filled first; then Glide loads the picture URL into iv_shop_img, showing demo_1 while it
 * loads and when it fails.
 */
package com.brasarex.veryhttp.mvc.controller.adpter.impl;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.mvc.module.FreeCarModel;

import java.util.List;

public class VipMainSelAdpter extends BaseQuickAdapter<FreeCarModel.CarsListBean, BaseViewHolder> {

    public VipMainSelAdpter(@Nullable List<FreeCarModel.CarsListBean> data) {
        super(R.layout.item_vip_main_sel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCarModel.CarsListBean item) {
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_car_name, "车牌号:" + item.getName())
                .setText(R.id.tv_pinpai, item.getPinpai())
                .setText(R.id.tv_cartype_name, item.getXinghao())
                .setText(R.id.tv_gear, item.getDangwei())
                .setText(R.id.tv_zkrs, item.getZkrs() + "座")
                .setText(R.id.tv_money, item.getPrice() + "");

        // Glide is given the application context, so the load is not tied to the activity's
        // lifecycle.
        Glide.with(BaseApp.context).load(item.getPic())
                .placeholder(R.drawable.demo_1)
                .error(R.drawable.demo_1)
                .into((ImageView) helper.getView(R.id.iv_shop_img));
    }
}
