/*
 * One-shot task scheduled by DeviceSession.startCommunicateTimeout that, when a callback was
 * given, reports the session's communicateFailCode and then clears its transfer state.
 */
package com.valberia.spo2.code.session;

import com.valberia.spo2.code.callback.CommunicateFailCallback;

import java.util.TimerTask;

public class CommunicateTimeoutTask extends TimerTask {
    public final DeviceSession session;
    public final CommunicateFailCallback failCallback;

    public CommunicateTimeoutTask(DeviceSession session, CommunicateFailCallback failCallback) {
        this.session = session;
        this.failCallback = failCallback;
    }

    @Override
    public void run() {
        // Without a callback nothing happens; otherwise onFail runs between reset() and
        // resetState().
        if (this.failCallback != null) {
            this.session.reset();
            this.failCallback.onFail(this.session.communicateFailCode);
            this.session.resetState();
        }
    }
}
