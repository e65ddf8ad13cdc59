/*
 * Binds trip list items to item_mine_trip rows, with a mode code fixed at construction deciding
 * whether one section shows. Each row gets its texts, a click target, a Glide-loaded car picture,
 * and a label background chosen by the item's use-car type.
 */
package com.brasarex.veryhttp.mvc.controller.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.mvc.module.TripListModel;

import java.util.List;

public class MineTripAdpter extends BaseQuickAdapter<TripListModel.RoutelistBean,BaseViewHolder> {

    /**
     * Public and read on every bind, so changing it affects rows bound afterwards; 1 shows
     * ll_gong_or_si, 2 hides it, and other values leave the recycled view as it was.
     */
    public int code;

    public MineTripAdpter(@Nullable List<TripListModel.RoutelistBean> data, int code) {
        super(R.layout.item_mine_trip, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, TripListModel.RoutelistBean item) {
        switch (code){
            case 1: helper.setGone(R.id.ll_gong_or_si, false); break;
            case 2: helper.setGone(R.id.ll_gong_or_si, true); break;
        }
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_car_name,item.getName())
                .setText(R.id.tv_car_number,item.getPinpai())
                .setText(R.id.tv_money_number, ""+item.getStart_time())
                .setText(R.id.tv_user_man,item.getRealname())
                .setText(R.id.tv_start_address,item.getReal_start_place())
                .setText(R.id.tv_end_address,item.getReal_end_place());

        Glide.with(BaseApp.context).load(item.getPic())
                .placeholder(R.drawable.demo_1)//图片加载出来前，显示的图片
                .error(R.drawable.demo_1)
                .into((ImageView) helper.getView(R.id.iv_car_icon));

        // Types other than 1 or 2 set no background, so the label keeps whatever a recycled view
        // last had.
        switch (item.getUse_car_type()){
            case 1: helper.setBackgroundRes(R.id.iv_use_car_label, R.drawable.icn_order_si); break;//私
            case 2: helper.setBackgroundRes(R.id.iv_use_car_label, R.drawable.icn_order_gong); break;//公
        }
    }
}
