package com.brasarex.veryhttp.mvc.view.ui;

import android.content.Context;
import android.view.View;

import com.brasarex.veryhttp.R;

/**
 * Picks the pick-up time; starts at now.
 */
public class TimePopup extends TimePickPopup {

    public interface OnItemClickLitener {
        void onSureClick(View view, String time);
    }

    private OnItemClickLitener onItemClickLitener;

    public TimePopup(Context context) {
        super(context, R.string.popup_time_title, 0);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    void onSure(View view, String time) {
        if (onItemClickLitener != null) onItemClickLitener.onSureClick(view, time);
    }
}
