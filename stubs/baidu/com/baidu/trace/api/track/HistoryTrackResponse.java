// Stand-in for the Baidu trace (Yingyan) SDK's HistoryTrackResponse. The stand-in records no points,
// so every track is empty and its distances are 0.
package com.baidu.trace.api.track;

import java.util.Collections;
import java.util.List;

public class HistoryTrackResponse {
    public double getDistance() {
        return 0;
    }

    public double getTollDistance() {
        return 0;
    }

    public List<TrackPoint> getTrackPoints() {
        return Collections.emptyList();
    }
}
