/*
 * Lists Baidu map search results, showing each point's name and address in a row layout chosen by
 * the caller.
 */
package com.brasarex.veryhttp.mvc.controller.adpter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasarex.veryhttp.R;

import java.util.List;

public class SRLocationSearchAddressAdpter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    /**
     * The layout must contain tv_change_address_name, tv_change_address_address and
     * ll_change_address_click, which convert looks up on each row.
     */
    public SRLocationSearchAddressAdpter(@LayoutRes int layoutResId, @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_change_address_name, item.name);
        helper.setText(R.id.tv_change_address_address, item.address.toString());

        // Taps on this view are reported through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_change_address_click);
    }
}
