/*
 * Tests the customer-service home screen against the fake backend. consult creates a patient's
 * consultation through the API and sets its order paid or not. queue logs in as the service
 * account, opens the online tab and returns that patient's row. count recomputes from the backend
 * tables what the filter labels should show, counting only consultations that have a paid
 * consultation order. The screen's counts are therefore compared with the data rather than with
 * fixed numbers. Further tests cover answering a patient, dialling, the detail screen, and the My
 * tab with logout.
 */
package com.ym.jzy.fragment

import android.content.Intent
import android.view.View
import com.ym.jzy.AppTest
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.activity.CustomerServiceMainActivity
import com.ym.jzy.activity.EditUserInfoActivity
import com.ym.jzy.activity.OnlineConsultationInfoActivity
import com.ym.jzy.activity.ReceivePatientActivity
import com.ym.jzy.utils.InfoSPTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CustomerServiceTest : AppTest() {
    /** A patient's pending online consultation (created through the backend) and its order, [paid] or not; returns the phone. */
    private fun consult(paid: Boolean = true): String {
        // A new patient account is used; the consultation name is the prefix plus this phone,
        // which is what row searches for.
        val u = login()
        val tel = u["tel"].asString
        post("/api/consultation/create", "token" to u["token"].asString, "c_type" to "1", "c_name" to "患者$tel",
            "c_tel" to tel, "c_desc" to "头痛三天")
        // Buying creates the order that order finds; its paid flag is then set directly in the
        // backend rather than through a payment.
        post("/api/consultation/appBuy", "token" to u["token"].asString, "c_id" to cId(tel))
        order(cId(tel)).paid = paid
        return tel
    }

    /**
     * first throws when no consultation has this phone.
     */
    private fun cId(tel: String) = backend.table("consultations").first { it["c_tel"].asString == tel }["c_id"].asString

    /**
     * single throws unless exactly one consultation order refers to this id.
     */
    private fun order(cId: String) = backend.orders.single { it.kind == "consultation" && it.ref == cId }

    /** The paid consultations of [status] (and [type]): those that reach customer service. */
    private fun count(status: Int, type: Int? = null) = backend.table("consultations").count {
        // A consultation counts only when a paid order refers to it. For example, one unpaid
        // consultation of status 1 is left out of count(1), matching the label the unpaid test
        // checks.
        backend.orders.any { o -> o.paid && o.kind == "consultation" && o.ref == it["c_id"].asString }
            && it["c_status"].asInt == status && (type == null || it["c_type"].asInt == type)
    }

    private fun csMain(): CustomerServiceMainActivity {
        login("13800000020")
        return start(CustomerServiceMainActivity::class.java).also { main ->
            main.pick(null)
            // The label starts as bare text and gains a count in parentheses once counts arrive,
            // so waiting for any change waits for the counts.
            waitFor("counts") { main.home.rbDcl.text != "待处理订单" }
        }
    }

    /** Taps a filter and waits until its list has loaded. */
    private fun CustomerServiceMainActivity.pick(v: View?) {
        v?.performClick()
        // A list counts as loaded once no loading dialog is showing and the RecyclerView has no
        // pending layout; != true also passes when no dialog was ever made.
        waitFor("list") { loadingDialog?.isShowing != true && !home.recyclerView.isLayoutRequested }
    }

    /**
     * Throws if the home fragment has not been created yet.
     */
    private val CustomerServiceMainActivity.home get() = customerServiceHomeFragment!!.binding

    /**
     * Only attached child views are searched, so a row outside the laid-out views is reported as
     * absent.
     */
    private fun row(main: CustomerServiceMainActivity, tel: String): View? = main.home.recyclerView.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains("患者$tel") } }
    }

    /** The customer-service home, on the online tab of the given status, showing the patient's row. */
    private fun queue(tel: String, handled: Boolean = false): Pair<CustomerServiceMainActivity, View> {
        val main = csMain()
        main.pick(main.home.onlineConsultationLayout)
        // Filters are applied in order: online first, then the handled status.
        if (handled) main.pick(main.home.rbYcl)
        // Throws if the patient's row is not on the chosen list.
        return main to row(main, tel)!!
    }

    @Test
    fun queueFiltersAndCounts() {
        // Unpaid, so the row must stay off the queue until the order is set paid below.
        val tel = consult(paid = false)
        // Answers that come after the user left (here before any came) reach neither destroyed tab.
        login("13800000020")
        val unpaid = noCrash {
            // This screen is destroyed at once, before any backend answer arrives; the screen
            // csMain opens next is the one the test continues with.
            controller(CustomerServiceMainActivity::class.java).pause().stop().destroy()
            csMain()
        }
        unpaid.pick(unpaid.home.onlineConsultationLayout)
        assertTrue(row(unpaid, tel) == null)
        // The label's number excludes the unpaid consultation, as count does.
        assertEquals("待处理订单（${count(1)}）", unpaid.home.rbDcl.text)
        order(cId(tel)).paid = true
        // queue opens a new screen, on which the row appears now that the order is paid.
        val (main, row) = queue(tel)
        val h = main.home
        waitFor("counts") { h.rbDcl.text == "待处理订单（${count(1)}）" }
        assertEquals("已处理订单（${count(2)}）", h.rbYcl.text)
        // The online count is c_type 1 and the phone count is c_type 0, both among the pending
        // consultations.
        assertEquals(count(1, 1).toString(), h.onlineConsultationCountTxt.text)
        assertEquals(count(1, 0).toString(), h.telConsultationCountTxt.text)
        assertTrue(texts(row).containsAll(listOf("联系方式：$tel", "病情描述：头痛三天", "接诊")))
        // Pending rows offer receiving but no detail button.
        assertTrue("详情" !in texts(row))
        main.pick(h.rbYcl)
        assertTrue(row(main, tel) == null)
        main.pick(h.rbDcl)
        assertTrue(row(main, tel) != null)
        // Remote consultations are a separate filter, so the online patient must not appear there.
        main.pick(h.remoteConsultationLayout)
        assertTrue(row(main, tel) == null)
    }

    @Test
    fun receivePatientAnswers() {
        val tel = consult()
        val (main, row) = queue(tel)
        row.findViewById<View>(R.id.receive_patient_txt)!!.performClick()
        // The row starts ReceivePatientActivity for a result; Robolectric does not launch it, so
        // the test starts it with that intent.
        val request = shadowOf(main).nextStartedActivityForResult
        val rp = start(ReceivePatientActivity::class.java, request.intent)
        // The empty disease field is rejected first and then the empty explanation; only with both
        // filled does the screen submit and finish.
        tap(rp.binding.receivePatientTxt)
        assertEquals("请输入确诊疾病", toast())
        rp.binding.diseaseEdit.setText("偏头痛")
        tap(rp.binding.receivePatientTxt)
        assertEquals("请输入病情解读", toast())
        rp.binding.diseaseDescEdit.setText("注意休息")
        tap(rp.binding.receivePatientTxt)
        waitFor("answered") { rp.isFinishing }
        val c = backend.table("consultations").first { it["c_tel"].asString == tel }
        // Status 2 is what count(2) treats as handled.
        assertEquals(listOf(2, "偏头痛", "注意休息"), listOf(c["c_status"].asInt, c["c_illness"].asString, c["c_answer"].asString))
        // Hands the answer screen's result back to the home so that it reloads.
        shadowOf(main).receiveResult(request.intent, shadowOf(rp).resultCode, shadowOf(rp).resultIntent)
        waitFor("reloaded") { row(main, tel) == null && main.home.rbDcl.text == "待处理订单（${count(1)}）" }
    }

    @Test
    fun callPatient() {
        val tel = consult()
        val (main, row) = queue(tel)
        row.findViewById<View>(R.id.img_calling)!!.performClick()
        val dial = shadowOf(main).nextStartedActivity
        // ACTION_DIAL with a tel: URI opens the dialler with the number without placing the call.
        assertEquals(Intent.ACTION_DIAL to "tel:$tel", dial.action to dial.dataString)
    }

    @Test
    fun consultationDetail() {
        val tel = consult()
        // The service account edits the consultation through the API, so it is handled and has an
        // illness, answer and remark before the screen opens.
        post("/api/consultation/edit", "token" to login("13800000020")["token"].asString, "c_id" to cId(tel),
            "c_illness" to "偏头痛", "c_answer" to "注意休息", "c_remark" to "复查")
        // The handled list is where the row has its detail button.
        val (main, row) = queue(tel, handled = true)
        row.findViewById<View>(R.id.info_txt)!!.performClick()
        val info = next(main, OnlineConsultationInfoActivity::class.java)
        // Waited for, since the fields appear only once the detail has loaded.
        waitFor("detail") { info.texts().containsAll(listOf("头痛三天", "偏头痛", "注意休息", "复查")) }
        assertTrue(info.texts().contains("联系方式：$tel"))
    }

    @Test
    fun myPage() {
        login("13800000020")
        // Restored from its saved state (a rotation, or the process ended) on the My tab: the restored
        // tabs are taken back, My still the one shown.
        val main = restoredOnMyTab(CustomerServiceMainActivity::class.java)
        // Exactly one fragment is visible, the My one.
        assertEquals(listOf(CustomerServiceMyFragment::class.java), main.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass })
        val my = main.myFragment!!.binding
        // The profile name comes from the backend for this account.
        waitFor("profile") { my.nameTxt.text == "客服小李" }
        assertEquals("13800000020", my.telTxt.text)
        my.editUserTxt.performClick()
        assertEquals("客服小李", next(main, EditUserInfoActivity::class.java).binding.nameEdit.text.toString())
        my.btnLogout.performClick()
        // Logout asks for confirmation first.
        tapDialog("是否确定退出登录？", "确定")
        waitFor("logged out") { main.isFinishing }
        // Both the in-memory token and the stored token must be empty after logout.
        assertEquals("" to "", Config.token to InfoSPTools[main, "token", ""])
    }
}
