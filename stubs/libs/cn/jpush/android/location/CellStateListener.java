// Stand-in for the JPush SDK's CellStateListener, which the app's copy of CellInfoCollector creates but does not
// hold: keeps the collector's signal strength up to date (the cell location is read on demand by the collector).
package cn.jpush.android.location;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

final class CellStateListener extends PhoneStateListener {
    private final CellInfoCollector collector;

    CellStateListener(CellInfoCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        collector.signalStrength = signalStrength.getGsmSignalStrength();
    }
}
