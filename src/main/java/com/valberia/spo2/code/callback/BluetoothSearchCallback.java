/*
 * Receives ValberiaSdk search results: each advertisement's device, RSSI and raw record (empty
 * when none), an error, or completion.
 */
package com.valberia.spo2.code.callback;

import android.bluetooth.BluetoothDevice;

public interface BluetoothSearchCallback {
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] record);

    /**
     * 0 no Bluetooth adapter; 1 Bluetooth not enabled.
     */
    void onSearchError(int errorCode);

    void onSearchComplete();
}
