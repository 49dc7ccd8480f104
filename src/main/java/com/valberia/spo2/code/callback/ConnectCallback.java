package com.valberia.spo2.code.callback;

public interface ConnectCallback {
    /**
     * 3 connected and ready; 4 disconnected; 5 connection failed; 6 service or characteristics
     * missing; 7 notifications could not be enabled.
     */
    void onConnectStatus(int status);

    /**
     * 5 when the device's notifications are open; otherwise the failing connect status.
     */
    void onOpenStatus(int status);
}
