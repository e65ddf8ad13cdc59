/*
 * Wraps one Baidu trace client as a lazily created singleton that gathers and uploads track points
 * for a named entity and can query recent mileage. setEntityName must run first: it builds the
 * Trace, the LBSTraceClient with its intervals, and the shared listener. startYinyanService starts
 * the trace, and the listener's start callback begins gathering when the status is 0;
 * stopYinyanService and stopYinyanUpdata stop the trace and the gathering.
 */
package com.brasarex.veryhttp.utils;

import android.util.Log;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.brasarex.veryhttp.http.BaseApp;

import java.util.List;

public class BaiduYinyan {
    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * yields a single instance without explicit locking.
     */
    private static class InstanceHolder {
        private static BaiduYinyan instance = new BaiduYinyan();
    }

    private BaiduYinyan() {
    }

    public static BaiduYinyan getInstance() {
        return InstanceHolder.instance;
    }

    // 鹰眼服务 ID（占位值，需替换为实际的服务 ID）
    long serviceId = 0L;
    Trace mTrace;
    String entityName;
    private LBSTraceClient mTraceClient;
    private OnTraceListener mTraceListener;
    boolean isNeedObjectStorage = false;
    /**
     * Gather and pack intervals passed to setInterval on the client built in setEntityName;
     * changing them later has no effect until setEntityName runs again.
     */
    int gatherInterval = 3;
    int packInterval = 15;
    /**
     * Written by the history query callback and returned by selectKM.
     */
    double tollDistance;

    public String getEntityName() {
        return entityName;
    }

    public double selectKM() {
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(1, serviceId, entityName);
        // Times are in seconds: the window is the last 12 hours, 12 * 60 * 60 = 43200 seconds
        // before now.
        long startTime = (System.currentTimeMillis() / 1000) - 12 * 60 * 60;
        long endTime = System.currentTimeMillis() / 1000;
        historyTrackRequest.setStartTime(startTime);
        historyTrackRequest.setEndTime(endTime);
        OnTrackListener listener = new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                double distance = historyTrackResponse.getDistance();//行驶里程
                tollDistance = historyTrackResponse.getTollDistance();
                List<TrackPoint> points = historyTrackResponse.getTrackPoints();
                for (int i = 0; i < points.size(); i++
                        ) {
                    Log.i("轨迹点", "create_time=" + points.get(i).getCreateTime() + "经纬度=" + points.get(i).getLocation().latitude + "," + points.get(i).getLocation().longitude);
                }
                Log.i("轨迹=", "里程distance=" + distance);
                Log.i("轨迹=", "里程tollDistance=" + tollDistance);
                Log.i("轨迹=", "里程trackPoints.size()=" + points.size());
            }
        };
        mTraceClient.queryHistoryTrack(historyTrackRequest, listener);
        // Returns whatever tollDistance holds at this point, so the result reflects the most
        // recent response delivered before this line runs, or 0.0 if none has been delivered.
        return tollDistance;
    }

    public BaiduYinyan setEntityName(String entityName) {
        this.entityName = entityName;
        // Each call replaces the Trace, client and listener, so later start and stop calls act on
        // the newest client.
        mTrace = new Trace(serviceId, getEntityName(), isNeedObjectStorage);
        mTraceClient = new LBSTraceClient(BaseApp.context);
        mTraceClient.setInterval(gatherInterval, packInterval);
        mTraceListener = new OnTraceListener() {
            //bindService回调
            @Override
            public void onBindServiceCallback(int status, String message) {


            }

            //初始化BOS回调
            @Override
            public void onInitBOSCallback(int status, String message) {

            }

            //推送信息
            @Override
            public void onPushCallback(byte type, PushMessage message) {


            }

            //开始采集回调
            @Override
            public void onStartGatherCallback(int status, String message) {
                Log.i("开启采集回调", "status=" + status + "message=" + message);
                Log.i("开启采集回调", "status=" + status + "message=" + message);
            }

            //开始服务回调
            @Override
            public void onStartTraceCallback(int status, String message) {
                Log.i("开启服务回调status", "status=" + status + "message=" + message);
                // Gathering begins only on status 0, which is why startYinyanService alone also
                // leads to gathering.
                if (status == 0) {
                    mTraceClient.startGather(mTraceListener);
                }
            }

            //停止采集回调
            @Override
            public void onStopGatherCallback(int status, String message) {
                Log.i("停止采集回调", "status=" + status + "message=" + message);
            }

            //停止服务回调
            @Override
            public void onStopTraceCallback(int status, String message) {
                Log.i("停止服务回调", "status=" + status + "message=" + message);
            }
        };
        return InstanceHolder.instance;
    }

    public void startUpData() {
        // Dereferences mTraceClient without a check, so setEntityName must have been called first;
        // startYinyanService and stopYinyanService instead do nothing before then.
        mTraceClient.startGather(mTraceListener);
    }


    public void startYinyanService() {
        if (mTraceClient != null) {
            mTraceClient.startTrace(mTrace, mTraceListener);
        }
    }

    public void stopYinyanService() {
        if (mTraceClient != null) {
            mTraceClient.stopTrace(mTrace, mTraceListener);
        }
    }

    public void stopYinyanUpdata() {
        mTraceClient.stopGather(mTraceListener);
    }
}
