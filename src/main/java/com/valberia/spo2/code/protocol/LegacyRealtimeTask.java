package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

/**
 * Repeats the wave and SpO2 requests while realtime data runs (before version 11), so the device
 * keeps sending.
 */
public class LegacyRealtimeTask extends RealtimeTask {
    public LegacyRealtimeTask(DeviceSession session) {
        super(session);
    }
}
