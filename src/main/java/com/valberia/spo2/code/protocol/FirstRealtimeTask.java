package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

/**
 * Repeats the wave and SpO2 requests while realtime data runs, so the device keeps sending.
 */
public class FirstRealtimeTask extends RealtimeTask {
    public FirstRealtimeTask(DeviceSession session) {
        super(session);
    }
}
