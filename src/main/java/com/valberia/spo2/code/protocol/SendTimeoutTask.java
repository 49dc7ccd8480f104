package com.valberia.spo2.code.protocol;

import java.util.TimerTask;

/**
 * Runs once, 5 s after a realtime SpO2 request, and sends the request again in case it was lost.
 */
public class SendTimeoutTask extends TimerTask {
    public final Spo2Protocol protocol;

    public SendTimeoutTask(Spo2Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void run() {
        protocol.writeBytes(CommandBuilder.realtime(1));
    }
}
