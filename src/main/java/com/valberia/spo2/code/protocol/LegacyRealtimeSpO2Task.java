package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Repeats the SpO2 request while realtime SpO2 data runs (before version 11), so the device keeps
 * sending.
 */
public class LegacyRealtimeSpO2Task extends TimerTask {
    public final CmsBleStandardDevice device;

    public LegacyRealtimeSpO2Task(CmsBleStandardDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        device.writeBytes(CommandBuilder.buildRealtimeCommand(1));
    }
}
