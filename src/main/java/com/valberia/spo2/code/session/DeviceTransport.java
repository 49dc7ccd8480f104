/*
 * Carries bytes between a DeviceSession and one BLE device over GATT. connect opens the link with
 * this object as its callback; a connected state starts service discovery, onServicesDiscovered
 * finds the notify and write characteristics and writes the notification descriptor, and
 * onDescriptorWrite reports the result through opened. Each notification goes to
 * session.onDataReceived, logged in hex when debug is set. A disconnect closes the GATT handle and
 * clears the write characteristic, so write drops commands until setup runs again.
 */
package com.valberia.spo2.code.session;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.valberia.spo2.code.callback.ConnectCallback;
import com.valberia.spo2.code.tools.Utils;

import java.util.UUID;

/**
 * The link to one device over BLE GATT: commands go to the write characteristic, and what the
 * device notifies goes to the session's onDataReceived.
 */
public class DeviceTransport extends BluetoothGattCallback {
    /**
     * onServicesDiscovered looks up this service and the two characteristics below; if any of the
     * three is absent, opening fails with status 6.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Client Characteristic Configuration descriptor; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the device to send notifications.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String TAG = "DeviceTransport";

    private final Context context;
    private final BluetoothDevice device;
    private final DeviceSession session;
    private final boolean debug;
    private BluetoothGatt gatt;
    /**
     * Non-null only after a discovery that found it and before the next disconnect; write needs
     * both it and gatt to be non-null.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Set by connect and called from the GATT callbacks without a null check, so connect must run
     * before any of them.
     */
    private ConnectCallback callback;

    public DeviceTransport(Context context, BluetoothDevice device, DeviceSession session, boolean debug) {
        this.context = context;
        this.device = device;
        this.session = session;
        this.debug = debug;
    }

    public void connect(ConnectCallback callback) {
        this.callback = callback;
        gatt = device.connectGatt(context, false, this);
    }

    /**
     * Dropped while the link is not ready.
     */
    public void write(byte[] bytes) {
        if (gatt == null || writeCharacteristic == null) {
            return;
        }
        if (debug) {
            Log.d(TAG, "write " + Utils.bytesToHexString(bytes));
        }
        writeCharacteristic.setValue(bytes);
        gatt.writeCharacteristic(writeCharacteristic);
    }

    /**
     * onConnectStatus(4) follows when the link is down.
     */
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Closing frees the GATT client, and clearing both fields makes write a no-op; a
            // disconnect with GATT_SUCCESS reports 4, any other status 5.
            gatt.close();
            this.gatt = null;
            writeCharacteristic = null;
            callback.onConnectStatus(status == BluetoothGatt.GATT_SUCCESS ? 4 : 5);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(SERVICE_UUID);
        BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
        writeCharacteristic = service == null ? null : service.getCharacteristic(WRITE_UUID);
        if (notify == null || writeCharacteristic == null) {
            opened(6);
            return;
        }
        gatt.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG_UUID);
        // With no configuration descriptor, opened(5) reports open and connected (3) with only the
        // local notification switch set above.
        if (config == null) {
            opened(5);
            return;
        }
        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(config);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // A successful descriptor write gives opened(5), so onOpenStatus(5) then
        // onConnectStatus(3); a failed one gives 7 to both.
        opened(status == BluetoothGatt.GATT_SUCCESS ? 5 : 7);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        received(characteristic.getValue());
    }

    /**
     * Newer Android versions pass the value in this overload; the other one reads it from the
     * characteristic, and both end in received.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        received(value);
    }

    private void received(byte[] value) {
        if (debug) {
            Log.d(TAG, "notify " + Utils.bytesToHexString(value));
        }
        session.onDataReceived(value);
    }

    /**
     * 5: notifications are open and the device is connected (3); otherwise the failing status.
     */
    private void opened(int status) {
        callback.onOpenStatus(status);
        callback.onConnectStatus(status == 5 ? 3 : status);
    }
}
