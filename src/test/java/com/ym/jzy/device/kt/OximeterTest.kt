package com.ym.jzy.device.kt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ym.jzy.AppTest
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.activity.MainActivity
import com.ym.jzy.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class OximeterTest : AppTest() {
    private val spo2Frame = "EB 01 00 62 4B 00 19 00" // SpO2 98 %, PR 75, PI 2.5

    // Stored points (time, SpO2, PR) and day steps (date, steps 1000, calorie 50, target 300); frame
    // numbers in byte 1, 0x40 on the last. A batch that comes out of order is asked for again.
    private val point0 = "E1 00 18 03 0F 08 1E 00 62 4B 00"
    private val point1 = "E1 41 18 03 0F 08 1F 00 61 4C 00"
    private val point2 = "E1 02 18 03 0F 08 20 00 60 50 00"
    private val cutOff = "9100" to "$point0 ${point1.replace("E1 41", "E1 01")}" // then silence: the sync times out
    private val points = "spo2Length = 2\ndate = 2024-03-15 08:30:00\nspo2 = 98   pr = 75\n" +
        "date = 2024-03-15 08:31:00\nspo2 = 97   pr = 76\n"
    private val steps = "stepsLength = 1\ndate = 2024-3-15   steps = 1000   calorie = 50  targetCalorie = 300\n"

    private class Act(val button: Int, val view: Int, val shows: String, vararg val talk: Pair<String, String>)

    private fun Activity.tap(id: Int) = tap(findViewById<View>(id)!!)

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Taps the act's button (taking the first item of a list it opens), answers each command it writes, and waits for what it shows. */
    private fun Activity.perform(ox: Oximeter, act: Act) {
        tap(act.button)
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).clickOnItem(0) }
        for ((command, answer) in act.talk) {
            waitFor("$command written") { ox.written() == command }
            ox.send(answer)
        }
        waitFor(act.shows) { text(act.view) == act.shows }
    }

    /** A PI piece frame (ED 04): [part], packet [index], 21 data bytes sent as 7 bits with their high bits in bytes 5..7, and the checksum. */
    private fun piFrame(part: Int, index: Int, vararg data: Int): String {
        val f = IntArray(30).also { it[0] = 0xED; it[1] = 4; it[2] = part; it[3] = index }
        data.forEachIndexed { i, d -> f[8 + i] = d and 0x7F; if (d > 0x7F) f[5 + i / 7] = f[5 + i / 7] or (1 shl i % 7) }
        f[29] = f.take(29).sumOf { it.toByte().toInt() } and 0x7F
        return f.joinToString(" ") { "%02X".format(it) }
    }


    @Test
    fun homeSpo2TileMeasuresUploadsAndShowsOnPanel() {
        val user = loginWithPanel()
        val ox = Oximeter(this, "SpO201A")
        val main = start(MainActivity::class.java)
        waitFor("panel open") { main.findViewById<View>(R.id.ll_check)!!.isShown }
        main.tap(R.id.ll_blood_o)
        assertEquals("开始测量，请保持测量30秒以上", toast())
        ox.advertise()
        waitFor("connecting") { ox.gatt != null }
        ox.connect()
        assertEquals("9B01", ox.written())
        // A measurement cut off once it has begun (as when Home goes away) is taken again in full.
        ox.send(spo2Frame)
        waitFor("measuring") { ShadowLog.getLogsForTag("SpO2Test").any { it.msg == "start" } }
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().spO2Test!!.disconnect()
        main.tap(R.id.ll_blood_o)
        ox.advertise()
        ox.connect()
        assertEquals("9B01", ox.written())
        // The device sends a reading a second until the 30 s measurement ends and the link drops.
        waitFor("measured and uploaded") {
            if (!ox.closed) ox.send(spo2Frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            toast() == "上传成功"
        }
        assertEquals("9B7F", ox.written())
        val row = backend.table("blood_oxygen").first { it["user_id"].asString == user["user_id"].asString }
        assertEquals(listOf("98", "75"), listOf(row["bo_spo2"].asString, row["bo_pr"].asString))
        waitFor("panel shows it") { main.text(R.id.txt_spo2) == "98%" }
        assertEquals("75次/分钟", main.text(R.id.txt_spo2_pr))
        // A measurement whose upload is refused (the session has ended) closes the loading and says why.
        Config.token = "ended"
        tap(main.findViewById(R.id.ll_blood_o)!!)
        ox.advertise()
        ox.connect()
        waitFor("upload refused") {
            if (!ox.closed) ox.send(spo2Frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            toast() == "请先登录"
        }
        assertFalse(main.loadingDialog!!.isShowing)
    }

    @Test
    fun deviceListOpensControllerWhoseActionsShowTheDevicesAnswers() {
        val ox = Oximeter(this, "SpO206A")
        val list = start(KtDeviceListActivity::class.java)
        ox.advertise()
        ox.advertise()
        val rows = list.findViewById<RecyclerView>(R.id.tv_recyclerView)!!
        waitFor("device listed") { texts(rows) == listOf("SpO206A") }
        rows.getChildAt(0).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(KtControllerActivity::class.java.name, intent.component!!.className)
        val kt = controller(KtControllerActivity::class.java, intent)
        ox.connect()
        val version = "8202" to "F2 00 00 00 00 00 0B 00"
        val stop = "9B7F" to "EB 7F 00"
        // A sync: handshake, version, start, then the device state names what is stored (byte 3).
        val sync = arrayOf("8101" to "F3 00 00", version, "8F04" to "FF 00 00")
        val piece = "dataType = 3\ntotalNumber = 1\ncaseCount = 0\nsupportPI = 0\nlength = 76\nstartTime = 2024-03-15 08:30:00\n" +
            (List(36) { 97 } + List(40) { 98 }).joinToString("") { "spo2 = $it   pr = 75\n" }
        for (act in listOf(
            Act(R.id.btn_device_storage_info, R.id.tv_device_storage_info, "status = 5", "9000" to "E0 00 05 00 00 00 00"),
            Act(R.id.btn_device_storage_mode, R.id.tv_device_storage_mode, "设置存储模式成功", "8F0700" to "FF 00 00"),
            Act(R.id.btn_get_device_storage_mode, R.id.tv_get_device_storage_mode, "value = 1", "8E07" to "FE 07 01 00 00"),
            Act(R.id.btn_data_delete, R.id.tv_data_delete, "数据删除成功", version, "8E07" to "FE 07 00 00 00", "9D7F7F" to "ED 7F 00 00 00 00 00"),
            Act(R.id.btn_set_steps_time, R.id.tv_set_steps_time, "计步时段设置成功", "840018" to "F4 00 00"),
            Act(R.id.btn_set_weight, R.id.tv_set_weight, "体重设置成功", "851802" to "F5 00 00"),
            Act(R.id.btn_set_height, R.id.tv_set_height, "身高设置成功", "8A2F01" to "FA 00 00"),
            Act(R.id.btn_set_calorie, R.id.tv_set_calorie, "卡路里设置成功", "8B08272F0100" to "FB 00 00"),
            Act(R.id.btn_sync, R.id.tv_data, "设备中没有数据", *sync, "9F" to "EF 00 01 01 00 00 00 00", "9000" to "E0 00 00 00 00 00 00"),
            Act(R.id.btn_sync, R.id.tv_data, "errorCode = 9502976", *sync, "9F" to "EF 00 01 01 00 00 00 00", "9000" to "E0 00 02 00 00 00 00", cutOff),
            Act(R.id.btn_sync, R.id.tv_data, points + steps, *sync, "9F" to "EF 00 01 03 00 00 00 00",
                "9000" to "E0 00 02 00 00 00 00", "9100" to "$point0 $point2", "9102" to "$point0 $point1",
                "9001" to "E0 01 01 00 00 00 00", "9200" to "E2 01 18 03 0E 10 00 10 00 10 00", "9202" to "E2 40 18 03 0F 68 07 32 00 2C 02"),
            // PI pieces (CODEDATA): the base SpO2 97 (F6 F1) turns 98 by a pair split over two frames (F6 | F2).
            Act(R.id.btn_device_data_type, R.id.tv_device_data_type, "CODEDATA"),
            Act(R.id.btn_sync, R.id.tv_data, piece, *sync, "9F" to "EF 00 01 40 00 00 00 00",
                "9006" to "E0 06 01 00 00 00 00 00 00 00 00 00 00 00 00", "8E06" to "FE 06 04 00 00 00 00",
                "9C01" to "EC 40 00 00 18 03 0F 08 1E 00 4C 00 00 00 00 00 00 00 00 00 00",
                "9D040100000000" to piFrame(1, 0, 0xF6, 0xF1, *IntArray(18), 0xF6) + " " + piFrame(1, 1, 0xF2),
                "9D040200000000" to piFrame(2, 0, 0xF4, 0xFB) + " " + piFrame(2, 1)),
            Act(R.id.btn_realtime_data, R.id.tv_data, "piError = 0  spo2: 98  pr: 75  PI: 2.5", version, "9B01" to spo2Frame),
            Act(R.id.btn_stop_realtime, R.id.tv_data, "real time end", stop),
            Act(R.id.btn_realtime_spo2, R.id.tv_data, "spo2: 98  pr: 75  pi:  25", version, "9B01" to spo2Frame),
            Act(R.id.btn_stop_realtime, R.id.tv_data, "real time spo2 end", stop),
            Act(R.id.btn_original_data, R.id.tv_data, "redLight: 144 infraRed: 288", version, "9B02" to "EB 02 10 01 00 20 02 00"),
        )) kt.get().perform(ox, act)
        kt.destroy()
    }

    @Test
    fun spo2FrameSplitAfterNoiseIsReadAndSilenceFails() {
        val ox = Oximeter(this, "SpO201B")
        val open = Intent(app, KtControllerActivity::class.java).putExtra("searchDevice", ox.ble.device)
        // A device whose name is not known yet opens the screen unconnected.
        shadowOf(ox.ble.device).setName(null)
        controller(KtControllerActivity::class.java, open).destroy()
        shadowOf(ox.ble.device).setName("SpO201B")
        val kt = controller(KtControllerActivity::class.java, open)
        ox.connect()
        // A sync: the points come once though a batch came out of order, and after the one ECG record the piece info is asked for.
        kt.get().perform(ox, Act(R.id.btn_sync, R.id.tv_data, points, "8101" to "F4 00 00", "9000" to "E0 00 00 00 02 00 00",
            "9100" to "$point0 $point2", "9102" to "$point0 $point1", "9001" to "E0 01 00 00 00 00 00", "9002" to "E0 02 00 00 00 00 00",
            "9003" to "E0 03 00 00 01 00 00", "9500" to "E5 00 18 03 0F 08 1E 00 06 00 00 4B 00 00 00 00 00 00",
            "9600" to "E6 40 01 00 02 00 03 00 04 00 05 00 06 00 00 00 00", "A000" to "D0 00 18 03 0F 08 1E 00 00 00 00 00 00 00"))
        waitFor("sync ended") { ShadowLog.getLogsForTag("MainActivity").any { it.msg == "数据接收完毕" } }
        kt.get().tap(R.id.btn_realtime_spo2)
        assertEquals("9B01", ox.written())
        ox.send("00 EB 01 00")
        ox.send("62 4B 00 19 00")
        waitFor("reading") { kt.get().text(R.id.tv_data) == "spo2: 98  pr: 75  pi:  25" }
        waitFor("silence reported") { kt.get().text(R.id.tv_data) == "errorCode = 10158337" }
        kt.destroy()
    }
}
