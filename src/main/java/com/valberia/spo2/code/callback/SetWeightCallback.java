/*
 * Acknowledges ValberiaSdk.setWeight once done; failures arrive through onFail.
 */
package com.valberia.spo2.code.callback;

public interface SetWeightCallback extends CommunicateFailCallback {
    void onSuccess();
}
