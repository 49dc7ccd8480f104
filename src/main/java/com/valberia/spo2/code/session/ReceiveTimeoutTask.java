/*
 * One-shot task scheduled by DeviceSession.startReceiveTimeout that, when a callback was given,
 * reports receiveFailCode and then clears the session's transfer state.
 */
package com.valberia.spo2.code.session;

import com.valberia.spo2.code.callback.CommunicateFailCallback;

import java.util.TimerTask;

public class ReceiveTimeoutTask extends TimerTask {
    public final DeviceSession session;
    public final CommunicateFailCallback failCallback;

    public ReceiveTimeoutTask(DeviceSession session, CommunicateFailCallback failCallback) {
        this.session = session;
        this.failCallback = failCallback;
    }

    @Override
    public void run() {
        // Without a callback nothing happens; otherwise onFail runs between reset() and
        // resetState().
        if (this.failCallback != null) {
            this.session.reset();
            this.failCallback.onFail(this.session.receiveFailCode);
            this.session.resetState();
        }
    }
}
