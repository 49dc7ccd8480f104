package com.valberia.spo2.code.protocol;

import com.valberia.spo2.code.session.DeviceSession;

import java.util.TimerTask;

/**
 * Repeats the wave and SpO2 requests while realtime data runs (from version 11), so the device
 * keeps sending. The other repeating tasks send their realtime requests the same way.
 */
public class RealtimeTask extends TimerTask {
    private final DeviceSession session;
    private final int[] types;

    public RealtimeTask(DeviceSession session) {
        this(session, 0, 1);
    }

    RealtimeTask(DeviceSession session, int... types) {
        this.session = session;
        this.types = types;
    }

    @Override
    public void run() {
        for (int type : types) {
            session.writeBytes(CommandBuilder.realtime(type));
        }
    }
}
