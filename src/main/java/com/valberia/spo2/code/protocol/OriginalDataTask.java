package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

/**
 * Repeats the red and infrared request while that data runs, so the device keeps sending.
 */
public class OriginalDataTask extends RealtimeTask {
    public OriginalDataTask(DeviceSession session) {
        super(session, 2);
    }
}
