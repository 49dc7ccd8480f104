package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

/**
 * Repeats the SpO2 request while realtime SpO2 data runs (from version 11), so the device keeps
 * sending.
 */
public class RealtimeSpO2Task extends RealtimeTask {
    public RealtimeSpO2Task(DeviceSession session) {
        super(session, 1);
    }
}
