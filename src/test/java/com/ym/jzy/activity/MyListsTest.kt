/*
 * Covers the remaining My-tab rows: query results, collections, about us, notices, the
 * customer-service dial and consultation records. Most tests open a row with open(my(...)) and
 * then poll the screen's visible texts, since the lists fill after the tap. The collection and
 * notice tests change backend state, through post or a shared row, and then force or await a
 * reload so the screen reflects it. The records test sets up 22 consultations so that one filter
 * needs a second page.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ym.jzy.R
import com.ym.jzy.adapter.ConsultationRecordsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class MyListsTest : MyTabTest() {
    @Test
    fun queryResultAndItsDetail() {
        // The patient account already has results in the backend; row(1) is the second result.
        val list = open(my(login(patient)), R.id.query_result_layout, QueryResultActivity::class.java)
        waitFor("results") { list.texts().containsAll(listOf("血糖复查结果", "心电图检查结果")) }
        list.row(1)!!.performClick()
        val info = next(list, QueryResultInfoActivity::class.java)
        waitFor("detail") { "心电图检查结果" in info.texts() }
        assertTrue(info.texts().containsAll(listOf("时间：2024-04-01 10:00:00", "窦性心律，未见明显异常。")))
    }

    @Test
    fun collectionsListNewsAndDoctors() {
        val user = login()
        // Collects article 12 and doctor 1 through the API before the screen opens.
        post("/api/index/info_shoucang", "token" to user["token"].asString, "i_id" to "12")
        post("/api/index/doctor_shoucang", "token" to user["token"].asString, "doc_id" to "1")
        val main = my(user)
        main.requireViewById<View>(R.id.my_collection_layout).performClick()
        // The controller is kept, not just the activity, so the test can pause and resume the
        // screen to trigger its reload.
        val c = controller(MyCollectionActivity::class.java, shadowOf(main).nextStartedActivity)
        val mine = c.get()
        waitFor("news") { "健康资讯12：高血压小知识" in mine.texts() }
        mine.binding.rbDoctor.performClick()
        // Switching to the doctors tab must also hide the article.
        waitFor("doctors") { "王明" in mine.texts() && "健康资讯12：高血压小知识" !in mine.texts() }
        // The last doctor, then the last article, uncollected on their detail screens: the reload on
        // return empties the list, and no row of the old one stays to be tapped.
        post("/api/index/doctor_shoucang", "token" to user["token"].asString, "doc_id" to "1")
        // Pause then resume makes the screen reload; the wait requires the loading dialog to exist
        // and be closed, and a null dialog does not count.
        c.pause().resume()
        waitFor("doctors emptied") { mine.loadingDialog?.isShowing == false && "王明" !in mine.texts() }
        post("/api/index/info_shoucang", "token" to user["token"].asString, "i_id" to "12")
        mine.binding.rbNews.performClick()
        // The news list must be on screen before the reload, so the emptying is seen on that tab.
        waitFor("news shown") { mine.binding.newsRecyclerView.isShown }
        c.pause().resume()
        waitFor("news emptied") { mine.loadingDialog?.isShowing == false && "健康资讯12：高血压小知识" !in mine.texts() }
    }

    @Test
    fun aboutUs() {
        val about = open(my(), R.id.about_us_layout, AboutUsActivity::class.java)
        // The wait on the title means the screen is set up before its web content is checked.
        waitFor("about") { about.title == "关于我们" }
        assertTrue(shadowOf(about.binding.webView).lastLoadDataWithBaseURL.data.contains("家庭健康监测"))
    }

    @Test
    fun noticeTapShowsItAndMarksRead() {
        // Notice 2 is set to unread in the backend row that the app will update.
        val notice = backend.table("notices").first { it["id"].asString == "2" }.apply { addProperty("has_read", "unread") }
        val list = open(my(login(patient)), R.id.system_news_layout, NoticeActivity::class.java)
        waitFor("notices") { "您的检查结果已出，请及时查看。" in list.texts() }
        // Re-finds row 0 on each call because the list is rebuilt; a missing row counts as
        // unmarked.
        val marked = { list.row(0)?.requireViewById<View>(R.id.is_read)?.visibility == View.VISIBLE }
        assertFalse(marked())
        list.row(0)!!.performClick()
        dialogWith("您的检查结果已出，请及时查看。")!!
        // Both the backend flag and the reloaded row must show the notice as read.
        waitFor("reloaded as read") { notice["has_read"].asString == "read" && marked() }
    }

    @Test
    fun customerServicePhoneOpensDialer() {
        val main = my()
        main.requireViewById<View>(R.id.customer_service_layout).performClick()
        // The row starts a dial intent rather than a call, so no call permission is involved.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.data.toString())
    }

    @Test
    fun consultationRecordsPageFilterAndDetail() {
        val user = login()
        // 21 follow-ups are one more than a page of 20, so a second page must load; the single
        // type-2 record is for the remote filter.
        for (i in 1..21) post("/api/consultation/create", "token" to user["token"].asString, "c_type" to "1", "c_desc" to "复诊$i")
        post("/api/consultation/create", "token" to user["token"].asString, "c_type" to "2", "c_desc" to "会诊")
        val records = open(my(user), R.id.online_layout, OnlineConsultationRecordsActivity::class.java)
        waitFor("first load") { records.loadingDialog?.isShowing == false }
        val rv = records.requireViewById<RecyclerView>(R.id.recycler_view)
        // Reads the adapter's data anew on each call, as pages replace or extend it.
        val data = { (rv.adapter as ConsultationRecordsAdapter).data }
        records.binding.rbOnlineFollowUp.performClick()
        waitFor("page 1") { data().size == 20 }
        // The list enables load-more once it has checked, a moment after filling, that the page fills the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Scrolls to the last item on every poll until load-more appends: 20 + 1 = 21.
        waitFor("page 2") { rv.scrollToPosition(rv.adapter!!.itemCount - 1); data().size > 20 }
        // 21 records with 21 distinct ids show that page 2 did not repeat page 1.
        assertEquals(listOf(21, 21), listOf(data().size, data().map { it.cId }.distinct().size))
        records.binding.rbRemoteConsultation.performClick()
        // The remote filter leaves only the type-2 record, and its row must be laid out before it
        // is tapped.
        waitFor("remote") { data().map { it.cDesc } == listOf("会诊") && records.row(0) != null }
        // The tap goes to the row's info_txt view, not to the whole row.
        records.row(0)!!.requireViewById<View>(R.id.info_txt).performClick()
        val info = next(records, OnlineConsultationInfoActivity::class.java)
        waitFor("detail") { "会诊" in info.texts() }
    }
}
