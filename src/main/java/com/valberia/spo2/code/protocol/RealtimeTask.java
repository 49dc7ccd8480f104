package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Repeats the wave and SpO2 requests while realtime data runs (from version 11), so the device
 * keeps sending.
 */
public class RealtimeTask extends TimerTask {
    public final CmsBleStandardDevice device;

    public RealtimeTask(CmsBleStandardDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        device.writeBytes(CommandBuilder.buildRealtimeCommand(0));
        device.writeBytes(CommandBuilder.buildRealtimeCommand(1));
    }
}
