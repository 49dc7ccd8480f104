package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

/**
 * Repeats the SpO2 request while realtime SpO2 data runs (before version 11), so the device keeps
 * sending.
 */
public class LegacyRealtimeSpO2Task extends RealtimeSpO2Task {
    public LegacyRealtimeSpO2Task(DeviceSession session) {
        super(session);
    }
}
