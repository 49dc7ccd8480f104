/*
 * Gets the record count for the requested storage kind, or onFail.
 */
package com.valberia.spo2.code.callback;

import com.valberia.spo2.code.bean.SystemParameter;

public interface DataStorageInfoCallback extends CommunicateFailCallback {
    void onSuccess(SystemParameter.DataStorageInfo dataStorageInfo, int count);
}
