/*
 * Forwards the BLE library's connection and bonding callbacks to the default EventBus as
 * android.os.Message objects. DefaultCallbacks gives every callback an empty body, so subclasses
 * override only what they need. EventBusCallback posts connecting, connected and disconnected as a
 * message with what 4096 and the BluetoothProfile state in arg1, and posts ready as a message with
 * what 4608. Subscribers tell events apart by what.
 */
package com.norvefen.bluetooth.le.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Message;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.observer.BondingObserver;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

import org.greenrobot.eventbus.EventBus;

public class CallbacksHandler {

    /**
     * Every method does nothing, so a callback that a subclass doesn't override, such as a failed
     * connection or any bonding callback, is dropped.
     */
    public static class DefaultCallbacks implements ConnectionObserver, BondingObserver {
        @Override
        public void onDeviceConnecting(BluetoothDevice device) {
        }

        @Override
        public void onDeviceConnected(BluetoothDevice device) {
        }

        @Override
        public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
        }

        @Override
        public void onDeviceReady(BluetoothDevice device) {

        }

        @Override
        public void onDeviceDisconnecting(BluetoothDevice device) {

        }

        @Override
        public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
        }

        @Override
        public void onBondingRequired(BluetoothDevice device) {

        }

        @Override
        public void onBonded(BluetoothDevice device) {

        }

        @Override
        public void onBondingFailed(BluetoothDevice device) {

        }
    }

    /**
     * 通过EventBus发送连接状态事件
     */
    public static class EventBusCallback extends DefaultCallbacks {

        @Override
        public void onDeviceConnecting(BluetoothDevice device) {

            postConnectionState(BluetoothProfile.STATE_CONNECTING);
        }

        @Override
        public void onDeviceConnected(BluetoothDevice device) {
            postConnectionState(BluetoothProfile.STATE_CONNECTED);
        }

        @Override
        public void onDeviceReady(BluetoothDevice device) {
            // Ready carries no state, so arg1 keeps its default of 0.
            postEvent(4608);
        }

        @Override
        public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
            // The disconnect reason is not forwarded, so subscribers see only STATE_DISCONNECTED.
            postConnectionState(BluetoothProfile.STATE_DISCONNECTED);
        }

        //通过EventBus发送连接状态消息
        public static void postConnectionState(int state) {
            // For example, a connect posts what 4096 with arg1 BluetoothProfile.STATE_CONNECTED
            // (2).
            postMessage(4096, state);
        }

        //通过EventBus发送带参数的消息
        public static void postMessage(int event, int state) {
            Message message = new Message();
            message.what = event;
            message.arg1 = state;

            // With EventBus's default thread mode, subscribers run on the thread that made this
            // call.
            EventBus.getDefault().post(message);
        }

        //通过EventBus发送消息
        public static void postEvent(int event) {
            Message message = new Message();
            message.what = event;

            EventBus.getDefault().post(message);
        }
    }
}
