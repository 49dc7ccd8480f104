package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Stand-in for FastBle's BleScanCallback (com.clj.fastble): scan events, on the main thread.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Each result that passes the scan rule, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device that passes the scan rule, once per scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** At the timeout or cancelScan, with the devices reported through onScanning. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
