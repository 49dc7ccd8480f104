/*
 * Receives each red and infrared light sample pair, or onFail.
 */
package com.valberia.spo2.code.callback;

public interface OriginalDataCallback extends CommunicateFailCallback {
    void onOriginalData(int redLight, int infraRed);
}
