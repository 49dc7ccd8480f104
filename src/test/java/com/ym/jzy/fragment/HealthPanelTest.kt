/*
 * Drives the home tab's health panel under Robolectric for a user whose device order is paid. Each
 * test seeds measurements through the test backend's create routes, then reads either the panel or
 * a record screen reached from the panel's data area. openPanel has to run first, because it sets
 * user, main and home, which the other helpers and tests read. Record checks wait for the expected
 * row texts before comparing chart data sets by label. The sleep tests also go through a
 * date-picker dialog and one night's detail screen.
 */
package com.ym.jzy.fragment

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.ym.jzy.AppTest
import com.ym.jzy.R
import com.ym.jzy.activity.BloodFatRecordActivity
import com.ym.jzy.activity.BloodGlucoseActivity
import com.ym.jzy.activity.BloodPressureActivity
import com.ym.jzy.activity.HeightWeightRecordActivity
import com.ym.jzy.activity.MainActivity
import com.ym.jzy.activity.SleepDetailActivity
import com.ym.jzy.activity.SleepListActivity
import com.ym.jzy.activity.SpO2ListActivity
import com.ym.jzy.databinding.FragmentHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HealthPanelTest : AppTest() {
    /**
     * These three are set by openPanel; they are lateinit, so reading one before openPanel runs
     * throws.
     */
    private lateinit var user: JsonObject
    private lateinit var main: MainActivity
    private lateinit var home: FragmentHomeBinding

    /** A fresh user with [records] stored (route to fields) and the device order paid, on Home with the panel open. */
    private fun openPanel(vararg records: Pair<String, Map<String, String>>) {
        user = loginWithPanel()
        // Each record is posted with the user's token first and its fields spread after it as
        // further pairs. The records go in before MainActivity starts, so the panel's first load
        // can already include them.
        records.forEach { (route, fields) -> post(route, "token" to user["token"].asString, *fields.toList().toTypedArray()) }
        main = start(MainActivity::class.java)
        // first throws NoSuchElementException if no HomeFragment is attached.
        home = (main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding
        // rbCheck shows only once the panel is open, so tests never touch panel views before that
        // point.
        waitFor("panel open") { home.rbCheck.visibility == View.VISIBLE }
    }

    /** Label → y values of every data set of the screen's charts. */
    private fun charts(a: Activity) = a.window.decorView.all(LineChart::class.java).flatMap { it.data?.dataSets.orEmpty() }
        .associate { s -> s.label to s.values.map { it.y } }

    /**
     * Checks rbData first so the data area is selected, then taps link and hands over to next for
     * the cls screen started from main.
     */
    private fun <T : Activity> fromDataArea(link: View, cls: Class<T>): T {
        home.rbData.performClick()
        tap(link)
        return next(main, cls)
    }

    /** Opens a record screen from the panel's data area and checks its rows and chart. */
    private fun <T : Activity> records(link: View, cls: Class<T>, rows: List<String>, chart: Map<String, List<Float>>) {
        val screen = fromDataArea(link, cls)
        // The rows are awaited first, so the chart comparison runs only once the screen holds its
        // records.
        waitFor("records ${cls.simpleName}") { screen.texts().containsAll(rows) }
        // Map equality ignores entry order, so only the labels and their y lists must match.
        assertEquals(chart, charts(screen))
    }

    @Test
    fun addHeightAndWeightOpensBmiRecords() {
        openPanel()
        tap(home.llBmi)
        // The latest dialog is the one that tapping llBmi just opened.
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        val ok = root.requireViewById<View>(R.id.ok_txt)
        // Submitting an empty form checks height before weight. With only the height filled in,
        // the weight prompt appears and the dialog stays open.
        tap(ok)
        assertEquals("请输入身高", toast())
        root.requireViewById<EditText>(R.id.edit_height).setText("170")
        tap(ok)
        assertEquals("请输入体重", toast())
        assertTrue(dialog.isShowing)
        root.requireViewById<EditText>(R.id.edit_weight).setText("65")
        tap(ok)
        waitFor("added") { toast() == "添加成功" }
        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, stored as a string. Filtering by user_id picks this
        // user's row, since the backend table may also hold other users' rows.
        assertEquals("22.49", backend.table("bmi").first { it["user_id"].asString == user["user_id"].asString }["bmi"].asString)
        // After a successful add, the app moves to the height and weight record screen without a
        // further tap.
        val screen = next(main, HeightWeightRecordActivity::class.java)
        waitFor("bmi rows") { screen.texts().containsAll(listOf("170cm", "65kg", "22.49")) }
        // Each measure becomes its own data set, with one point per saved record.
        assertEquals(mapOf("身高" to listOf(170f), "体重" to listOf(65f), "BMI" to listOf(22.49f)), charts(screen))
    }

    @Test
    fun panelRatesBmiOfThirtyAndAboveObese() {
        // 90 / 1.70² = 90 / 2.89 ≈ 31.14, which is at or above 30.
        openPanel("/api/bmi/create" to mapOf("height" to "170", "weight" to "90"))
        waitFor("bmi shown") { home.txtBmi.text.toString() == "31.14" }
        assertEquals("肥胖", home.txtBmiType.text.toString())
    }

    @Test
    fun bloodPressureRecords() {
        openPanel("/api/blood_pressure/create" to mapOf("bp_systolic_pressure" to "120", "bp_diastolic_pressure" to "80", "bp_pr" to "72"))
        // The rows join systolic and diastolic pressure with the unit, then show the pulse and a
        // 正常 status for 120/80.
        records(home.txtBloodPressure, BloodPressureActivity::class.java, listOf("120/80/mmHg", "72次/分钟", "正常"),
            mapOf("舒张压" to listOf(80f), "收缩压" to listOf(120f)))
    }

    @Test
    fun glucoseAndUricAcidRecords() {
        // Each blood record sets one value and leaves the other at 0.0. The expected charts hold
        // one point each (5.6 and 420), so the zero readings are not plotted.
        openPanel("/api/blood/create" to mapOf("b_blood_sugar" to "5.6", "b_uric_acid" to "0.0"),
            "/api/blood/create" to mapOf("b_blood_sugar" to "0.0", "b_uric_acid" to "420"))
        records(home.txtBloodGlucose, BloodGlucoseActivity::class.java, listOf("尿酸", "420μmol/L", "血糖", "5.6mmol/L"),
            mapOf("血糖" to listOf(5.6f), "尿酸" to listOf(420f)))
    }

    @Test
    fun lipidRecords() {
        openPanel("/api/blood_lipid/create" to mapOf("bl_tc" to "4.5", "bl_tg" to "1.2", "bl_hdl_c" to "1.4", "bl_ldl_c" to "2.6"))
        // Each of the four lipid values gets its own labelled data set.
        records(home.txtBloodFat, BloodFatRecordActivity::class.java, listOf("4.5mmol/L", "1.2mmol/L", "1.4mmol/L", "2.6mmol/L"),
            mapOf("TC" to listOf(4.5f), "TG" to listOf(1.2f), "HDL" to listOf(1.4f), "LDL" to listOf(2.6f)))
    }

    @Test
    fun spo2Records() {
        openPanel("/api/blood_oxygen/create" to mapOf("bo_spo2" to "98", "bo_pr" to "75"))
        records(home.txtSpo2Record, SpO2ListActivity::class.java, listOf("98%", "75次/分钟"),
            mapOf("血氧饱和度" to listOf(98f), "脉搏" to listOf(75f)))
    }

    @Test
    fun panelShowsLatestValues() {
        // One record of each kind, plus a bound sleep monitor, so every panel field has something
        // to show.
        openPanel("/api/bmi/create" to mapOf("height" to "180", "weight" to "81"),
            "/api/blood_pressure/create" to mapOf("bp_systolic_pressure" to "130", "bp_diastolic_pressure" to "85", "bp_pr" to "70"),
            "/api/blood/create" to mapOf("b_blood_sugar" to "6.1", "b_uric_acid" to "0.0"),
            "/api/blood_oxygen/create" to mapOf("bo_spo2" to "97", "bo_pr" to "66"),
            "/api/blood_lipid/create" to mapOf("bl_tc" to "5.0", "bl_tg" to "1.5", "bl_hdl_c" to "1.1", "bl_ldl_c" to "3.0"),
            "/api/sleep/bind" to mapOf("sn" to "SN20240001"))
        // 81 / 1.80² = 81 / 3.24 = 25.00. Waiting on the BMI text marks that the panel has loaded.
        waitFor("panel values") { home.txtBmi.text.toString() == "25.00" }
        // Uric acid was posted as 0.0 and shows as --. The sleep score and status come from the
        // test backend once the SN is bound, not from a posted record.
        assertEquals(listOf("180cm", "81kg", "130/85mmHg", "70次/分钟", "130/85", "6.1mmol/L", "6.1", "--", "97%", "66次/分钟", "5.0mmol/L", "3.0mmol/L", "85", "良好"),
            listOf(home.txtHeight, home.txtWeight, home.txtBpm, home.txtBpPr, home.txtBloodPressureValue, home.txtGlucose, home.txtBloodSugarValue,
                home.txtUricAcidValue, home.txtSpo2, home.txtSpo2Pr, home.txtTc, home.txtLdl, home.txtSleepZhs, home.txtSleepStatus).map { it.text.toString() })
    }

    @Test
    fun bindSleepMonitor() {
        openPanel()
        // Taps llSleep and waits for a dialog that holds edit_sn. Passing the previous dialog as
        // old keeps a stale dialog from satisfying the wait.
        fun snDialog(old: Dialog?): View {
            tap(home.llSleep)
            waitFor("bind dialog") { ShadowDialog.getLatestDialog().let { it != old && it?.findViewById<View>(R.id.edit_sn) != null } }
            return ShadowDialog.getLatestDialog().window!!.decorView
        }
        val root = snDialog(null)
        // Submitting with an empty SN is rejected with a toast, and the dialog stays usable.
        tap(root.requireViewById<View>(R.id.ok_txt))
        assertEquals("请输入设备SN码", toast())
        root.requireViewById<EditText>(R.id.edit_sn).setText("SN20240001")
        tap(root.requireViewById<View>(R.id.ok_txt))
        waitFor("bound") { toast() == "绑定成功" }
        // Reopening the dialog after binding shows the bound SN already filled in.
        assertEquals("SN20240001", snDialog(ShadowDialog.getLatestDialog()).requireViewById<EditText>(R.id.edit_sn).text.toString())
    }

    @Test
    fun sleepRecordsDateFilterAndNightDetail() {
        openPanel("/api/sleep/bind" to mapOf("sn" to "SN20240001"))
        val list = fromDataArea(home.txtSleep, SleepListActivity::class.java)
        // Three nights are listed, scored 85, 72 and 58.
        waitFor("sleep rows") { list.texts().containsAll(listOf("85", "72", "58")) }
        tap(list.requireViewById<View>(R.id.txt_date))
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // zip pairs the pickers in layout order with the three values and stops at the shorter
        // list, so any further pickers keep their values.
        picker.all(NumberPicker::class.java).zip(listOf(2024, 5, 7)).forEach { (w, n) -> w.value = n }
        click(picker, "确定")
        // After filtering, the chosen date shows and the night scored 72 is gone.
        waitFor("filtered") { list.texts().contains("2024-05-07") && !list.texts().contains("72") }
        // Row 1 of the filtered list opens that night's detail.
        item(list.requireViewById(R.id.recycler_view), 1).performClick()
        val detail = next(list, SleepDetailActivity::class.java)
        waitFor("night detail") { detail.texts().containsAll(listOf("良好", "22:00~07:00", "平均心率62", "62次/分")) }
        // The 心率 data set must hold all twelve samples in this order.
        assertEquals("70,66,62,60,58,59,60,61,62,63,64,66".split(",").map { it.toFloat() }, charts(detail)["心率"])
        // The heart-rate cell's icon follows the heart-rate state ("2"), not the breathing one ("1").
        val cell = detail.requireViewById<View>(R.id.recycler_view).all(TextView::class.java).first { it.text == "平均心率" }.parent as View
        // createdFromResId tells which drawable the img_status background was built from.
        assertEquals(R.mipmap.icon_bell, shadowOf(cell.requireViewById<View>(R.id.img_status).background).createdFromResId)
    }
}
