package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

/**
 * Runs once, 5 s after a realtime SpO2 request, and sends the request again in case it was lost.
 */
public class SendTimeoutTask extends RealtimeSpO2Task {
    public SendTimeoutTask(DeviceSession session) {
        super(session);
    }
}
