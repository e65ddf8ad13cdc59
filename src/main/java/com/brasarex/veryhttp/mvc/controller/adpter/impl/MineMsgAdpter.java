/*
 * Binds each message row of a MessListModel list into the item_mine_msg layout. Title, date and
 * content go into three text views. Taps on the ll_item_click view go to the adapter's item-child
 * click listener, not to its item click listener.
 */
package com.brasarex.veryhttp.mvc.controller.adpter.impl;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.mvc.module.MessListModel;

import java.util.List;

public class MineMsgAdpter extends BaseQuickAdapter<MessListModel.AlarmSMSListBean, BaseViewHolder> {

    public MineMsgAdpter(@Nullable List<MessListModel.AlarmSMSListBean> data) {
        super(R.layout.item_mine_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessListModel.AlarmSMSListBean item) {
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_msg_title, item.getTitle())
                .setText(R.id.tv_msg_time, item.getDate())
                .setText(R.id.tv_msg_content, item.getContent());
    }
}
