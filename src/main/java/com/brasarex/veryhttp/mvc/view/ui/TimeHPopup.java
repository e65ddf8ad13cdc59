package com.brasarex.veryhttp.mvc.view.ui;

import android.content.Context;
import android.view.View;

import com.brasarex.veryhttp.R;

/**
 * Picks the return time; starts a day from now, the screens' default return time.
 */
public class TimeHPopup extends TimePickPopup {

    public interface OnItemClickLitener {
        void onSureClick(View view, String time);
    }

    private OnItemClickLitener onItemClickLitener;

    public TimeHPopup(Context context) {
        super(context, R.string.popup_time_h_title, 24 * 60 * 60 * 1000L);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    void onSure(View view, String time) {
        if (onItemClickLitener != null) onItemClickLitener.onSureClick(view, time);
    }
}
