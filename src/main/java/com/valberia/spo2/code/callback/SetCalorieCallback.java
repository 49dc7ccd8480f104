/*
 * Acknowledges ValberiaSdk.setCalorie, which sends calorie, height and sensitivity together.
 */
package com.valberia.spo2.code.callback;

public interface SetCalorieCallback extends CommunicateFailCallback {
    void onSuccess();
}
