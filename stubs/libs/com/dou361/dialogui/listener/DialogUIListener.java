// Stand-in for DialogUI's DialogUIListener: the button callbacks of DialogUIUtils.showMdAlert.
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {
    public abstract void onPositive();

    public abstract void onNegative();
}
