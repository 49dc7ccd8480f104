/*
 * Receives realtime wave samples and SpO2 readings until onRealtimeEnd; errors arrive through
 * inherited onFail.
 */
package com.valberia.spo2.code.callback;

public interface RealtimeCallback extends CommunicateFailCallback {
    void onRealtimeWaveData(int spo2Wave, int pulseBar, int pulseBeat, int probeStatus, int fingerStatus);

    void onSpo2Data(int piStatus, int spo2, int pr, int pi);

    void onRealtimeEnd();
}
