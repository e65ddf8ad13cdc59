// Stand-in for the Baidu trace (Yingyan) SDK's OnTrackListener: receives a history track.
package com.baidu.trace.api.track;

public interface OnTrackListener {
    void onHistoryTrackCallback(HistoryTrackResponse response);
}
