package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Repeats the SpO2 request while realtime SpO2 data runs, so the device keeps sending.
 */
public class RealtimeTimeoutTask extends TimerTask {
    public final Spo2Protocol protocol;

    public RealtimeTimeoutTask(Spo2Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void run() {
        protocol.writeBytes(CommandBuilder.realtime(1));
    }
}
