// Stand-in for the Baidu trace (Yingyan) SDK's LBSTraceClient. It records and uploads nothing: it
// answers start/stop of the service and of gathering with status 0 and a message, and a history query
// with an empty track, always on the main thread.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    /** Gather and pack intervals in seconds; the stand-in gathers nothing, so they change nothing. */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> listener.onStartTraceCallback(0, "trace service started"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> listener.onStopTraceCallback(0, "trace service stopped"));
    }

    public void startGather(OnTraceListener listener) {
        handler.post(() -> listener.onStartGatherCallback(0, "gathering started"));
    }

    public void stopGather(OnTraceListener listener) {
        handler.post(() -> listener.onStopGatherCallback(0, "gathering stopped"));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        handler.post(() -> listener.onHistoryTrackCallback(new HistoryTrackResponse()));
    }
}
