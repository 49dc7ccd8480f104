/*
 * Opens screens that no app code starts, using explicit Intents carrying the extras the screens
 * read, and checks their loading, validation and backend effects. Helpers map laid-out list
 * children to their texts, confirm picker dialogs and find the consultation and unpaid order that
 * a submission leaves behind. Tests that add rows to shared backend tables either use ids that are
 * new for the user or remove the rows again in finally. The two consultation tests walk through
 * each validation toast in order and then submit. They finish by showing the screen still works,
 * because payment never completes.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ym.jzy.AppTest
import com.ym.jzy.bean.HomeBean
import com.yuyh.library.imgsel.ui.ISListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.Serializable

/** Screens that nothing in the app starts, opened from an Intent as the host would open them. */
class UnstartedScreensTest : AppTest() {
    /**
     * Only children currently attached to the RecyclerView are read, so rows scrolled out of view
     * are missing.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }

    /** Opens a picker dialog and confirms its first (or current) choice. */
    private fun choose(v: View) {
        // Tapping opens the picker; confirming without changing it keeps its first or current
        // choice.
        tap(v)
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
    }

    /** The consultation the user created, once its pay request made an order; asserts the order stays unpaid. */
    private fun createdAndUnpaid(userId: String): JsonObject {
        // The pay request is what creates the order, so its presence shows the consultation was
        // submitted.
        waitFor("pay request") { backend.orders.any { it.userId == userId } }
        val c = backend.table("consultations").first { it["user_id"].asString == userId }
        val order = backend.orders.first { it.userId == userId }
        // The order must point at this consultation by kind and by ref.
        assertEquals("consultation" to c["c_id"].asString, order.kind to order.ref)
        assertFalse(order.paid)
        return c
    }

    @Test
    fun chargingInfoReadsTheCharge() {
        val u = login()
        // The charge id is built from the user's tel.
        val id = "kf" + u["tel"].asString
        // Inserted at index 0, it becomes the table's first row.
        backend.table("koufei").add(0, JsonObject().apply {
            addProperty("id", id); addProperty("user_id", u["user_id"].asString); addProperty("kf_money", "12.00")
            addProperty("kf_desc", "电话问诊"); addProperty("kf_read", "normal"); addProperty("create_time", "2024-05-01 10:00:00")
        })
        val a = start(ChargingInfoActivity::class.java, Intent(app, ChargingInfoActivity::class.java).putExtra("id", id))
        waitFor("detail") { a.loadingDialog?.isShowing == false }
        // Opening the detail alone marks the charge read.
        assertEquals("read", backend.table("koufei").first { it["id"].asString == id }["kf_read"].asString)
        // A null toast means the load raised no error message.
        assertEquals(null, toast())
    }

    @Test
    fun refundInfoIsStatic() {
        // Needs no extras or backend data.
        val a = start(RefundInfoActivity::class.java)
        assertEquals("详情", a.title)
        assertTrue(a.texts().containsAll(listOf("订单编号：", "退款金额：", "退款说明：")))
    }

