package com.ym.jzy.device.kt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ym.jzy.AppTest
import com.ym.jzy.R
import com.ym.jzy.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

class OximeterTest : AppTest() {
    private val spo2Frame = "EB 01 00 62 4B 00 19 00" // SpO2 98 %, PR 75, PI 2.5

    private class Act(val button: Int, val view: Int, val shows: String, vararg val talk: Pair<String, String>)

    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()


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
        // The device sends a reading a second until the 30 s measurement ends and the link drops.
        waitFor("measured and uploaded") {
            if (!ox.closed) ox.send(spo2Frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            toast() == "上传成功"
        }
        assertEquals("9B7F", ox.written())
        val row = backend.t("blood_oxygen").first { it["user_id"].asString == user["user_id"].asString }
        assertEquals(listOf("98", "75"), listOf(row["bo_spo2"].asString, row["bo_pr"].asString))
        waitFor("panel shows it") { main.text(R.id.txt_spo2) == "98%" }
        assertEquals("75次/分钟", main.text(R.id.txt_spo2_pr))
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
        for (act in listOf(
            Act(R.id.btn_device_storage_info, R.id.tv_device_storage_info, "status = 5", "9000" to "E0 00 05 00 00 00 00"),
            Act(R.id.btn_device_storage_mode, R.id.tv_device_storage_mode, "设置存储模式成功", "8F0700" to "FF 00 00"),
            Act(R.id.btn_get_device_storage_mode, R.id.tv_get_device_storage_mode, "value = 1", "8E07" to "FE 07 01 00 00"),
            Act(R.id.btn_data_delete, R.id.tv_data_delete, "数据删除成功", version, "8E07" to "FE 07 00 00 00", "9D7F7F" to "ED 7F 00 00 00 00 00"),
            Act(R.id.btn_set_steps_time, R.id.tv_set_steps_time, "计步时段设置成功", "840018" to "F4 00 00"),
            Act(R.id.btn_set_weight, R.id.tv_set_weight, "体重设置成功", "851802" to "F5 00 00"),
            Act(R.id.btn_set_height, R.id.tv_set_height, "身高设置成功", "8A2F01" to "FA 00 00"),
            Act(R.id.btn_set_calorie, R.id.tv_set_calorie, "卡路里设置成功", "8B08272F0100" to "FB 00 00"),
            Act(R.id.btn_realtime_data, R.id.tv_data, "piError = 0  spo2: 98  pr: 75  PI: 2.5", version, "9B01" to spo2Frame),
            Act(R.id.btn_stop_realtime, R.id.tv_data, "real time end", stop),
            Act(R.id.btn_realtime_spo2, R.id.tv_data, "spo2: 98  pr: 75  pi:  25", version, "9B01" to spo2Frame),
            Act(R.id.btn_stop_realtime, R.id.tv_data, "real time spo2 end", stop),
            Act(R.id.btn_original_data, R.id.tv_data, "redLight: 144 infraRed: 288", version, "9B02" to "EB 02 10 01 00 20 02 00"),
        )) {
            kt.get().tap(act.button)
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).clickOnItem(0) }
            for ((command, answer) in act.talk) {
                waitFor("$command written") { ox.written() == command }
                ox.send(answer)
            }
            waitFor(act.shows) { kt.get().text(act.view) == act.shows }
        }
        kt.destroy()
    }

    @Test
    fun spo2FrameSplitAfterNoiseIsReadAndSilenceFails() {
        val ox = Oximeter(this, "SpO201B")
        val kt = controller(KtControllerActivity::class.java, Intent(app, KtControllerActivity::class.java).putExtra("searchDevice", ox.ble.device))
        ox.connect()
        kt.get().tap(R.id.btn_realtime_spo2)
        assertEquals("9B01", ox.written())
        ox.send("00 EB 01 00")
        ox.send("62 4B 00 19 00")
        waitFor("reading") { kt.get().text(R.id.tv_data) == "spo2: 98  pr: 75  pi:  25" }
        waitFor("silence reported") { kt.get().text(R.id.tv_data) == "errorCode = 10158337" }
        kt.destroy()
    }
}
