/*
 * Acknowledges ValberiaSdk.setStepsTime, the step-counting hours; failures arrive via onFail.
 */
package com.valberia.spo2.code.callback;

public interface SetStepsTimeCallback extends CommunicateFailCallback {
    void onSuccess();
}
