/*
 * Holds one adapter and one GATT connection and turns GATT callbacks into local broadcasts for a
 * same-process client. The client calls initialize, then connect; a connected state triggers
 * service discovery, after which the client enables TX notifications. A successful write of the
 * notification descriptor signals that certificateWrite can follow. From then on, each TX
 * notification is sent out either as a heartbeat action or as a data action carrying the raw
 * bytes.
 */
package com.ym.jzy.device.bf

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.UUID

/**
 * Bound service holding the GATT link to the lipid analyser over the Nordic UART service. Every
 * event goes out as a local broadcast "com.nordicsemi.nrfUART.*" for BFTest. Once TX notifications
 * are on, the analyser waits for the app's certificate; it repeats the request as a heartbeat frame.
 * Unbinding closes the link.
 */
@SuppressLint("MissingPermission")
class UartService : Service() {
    /**
     * Set only by initialize; until then connect returns false.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * At most one link: connect closes any earlier one first, and close clears it.
     */
    private var bluetoothGatt: BluetoothGatt? = null

    /**
     * Gives a client in the same process direct access to this instance through the IBinder
     * returned by onBind.
     */
    inner class LocalBinder : Binder() {
        fun getService(): UartService = this@UartService
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * super.onUnbind returns false by default, so onRebind is not requested for later binds.
     */
    override fun onUnbind(intent: Intent): Boolean {
        close()
        return super.onUnbind(intent)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Discovery starts only after the connected broadcast; its outcome arrives in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED)
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(ACTION_GATT_DISCONNECTED)
            }
        }

        // A failed discovery broadcasts nothing, so the client gets no signal to enable
        // notifications.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) broadcast(ACTION_GATT_SERVICES_DISCOVERED)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Only a successful write to the notification descriptor counts; other descriptor
            // writes are ignored.
            if (status == BluetoothGatt.GATT_SUCCESS && descriptor.uuid == CCCD) {
                broadcast(ACTION_GATT_CERTIFICATE_WRITING)
            }
        }

        // Older platforms deliver notifications here with the value on the characteristic; API 33
        // and later use the overload below. Both go through received.
        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            received(characteristic, characteristic.value)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            received(characteristic, value)
        }
    }

    private fun received(characteristic: BluetoothGattCharacteristic, value: ByteArray?) {
        // Notifications from other characteristics and null values are dropped.
        if (characteristic.uuid != TX_CHAR_UUID || value == null) return
        // contentEquals compares bytes, so any frame equal to HEARTBEAT gets its own action with
        // no extra; everything else goes out unparsed in EXTRA_DATA.
        if (value.contentEquals(HEARTBEAT)) {
            broadcast(ACTION_GATT_SERVICES_HEARTBEAT)
        } else {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(ACTION_DATA_AVAILABLE).putExtra(EXTRA_DATA, value))
        }
    }

    private fun broadcast(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    }

    fun initialize(): Boolean {
        // Null when no BluetoothManager or no adapter is available, and initialize then returns
        // false.
        bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        return bluetoothAdapter != null
    }

    /**
     * Returns false if initialize has not succeeded or address is null.
     */
    fun connect(address: String?): Boolean {
        val adapter = bluetoothAdapter ?: return false
        if (address == null) return false
        close()
        // autoConnect false asks for a direct connection attempt; getRemoteDevice throws
        // IllegalArgumentException for a malformed address.
        bluetoothGatt = adapter.getRemoteDevice(address).connectGatt(this, false, gattCallback)
        return bluetoothGatt != null
    }

    /**
     * Keeps the GATT object, so the disconnected broadcast still arrives; close releases it.
     */
    fun disconnect() {
        bluetoothGatt?.disconnect()
    }

    fun close() {
        bluetoothGatt?.close()
        bluetoothGatt = null
    }

    /**
     * Turns on notifications of the TX characteristic; a device without it is reported as not
     * supporting UART.
     */
    fun enableTXNotification() {
        val gatt = bluetoothGatt ?: return
        val tx = gatt.getService(RX_SERVICE_UUID)?.getCharacteristic(TX_CHAR_UUID)
        if (tx == null) {
            broadcast(DEVICE_DOES_NOT_SUPPORT_UART)
            return
        }
        gatt.setCharacteristicNotification(tx, true)
        // Without this descriptor, notification is set only locally and no certificate-writing
        // broadcast follows.
        val descriptor = tx.getDescriptor(CCCD) ?: return
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // The outcome is reported in onDescriptorWrite, which broadcasts
        // ACTION_GATT_CERTIFICATE_WRITING on success.
        gatt.writeDescriptor(descriptor)
    }

    /**
     * Writes the app's certificate to the RX characteristic.
     */
    fun certificateWrite() {
        val gatt = bluetoothGatt ?: return
        val rx = gatt.getService(RX_SERVICE_UUID)?.getCharacteristic(RX_CHAR_UUID)
        if (rx == null) {
            broadcast(DEVICE_DOES_NOT_SUPPORT_UART)
            return
        }
        rx.value = CERTIFICATE
        // Nothing here broadcasts on completion; replies come back as TX notifications through
        // received.
        gatt.writeCharacteristic(rx)
    }

    companion object {
        const val ACTION_GATT_CONNECTED = "com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED"
        const val ACTION_GATT_DISCONNECTED = "com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED"
        const val ACTION_GATT_SERVICES_DISCOVERED = "com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_DISCOVERED"
        const val ACTION_DATA_AVAILABLE = "com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE"
        const val EXTRA_DATA = "com.nordicsemi.nrfUART.EXTRA_DATA"
        const val DEVICE_DOES_NOT_SUPPORT_UART = "com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART"
        const val ACTION_GATT_CERTIFICATE_WRITING = "com.nordicsemi.nrfUART.ACTION_GATT_CERTIFICATE_WRITING"
        const val ACTION_GATT_SERVICES_HEARTBEAT = "com.nordicsemi.nrfUART.ACTION_GATT_SERVICES_HEARTBEAT"

        /**
         * Both characteristics live under this service: the app writes RX_CHAR_UUID and is
         * notified on TX_CHAR_UUID.
         */
        val RX_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val RX_CHAR_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val TX_CHAR_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * Standard client characteristic configuration descriptor; writing
         * ENABLE_NOTIFICATION_VALUE to it turns on notifications.
         */
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** Frames as ParseDataUtil reads them: 0x55, length, payload, XOR of payload and length. */
        val CERTIFICATE = byteArrayOf(0x55, 0x01, 0x52, 0x53)
        /**
         * Matched whole against incoming TX values in received, never sent by this service.
         */
        val HEARTBEAT = byteArrayOf(0x55, 0x01, 0x50, 0x51)
    }
}
