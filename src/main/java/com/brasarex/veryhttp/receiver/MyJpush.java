package com.brasarex.veryhttp.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds this device to a push alias, so that the backend can reach the logged-in user; an empty
 * alias (on logout) stops the messages.
 */
public class MyJpush {

    private static int sequence;

    public void pushAlias(Context context, String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}
