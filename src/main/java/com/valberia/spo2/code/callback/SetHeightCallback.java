/*
 * Acknowledges ValberiaSdk.setHeight; a failed request reports through onFail.
 */
package com.valberia.spo2.code.callback;

public interface SetHeightCallback extends CommunicateFailCallback {
    void onSuccess();
}