    @Test
    fun homeCareCategoriesAndLoadMore() {
        // A first category longer than one page (20), so that load-more leaves page 2.
        val extra = backend.table("knowledge").filter { it["type"].asString == "1" }.take(10)
            .map { it.deepCopy().apply { addProperty("i_id", "9" + it["i_id"].asString); addProperty("i_title", "护理加课" + it["i_id"].asString) } }
        // The extra rows are removed in finally, so later tests see the original table even when
        // an assertion fails.
        backend.table("knowledge").addAll(extra)
        try {
            val a = start(HomeCareActivity::class.java)
            val list = a.binding.recyclerView
            // Waiting for layout to settle, not just for the item count, lets the scroll and edge
            // checks see real children.
            waitFor("first page") { list.adapter!!.itemCount == 20 && !list.isLayoutRequested }
            assertEquals(listOf(listOf("护理常识"), listOf("康复训练")), rows(a.binding.typeRecyclerView))
            list.scrollToPosition(19)
            waitFor("list end") { !list.canScrollVertically(1) }
            val t = SystemClock.uptimeMillis()
            // A drag from y 300 up to y 100 on the refresh layout at the list's end pulls up for
            // load-more.
            listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 100f).forEach {
                a.binding.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, it.first, 100f, it.second, 0))
            }
            // Load-more adds exactly one row.
            waitFor("second page") { list.adapter!!.itemCount == 21 }
            // Tapping the second category replaces the list with its 11 items.
            a.binding.typeRecyclerView.getChildAt(1).performClick()
            waitFor("other category") { list.adapter!!.itemCount == 11 && !list.isLayoutRequested }
            assertEquals("康复训练第11课", texts(list.getChildAt(0))[0])
        } finally {
            backend.table("knowledge").removeAll(extra)
        }
    }

    @Test
    fun homeCareTeamByType() {
        val a = start(HomeCareTeamActivity::class.java)
        val grid = a.binding.recyclerView
        waitFor("teams") { rows(grid).any { "助浴团队" in it } }
        assertEquals(listOf(listOf("助浴"), listOf("康复"), listOf("陪护")), rows(a.binding.typeRecyclerView))
        a.binding.typeRecyclerView.getChildAt(1).performClick()
        // Type index 1 leaves a single team in the grid.
        waitFor("type 1") { rows(grid).map { it.firstOrNull() } == listOf("康复团队") }
        grid.getChildAt(0).performClick()
        val members = next(a, HomeCareTeamMemberActivity::class.java)
        // The tapped team passes its id to the staff screen as the string extra t_id.
        assertEquals("13", members.intent.getStringExtra("t_id"))
        waitFor("team 13's staff") { members.loadingDialog?.isShowing == false && rows(members.binding.recyclerView).map { it.firstOrNull() } == listOf("吴敏", "郑伟") }
    }

    @Test
    fun onlineConsultationChecksAndPays() {
        val u = login()
        // Takes the organisation list from the home API and passes it as the Serializable extra
        // that the screen reads.
        val orgs = Gson().fromJson(JsonParser.parseString(post("/api/index/index")).asJsonObject["data"], HomeBean::class.java).list
        val a = start(OnlineConsultationActivity::class.java,
            Intent(app, OnlineConsultationActivity::class.java).putExtra("price", "50").putExtra("org", orgs as Serializable))
        // The patient list must load before submit can pass that check.
        waitFor("patient") { a.personAdapter.data.isNotEmpty() }
        val submit = a.binding.submitTxt
        tap(submit)
        // Missing fields are reported in order: organisation, department, time.
        assertEquals("请选择就诊机构", toast())
        choose(a.binding.selectOrgTxt)
        tap(submit)
        assertEquals("请选择就诊科室", toast())
        choose(a.binding.selectDeptTxt)
        // Another organisation drops the department picked among the first one's.
        tap(a.binding.selectOrgTxt)
        val orgPicker = ShadowDialog.getLatestDialog().window!!.decorView
        // Moves the organisation picker to the second entry before confirming.
        orgPicker.all(NumberPicker::class.java).first().value = 1
        click(orgPicker, "确定")
        assertEquals("社区卫生服务中心" to "", a.binding.selectOrgTxt.text.toString() to a.binding.selectDeptTxt.text.toString())
        tap(submit)
        assertEquals("请选择就诊科室", toast())
        // Picking again with the default choices restores the first organisation and department.
        choose(a.binding.selectOrgTxt)
        choose(a.binding.selectDeptTxt)
        tap(submit)
        assertEquals("请选择就诊时间", toast())
        choose(a.binding.selectDateTxt)
        assertEquals("第一人民医院" to "心内科", a.binding.selectOrgTxt.text to a.binding.selectDeptTxt.text)
        a.binding.describeEdit.setText("复查血压")
        tap(submit)
        val c = createdAndUnpaid(u["user_id"].asString)
        // Expected stored fields: type 1, organisation and department ids 1, the screen's chosen
        // date, and the description.
        assertEquals(listOf("1", "1", "1", a.date, "复查血压"),
            listOf("c_type", "h_id_history", "d_id_history", "c_visit_time_history", "c_desc").map { c[it].asString })
        // Still on the screen (the payment did not go through): the add tile still opens the picker.
        a.binding.picRecyclerView.getChildAt(0).performClick()
        // The add tile launches the image selector for a result.
        assertEquals(ISListActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun telConsultationWithPictureAndPays() {
        val u = login()
        val a = start(TelConsultationActivity::class.java, Intent(app, TelConsultationActivity::class.java).putExtra("price", "30"))
        // One tile in the picture list is the add tile alone.
        waitFor("patient") { a.personAdapter.data.isNotEmpty() && a.binding.picRecyclerView.childCount == 1 }
        tap(a.binding.submitTxt)
        // With no description, that check fails first.
        assertEquals("请描述您的病情", toast())
        // A small 4x4 PNG with a unique name, written where the app can read it.
        val pic = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tel${System.nanoTime()}.png")
        pic.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        a.binding.picRecyclerView.getChildAt(0).performClick()
        pickImages(a, pic)
        // The picked path comes first and the empty string is the add tile after it.
        assertEquals(listOf(pic.absolutePath, ""), a.imageAdapter.data)
        a.binding.describeEdit.setText("咳嗽一周")
        tap(a.binding.submitTxt)
        val c = createdAndUnpaid(u["user_id"].asString)
        // Type 0 marks a phone consultation, as against type 1 for the online consultation.
        assertEquals("0" to "咳嗽一周", c["c_type"].asString to c["c_desc"].asString)
        // The uploaded bytes stored by the backend under img1's file name must match the local
        // file exactly.
        assertTrue(backend.files[c["img1"].asJsonObject["file_name"].asString]!!.contentEquals(pic.readBytes()))
        // Still on the screen (the payment did not go through): the add tile still opens the picker.
        assertEquals(listOf(pic.absolutePath, ""), a.imageAdapter.data)
        // After one picture, the add tile sits at index 1.
        a.binding.picRecyclerView.getChildAt(1).performClick()
        assertEquals(ISListActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
    }
}
