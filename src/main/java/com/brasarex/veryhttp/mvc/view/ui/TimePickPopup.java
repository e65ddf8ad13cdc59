package com.brasarex.veryhttp.mvc.view.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brasarex.veryhttp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A popup at the bottom of the screen for picking a date and a time of day. Its sure button
 * hands the pick on as "yyyy-MM-dd HH:mm". Built in a chain: setOnDismissListener,
 * setAnimationStyle, createPopup.
 */
public abstract class TimePickPopup {

    private final Context context;
    private final int titleRes;
    private final long startOffset;
    private PopupWindow.OnDismissListener onDismissListener;
    private int animationStyle = -1;
    private PopupWindow popupWindow;

    /** startOffset: how far from now the pickers start, in milliseconds. */
    TimePickPopup(Context context, int titleRes, long startOffset) {
        this.context = context;
        this.titleRes = titleRes;
        this.startOffset = startOffset;
    }

    /** Called with the picked time when the sure button is tapped. */
    abstract void onSure(View view, String time);

    public TimePickPopup setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public TimePickPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public TimePickPopup createPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_time, null);
        ((TextView) view.findViewById(R.id.tv_popup_time_title)).setText(titleRes);
        final DatePicker datePicker = view.findViewById(R.id.dp_popup_time);
        final TimePicker timePicker = view.findViewById(R.id.tp_popup_time);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(System.currentTimeMillis() + startOffset);
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        view.findViewById(R.id.tv_popup_time_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                onSure(v, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(picked.getTime()));
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (animationStyle != -1) popupWindow.setAnimationStyle(animationStyle);
        popupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
