// Stand-in for the Baidu trace (Yingyan) SDK's OnTraceListener.
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onInitBOSCallback(int status, String message);

    void onPushCallback(byte type, PushMessage message);

    void onStartGatherCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onStopTraceCallback(int status, String message);
}
