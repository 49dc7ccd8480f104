package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Repeats the red and infrared request while that data runs, so the device keeps sending.
 */
public class OriginalDataTask extends TimerTask {
    public final CmsBleStandardDevice device;

    public OriginalDataTask(CmsBleStandardDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        device.writeBytes(CommandBuilder.buildRealtimeCommand(2));
    }
}
