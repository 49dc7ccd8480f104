package com.ym.jzy.device.kt

import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import com.valberia.spo2.code.session.DeviceTransport
import com.ym.jzy.AppTest
import com.ym.jzy.device.BleDevice
import org.robolectric.Shadows.shadowOf

/** An oximeter played through [BleDevice]: the SDK's GATT service, frames notified, the app's commands read back in hex. */
class Oximeter(t: AppTest, name: String) {
    val ble = BleDevice(t, name, BleDevice.service(DeviceTransport.SERVICE_UUID,
        DeviceTransport.NOTIFY_UUID to PROPERTY_NOTIFY, DeviceTransport.WRITE_UUID to PROPERTY_WRITE))

    val gatt get() = shadowOf(ble.device).bluetoothGatts.lastOrNull()
    fun advertise() = ble.advertise()
    fun connect() = ble.connect()
    fun send(hex: String) = ble.send(DeviceTransport.NOTIFY_UUID, hex)

    /** The last command the app wrote, in hex. */
    fun written() = shadowOf(ble.gatt).latestWrittenBytes?.joinToString("") { "%02X".format(it) }

    val closed get() = shadowOf(ble.gatt).isClosed
}
