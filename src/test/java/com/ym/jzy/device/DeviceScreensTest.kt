/*
 * Drives the Bluetooth device list and detail screens under Robolectric with a simulated
 * peripheral from BleDevice. pick opens a list screen and answers the enable-Bluetooth prompt when
 * the adapter starts off. It then waits for the advertised device to be the only row, taps it and
 * connects the peripheral once the detail screen is open. Each test then waits for the detail
 * screen's status text and checks that notified frames are logged. The raw GATT test opens its
 * detail screen directly with a scanned-device extra, checks which characteristic it chose for
 * read, write and notify, and checks that destroying the screen closes the GATT.
 */
package com.ym.jzy.device

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.ym.jzy.AppTest
import com.ym.jzy.R
import com.ym.jzy.device.BleDevice.Companion.service
import com.ym.jzy.device.BleDevice.Companion.uuid
import com.ym.jzy.device.yw.bg.GlucoseDeviceDetailActivity
import com.ym.jzy.device.yw.bg.GlucoseDeviceListActivity
import com.ym.jzy.device.yw.bp.YwDeviceDetailActivity
import com.ym.jzy.device.yw.bp.YwDeviceDetailActivity2
import com.ym.jzy.device.yw.bp.YwDeviceListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.clj.fastble.data.BleDevice as ScannedDevice

/** The device test screens nothing in the app starts, opened as the host would open them. */
class DeviceScreensTest : AppTest() {

    /**
     * Opens [list] (when Bluetooth is off, the user accepts the enable prompt), lets [device] advertise,
     * checks its row and taps it; returns the detail screen, connected.
     */
    private fun <T : Activity> pick(list: Class<out Activity>, device: BleDevice, detail: Class<T>): T {
        // Read before the screen starts, so the prompt branch below follows the adapter state the
        // screen saw at launch.
        val off = !BluetoothAdapter.getDefaultAdapter().isEnabled
        val screen = start(list)
        if (off) {
            // The shadow adapter is switched on before the OK result is delivered, so Bluetooth
            // already reports enabled when the screen handles the result.
            val prompt = shadowOf(screen).nextStartedActivityForResult
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.action)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            shadowOf(screen).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        }
        // The device advertises only after the list is open and Bluetooth is on.
        device.advertise()
        val rows = screen.requireViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one row is expected, and its texts must be the name and then the address, in
        // that order.
        waitFor("device listed") { rows.childCount == 1 }
        assertEquals(listOf(device.name, device.device.address), texts(rows))
        rows.getChildAt(0).performClick()
        // The peripheral accepts the link only after next has returned the detail activity.
        return next(screen, detail).also { device.connect() }
    }

    private fun Activity.status() = requireViewById<TextView>(R.id.status_txt).text.toString()
    /**
     * Matches a substring of any log line of the tag, so extra text around the value in the log
     * still passes.
     */
    private fun logged(tag: String, msg: String) = waitFor(msg) { ShadowLog.getLogsForTag(tag).any { it.msg.contains(msg) } }

    @Test
    fun bloodPressureListAndDetail() {
        val cuff = BleDevice.cuff(this)
        val detail = pick(YwDeviceListActivity::class.java, cuff, YwDeviceDetailActivity::class.java)
        waitFor("connected") { detail.status() == "已连接" }
        // 0x2A35 is the Blood Pressure Measurement characteristic; the screen must log the two
        // pressures in the order 80 then 120.
        cuff.send(uuid(0x2A35), "1E 78 00 50 00 5D 00 E8 07 03 0F 08 1E 05 48 00 01 27 00")
        logged("YwDeviceDetailActivity", "血压测量值：80 120")
    }

    /** The cuff pressure characteristic (0x2A36) is optional in the Blood Pressure service; Bluetooth is off at launch. */
    @Test
    fun bloodPressureCuffWithoutCuffPressure() {
        val cuff = BleDevice(this, "Norvefen BP-YE630CR", service(uuid(0x1810), uuid(0x2A35) to PROPERTY_INDICATE))
        // Switched off before pick, so pick takes the enable-prompt branch.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val detail = pick(YwDeviceListActivity::class.java, cuff, YwDeviceDetailActivity::class.java)
        waitFor("connected") { detail.status() == "已连接" }
    }

    @Test
    fun glucoseListAndDetail() {
        val meter = BleDevice.glucoseMeter(this)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val detail = pick(GlucoseDeviceListActivity::class.java, meter, GlucoseDeviceDetailActivity::class.java)
        waitFor("connected") { detail.status() == "已连接" }
        // The screen's log about stored history must appear before a live reading is sent.
        logged(detail.TAG, "没有历史数据")
        // 0x2A18 is the Glucose Measurement characteristic; the reading must be logged as 5.5.
        meter.send(uuid(0x2A18), "06 01 00 E8 07 03 0F 08 1E 05 37 C0 11")
        logged(detail.TAG, "血糖结果：5.5")
    }

    @Test
    fun rawGattScreenFindsEachCharacteristic() {
        // There is one characteristic per property, so each of the screen's read, write and notify
        // fields can match only one of them.
        val ids = listOf(uuid(0xFFF1), uuid(0xFFF2), uuid(0xFFF3))
        val device = BleDevice(this, "Norvefen BP-YE630CR",
            service(uuid(0xFFF0), ids[0] to PROPERTY_READ, ids[1] to PROPERTY_WRITE, ids[2] to PROPERTY_NOTIFY))
        // As in a new process, FastBle holds no link of an earlier test to this address (the screen skips connected devices).
        BleManager.getInstance().init(app)
        // Started with a FastBle scanned-device extra, as a host would start it, rather than
        // through a list screen.
        val controller = controller(YwDeviceDetailActivity2::class.java,
            Intent(app, YwDeviceDetailActivity2::class.java).putExtra("key_data", ScannedDevice(device.device, device.name)))
        val screen = controller.get()
        device.connect(binder = true)
        waitFor("connected") { screen.status() == "连接成功" }
        // The toast must carry the same text as the status.
        assertEquals("连接成功", toast())
        // Order matters: each field must hold the characteristic with the matching property.
        assertEquals(ids, listOf(screen.read_UUID_chara, screen.write_UUID_chara, screen.notify_UUID_chara))
        device.send(ids[2], "AA 08 55")
        // The screen logs the notified payload as unspaced uppercase hex.
        logged("YwDeviceDetailActivity", "value=AA0855")
        // Full teardown; the shadow GATT must report closed once the screen is destroyed.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(device.gatt).isClosed)
    }
}
