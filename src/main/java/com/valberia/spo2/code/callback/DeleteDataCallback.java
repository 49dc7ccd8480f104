/*
 * Reports a completed delete request; failures come through inherited onFail.
 */
package com.valberia.spo2.code.callback;

public interface DeleteDataCallback extends CommunicateFailCallback {
    void onSuccess();
}
