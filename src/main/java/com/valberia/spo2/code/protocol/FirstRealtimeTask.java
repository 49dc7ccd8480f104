package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Repeats the wave and SpO2 requests while realtime data runs, so the device keeps sending.
 */
public class FirstRealtimeTask extends TimerTask {
    public final Spo2Protocol protocol;

    public FirstRealtimeTask(Spo2Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void run() {
        protocol.writeBytes(CommandBuilder.realtime(0));
        protocol.writeBytes(CommandBuilder.realtime(1));
    }
}
