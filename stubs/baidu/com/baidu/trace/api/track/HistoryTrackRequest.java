// Stand-in for the Baidu trace (Yingyan) SDK's HistoryTrackRequest: which entity's track, over which
// time span (Unix seconds). The stand-in has no track to cut, so it keeps nothing of it.
package com.baidu.trace.api.track;

public class HistoryTrackRequest {
    public HistoryTrackRequest(int tag, long serviceId, String entityName) {
    }

    public void setStartTime(long startTime) {
    }

    public void setEndTime(long endTime) {
    }
}
