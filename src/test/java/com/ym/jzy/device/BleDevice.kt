package com.ym.jzy.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import com.ym.jzy.AppTest
import com.ym.jzy.device.bf.UartService
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * A Bluetooth LE peripheral played through Robolectric's shadows. Creating one turns Bluetooth on
 * (LE supported, adapter enabled, scan/connect permissions granted). The device answers the app's
 * scans with its name, accepts the app's latest connection offering [services], and sends values on
 * a characteristic once the app has subscribed to it.
 */
class BleDevice(private val t: AppTest, val name: String, vararg val services: BluetoothGattService) {
    companion object {
        val CCCD: UUID = uuid(0x2902)
        fun uuid(id: Int): UUID = UUID.fromString("0000%04x-0000-1000-8000-00805f9b34fb".format(id))
        fun bytes(hex: String) = hex.split(" ").map { it.toInt(16).toByte() }.toByteArray()

        /** A primary service with characteristics (uuid to properties); notify/indicate ones get a 0x2902 descriptor. */
        fun service(id: UUID, vararg chars: Pair<UUID, Int>) = BluetoothGattService(id, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            for ((c, props) in chars) addCharacteristic(BluetoothGattCharacteristic(c, props, 0x11).apply {
                if (props and (PROPERTY_NOTIFY or PROPERTY_INDICATE) != 0) addDescriptor(BluetoothGattDescriptor(CCCD, 0x11))
            })
        }

        /** Blood Pressure service 0x1810: cuff pressure 0x2A36 notified, measurement 0x2A35 indicated. */
        fun cuff(t: AppTest) = BleDevice(t, "Norvefen BP-YE630CR",
            service(uuid(0x1810), uuid(0x2A36) to PROPERTY_NOTIFY, uuid(0x2A35) to PROPERTY_INDICATE))

        /** Glucose service 0x1808: measurement 0x2A18; history 0x2A51 read answers "no records" (RACP 06 00 01 06). */
        fun glucoseMeter(t: AppTest) = BleDevice(t, "Norvefen POCT-GU100",
            service(uuid(0x1808), uuid(0x2A18) to (PROPERTY_NOTIFY or PROPERTY_INDICATE), uuid(0x2A51) to PROPERTY_READ))
            .apply { characteristic(uuid(0x2A51)).value = bytes("06 00 01 06") }

        /** Nordic UART service: the analyser sends on TX (notified) and takes the certificate on RX. */
        fun lipidAnalyser(t: AppTest) = BleDevice(t, "PFS-30",
            service(UartService.RX_SERVICE_UUID, UartService.TX_CHAR_UUID to PROPERTY_NOTIFY, UartService.RX_CHAR_UUID to PROPERTY_WRITE))
    }

    val device: BluetoothDevice
    private var gatts = 0

    init {
        shadowOf(t.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(t.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION)
        device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName(name)
    }

    /** The app's latest link to this device. */
    val gatt: BluetoothGatt get() = shadowOf(device).bluetoothGatts.last()

    /** Answers the running scans with this device's advertisement. */
    fun advertise() {
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        t.waitFor("a scan") { shadowOf(scanner).scanCallbacks.isNotEmpty() }
        shadowOf(scanner).scanCallbacks.toList().forEach { it.onScanResult(1, ScanResult(device, null, -50, 0)) }
    }

    /**
     * Accepts the app's new connection (unsubscribed): offers the services and reports the link up,
     * on a binder thread as the platform stack does when [binder] (the app's GATT callback runs there).
     */
    fun connect(binder: Boolean = false) {
        t.waitFor("$name connection") { shadowOf(device).bluetoothGatts.size > gatts }
        gatts = shadowOf(device).bluetoothGatts.size
        val g = shadowOf(gatt)
        for (s in services) {
            g.addDiscoverableService(s)
            for (c in s.characteristics) c.getDescriptor(CCCD)?.let { it.value = null; g.allowCharacteristicNotification(c) }
        }
        if (binder) Thread { g.notifyConnection(device.address) }.apply { start(); join() } else g.notifyConnection(device.address)
    }

    fun characteristic(id: UUID): BluetoothGattCharacteristic = services.flatMap { it.characteristics }.first { it.uuid == id }

    /** Sends [hex] on characteristic [id] once the app has enabled its notifications or indications. */
    fun send(id: UUID, hex: String) {
        val c = characteristic(id)
        t.waitFor("subscription to $id") { c.getDescriptor(CCCD).value?.get(0)?.toInt() in listOf(1, 2) }
        c.value = bytes(hex)
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, c, bytes(hex))
    }
}
