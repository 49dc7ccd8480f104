package com.ym.jzy.device.kt

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_ADVERTISE
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import com.valberia.spo2.code.session.DeviceTransport
import org.robolectric.Shadows.shadowOf

/** An oximeter played through Robolectric's Bluetooth shadows: it advertises, opens its GATT service and notifies frames. */
class Oximeter(app: Application, name: String) {
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    val device = adapter.getRemoteDevice("00:11:22:33:44:55")!!
    private val notify = BluetoothGattCharacteristic(DeviceTransport.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        .apply { addDescriptor(BluetoothGattDescriptor(DeviceTransport.CLIENT_CONFIG_UUID, 0)) }
    private val service = BluetoothGattService(DeviceTransport.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(notify)
        addCharacteristic(BluetoothGattCharacteristic(DeviceTransport.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
    }

    init {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName(name)
    }

    val gatt get() = shadowOf(device).bluetoothGatts.lastOrNull()

    fun advertise() = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.toList().forEach { it.onScanResult(1, ScanResult(device, null, -50, 0)) }

    /** The link comes up: the app finds the service and turns notifications on. */
    fun connect() {
        shadowOf(gatt!!).addDiscoverableService(service)
        shadowOf(gatt!!).notifyConnection(device.address)
    }

    fun send(hex: String) =
        shadowOf(gatt!!).gattCallback.onCharacteristicChanged(gatt!!, notify, hex.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray())

    /** The last command the app wrote, in hex. */
    fun written() = shadowOf(gatt!!).latestWrittenBytes?.joinToString("") { "%02X".format(it) }

    val closed get() = shadowOf(gatt!!).isClosed
}
