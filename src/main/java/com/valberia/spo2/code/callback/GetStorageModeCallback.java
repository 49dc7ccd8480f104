/*
 * Reports the device's storage mode as an int, or onFail.
 */
package com.valberia.spo2.code.callback;

public interface GetStorageModeCallback extends CommunicateFailCallback {
    void onSuccess(int mode);
}
