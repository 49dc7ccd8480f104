/*
 * Receives SpO2, pulse rate and PI readings until onRealtimeSpo2End.
 */
package com.valberia.spo2.code.callback;

public interface RealtimeSpO2Callback extends CommunicateFailCallback {
    void onRealtimeSpo2Data(int spo2, int pr, int pi);

    void onRealtimeSpo2End();
}
