package com.valberia.spo2.code.callback;

/**
 * Base of every request callback: the timeout tasks and the devices report failures through it.
 */
public interface CommunicateFailCallback {
    void onFail(int errorCode);
}
