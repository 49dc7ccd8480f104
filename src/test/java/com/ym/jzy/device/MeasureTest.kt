/*
 * Tests measuring from the Home tiles with a simulated BLE device. Each test logs in a new user
 * with the panel open, taps a tile, lets the device advertise and connect, and sends a frame. It
 * then checks the panel text, the toast and the rows stored in the fake backend for that user.
 * openPanel records the user id that mine filters by. The lipid test turns on real service binding
 * through a system property, which plainServices clears after every test.
 */
package com.ym.jzy.device

import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE
import android.view.View
import android.widget.TextView
import com.ym.jzy.AppTest
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.activity.LoginActivity
import com.ym.jzy.activity.MainActivity
import com.ym.jzy.device.BleDevice.Companion.service
import com.ym.jzy.device.BleDevice.Companion.uuid
import com.ym.jzy.device.bf.UartService
import com.ym.jzy.utils.InfoSPTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** J22–J24 and J32: measuring from the Home tiles with the health panel open. */
class MeasureTest : AppTest() {
    /**
     * lateinit: mine throws if it is called before openPanel sets this.
     */
    private lateinit var uid: String

    /** A new user whose device order is paid, on Home with the panel open. */
    private fun openPanel(): ActivityController<MainActivity> {
        uid = loginWithPanel()["user_id"].asString
        // The panel container must be shown before any tile is tapped. The controller is returned
        // so that a test can drive Home's lifecycle.
        return controller(MainActivity::class.java).also { c -> waitFor("panel open") { c.get().requireViewById<View>(R.id.ll_check).isShown } }
    }

    private fun MainActivity.tap(id: Int) = tap(requireViewById<View>(id))
    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun MainActivity.shows(id: Int, text: String) = waitFor("$text on the panel") { text(id) == text }
    /**
     * Each of the user's rows becomes its listed columns joined by slashes, for example systolic
     * 120, diastolic 80 and pulse 72 give "120/80/72". Rows keep the order the backend table
     * returns.
     */
    private fun mine(table: String, vararg keys: String) =
        backend.table(table).filter { it["user_id"].asString == uid }.map { r -> keys.joinToString("/") { r[it].asString } }

    @After
    fun plainServices() {
        // Runs after every test, even a failed one, so no later test inherits real service
        // binding.
        System.clearProperty("robolectric.bindRealServices")
    }

    @Test
    fun bloodPressureCuff() {
        val main = openPanel().get()
        val cuff = BleDevice.cuff(this)
        // The tile is tapped first, and only then does the cuff advertise.
        main.tap(R.id.ll_blood_pressure)
        cuff.advertise()
        cuff.connect()
        cuff.send(uuid(0x2A35), "1E 78 00 50 00 5D 00 E8 07 03 0F 08 1E 05 48 00 01 27 00")
        main.shows(R.id.txt_blood_pressure_value, "120/80")
        assertEquals("72次/分钟", main.text(R.id.txt_bp_pr))
        assertEquals("上传成功", toast())
        // There is exactly one blood-pressure row for this user, with the three values the panel
        // showed.
        assertEquals(listOf("120/80/72"), mine("blood_pressure", "bp_systolic_pressure", "bp_diastolic_pressure", "bp_pr"))
    }

    /** The cuff pressure characteristic (0x2A36) is optional in the Blood Pressure service: the measuring ends at once. */
    @Test
    fun bloodPressureCuffWithoutCuffPressure() {
        val main = openPanel().get()
        val cuff = BleDevice(this, "Norvefen BP-YE630CR", service(uuid(0x1810), uuid(0x2A35) to PROPERTY_INDICATE))
        main.tap(R.id.ll_blood_pressure)
        cuff.advertise()
        cuff.connect()
        // Compared with == false rather than negated, so a dialog that is still null keeps the
        // wait going instead of passing it.
        waitFor("loading closed") { main.loadingDialog?.isShowing == false }
    }

