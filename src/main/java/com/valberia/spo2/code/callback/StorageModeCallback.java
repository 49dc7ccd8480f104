/*
 * Acknowledges ValberiaSdk.setDeviceStorageMode; failures arrive through inherited onFail.
 */
package com.valberia.spo2.code.callback;

public interface StorageModeCallback extends CommunicateFailCallback {
    void onSuccess();
}
