package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Runs when no realtime SpO2 data came within 5 s of the request: realtime is stopped, and the
 * stop's timeout reports a device that stays silent.
 */
public class RealtimeCheckTask extends TimerTask {
    public final CmsBleStandardDevice device;

    public RealtimeCheckTask(CmsBleStandardDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        device.stopRealtime();
    }
}