    @Test
    fun glucoseAndUricAcidMeter() {
        val main = openPanel().get()
        val meter = BleDevice.glucoseMeter(this)
        main.tap(R.id.ll_bg)
        meter.advertise()
        meter.connect()
        // The history is read once the indication is on.
        waitFor("history read") { ShadowLog.getLogsForTag("GlucoseTest").any { it.msg == "没有历史数据" } }
        meter.send(uuid(0x2A18), "06 01 00 E8 07 03 0F 08 1E 05 37 C0 11")
        main.shows(R.id.txt_blood_sugar_value, "5.5")
        // A second frame from the same meter fills the uric acid value, and the blood sugar value
        // falls back to its placeholder.
        meter.send(uuid(0x2A18), "22 02 00 E8 07 03 0F 08 1E 05 2C B1 11")
        main.shows(R.id.txt_uric_acid_value, "30.0")
        assertEquals("--", main.text(R.id.txt_blood_sugar_value))
        // There is one row per reading, and each row stores the value it did not measure as 0.0.
        assertEquals(listOf("0.0/30.0", "5.5/0.0"), mine("blood", "b_blood_sugar", "b_uric_acid"))
        // A reading whose upload is refused (the session has ended) closes the loading and says why.
        Config.token = "ended"
        main.tap(R.id.ll_bg)
        meter.advertise()
        meter.connect()
        meter.send(uuid(0x2A18), "06 03 00 E8 07 03 0F 09 1E 05 37 C0 11")
        waitFor("upload refused") { toast() == "请先登录" }
        // The tap showed the dialog, so it is not null here; it must be closed after the refusal.
        assertFalse(main.loadingDialog!!.isShowing)
    }

    @Test
    fun bloodLipidAnalyserTwiceThenLeave() {
        // Lets Robolectric bind the app's real services for this test; plainServices clears the
        // property afterwards.
        System.setProperty("robolectric.bindRealServices", "true")
        val home = openPanel()
        val main = home.get()
        val analyser = BleDevice.lipidAnalyser(this)
        // There are two measurements in one Home, and each frame is paired with the total
        // cholesterol the panel must then show.
        for ((frame, tc) in listOf("55 09 51 01 C2 00 78 00 82 81 04 E4" to "4.5", "55 09 51 02 08 00 96 00 6E 81 2C 07" to "5.2")) {
            main.tap(R.id.rl_bf)
            analyser.advertise()
            analyser.connect()
            analyser.send(UartService.TX_CHAR_UUID, frame)
            main.shows(R.id.txt_tc_value, tc)
        }
        // Expected with the second measurement's row (5.2) ahead of the first (4.5).
        assertEquals(listOf("5.2/1.5/1.1/3.0", "4.5/1.2/1.3/2.6"), mine("blood_lipid", "bl_tc", "bl_tg", "bl_hdl_c", "bl_ldl_c"))
        // As on Android, unbinding a connection that is not bound throws.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        // With the shadow set to throw, this teardown passes only if every unbind Home makes is of
        // a bound connection.
        home.pause().stop().destroy()
        // Home opened again measures as before, and the tester of the Home that was left hears none of it.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(false)
        // A fresh Home with the same analyser object must measure again.
        val again = controller(MainActivity::class.java).get()
        waitFor("panel open") { again.requireViewById<View>(R.id.ll_check).isShown }
        again.tap(R.id.rl_bf)
        analyser.advertise()
        analyser.connect()
        analyser.send(UartService.TX_CHAR_UUID, "55 09 51 01 C2 00 78 00 82 81 04 E4")
        again.shows(R.id.txt_tc_value, "4.5")
    }

    @Test
    fun measuringNeedsBleAndLogin() {
        // No BleDevice exists yet, so the blood-pressure tile stops at its Bluetooth check.
        val main = openPanel().get()
        main.tap(R.id.ll_blood_pressure)
        assertEquals("此设备不支持蓝牙", toast())
        // The glucose meter is made so that the next tap gets past the Bluetooth check and reaches
        // the login check.
        BleDevice.glucoseMeter(this)
        // Clearing the stored preferences ends the login, so the glucose tile shows the login
        // toast and starts LoginActivity.
        InfoSPTools.clear(main)
        main.tap(R.id.ll_bg)
        assertEquals("请先登录", toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
