// Stand-in for DialogUI's DialogUIUtils: showMdAlert builds (does not show) a support-library alert
// dialog with "确定" (onPositive) and "取消" (onNegative) buttons.
package com.dou361.dialogui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import com.dou361.dialogui.listener.DialogUIListener;

public class DialogUIUtils {

    public static Dialog showMdAlert(Activity activity, CharSequence title, CharSequence msg,
                                     DialogUIListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> listener.onPositive())
                .setNegativeButton("取消", (dialog, which) -> listener.onNegative())
                .create();
    }
}
