// Stand-in for com.jzxiang.pickerview.TimePickerDialog: a support DialogFragment with Android's DatePicker and
// TimePicker; its sure button reports the picked moment (never before the minimum) in milliseconds.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String title;
    private long minMillseconds;
    private long currentMillseconds;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Math.max(minMillseconds, currentMillseconds));
        final DatePicker datePicker = new DatePicker(getActivity());
        if (minMillseconds > 0) {
            datePicker.setMinDate(minMillseconds);
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(datePicker);
        pickers.addView(timePicker);
        ScrollView content = new ScrollView(getActivity());
        content.addView(pickers);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    if (callBack != null) {
                        // DatePicker.setMinDate bounds only the day, so on the minimum day the
                        // TimePicker still offers earlier hours and minutes, and such a pick is
                        // raised to the minimum here; the library's wheels do not offer those
                        // times at all.
                        callBack.onDateSet(this, Math.max(minMillseconds, calendar.getTimeInMillis()));
                    }
                })
                .create();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder() {
            dialog.currentMillseconds = System.currentTimeMillis();
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        /** The earliest moment that can be picked. */
        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        /** The moment shown when the dialog opens. */
        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
