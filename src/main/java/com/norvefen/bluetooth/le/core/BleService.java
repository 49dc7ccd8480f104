package com.norvefen.bluetooth.le.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;

/**
 * Holds the LE scan that ScanRestartCallback restarts after a disconnect.
 */
public class BleService {
    public final Scanner scanner;

    public BleService(ScanCallback scanCallback) {
        scanner = new Scanner(scanCallback);
    }

    public static class Scanner {
        private final ScanCallback callback;

        public Scanner(ScanCallback callback) {
            this.callback = callback;
        }

        /** Stops the scan if it runs and starts it again; does nothing while Bluetooth is off. */
        public void restartScan() {
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            final BluetoothLeScanner leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
            if (leScanner == null) return;
            leScanner.stopScan(callback);
            leScanner.startScan(callback);
        }
    }
}
