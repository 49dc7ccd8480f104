package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Repeats the SpO2 request while realtime SpO2 data runs (from version 11), so the device keeps
 * sending.
 */
public class RealtimeSpO2Task extends TimerTask {
    public final CmsBleStandardDevice device;

    public RealtimeSpO2Task(CmsBleStandardDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        device.writeBytes(CommandBuilder.buildRealtimeCommand(1));
    }
}
