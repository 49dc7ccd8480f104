/*
 * Posts each disconnection's state message through EventBusCallback, then restarts scanning on the
 * given service's scanner.
 */
package com.norvefen.bluetooth.le.core;

import android.bluetooth.BluetoothDevice;

public class ScanRestartCallback extends CallbacksHandler.EventBusCallback {

    public final BleService bleService;

    public ScanRestartCallback(BleService bleService) {
        this.bleService = bleService;
    }

    public final void restartScanning() {
        bleService.scanner.restartScan();
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        // Calling super first posts the disconnect before scanning restarts.
        super.onDeviceDisconnected(device, reason);
        restartScanning();
    }
}
