package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

/**
 * Repeats the SpO2 request while realtime SpO2 data runs, so the device keeps sending.
 */
public class RealtimeTimeoutTask extends RealtimeSpO2Task {
    public RealtimeTimeoutTask(DeviceSession session) {
        super(session);
    }
}
