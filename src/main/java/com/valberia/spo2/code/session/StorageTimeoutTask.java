/*
 * One-shot task scheduled by startStorageTimeout that reports the session's current failCode,
 * clears transfer state and forgets the stored callbacks.
 */
package com.valberia.spo2.code.session;

import com.valberia.spo2.code.callback.CommunicateFailCallback;

import java.util.TimerTask;

public class StorageTimeoutTask extends TimerTask {
    public final DeviceSession session;
    public final CommunicateFailCallback failCallback;

    public StorageTimeoutTask(DeviceSession session, CommunicateFailCallback failCallback) {
        this.session = session;
        this.failCallback = failCallback;
    }

    @Override
    public void run() {
        if (this.failCallback != null) {
            this.session.reset();
            this.failCallback.onFail(this.session.failCode);
            this.session.resetState();
            // With these cleared, results arriving later go nowhere until a new request stores a
            // callback.
            this.session.communicateCallback = null;
            this.session.getStorageModeCallback = null;
            this.session.storageModeCallback = null;
            this.session.deleteDataCallback = null;
            this.session.dataStorageInfoCallback = null;
        }
    }
}
