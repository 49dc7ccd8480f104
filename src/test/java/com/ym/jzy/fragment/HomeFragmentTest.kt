/*
 * Covers the home tab as a guest and as a logged-in user. It checks the title, banner,
 * organisation, department and doctor views loaded from the test backend, the dial entries,
 * entries that need a login, buying the monitoring device, paid consultations and the referral
 * tab. Most tests start from home(), which starts MainActivity and waits until the fragment's
 * doctors, banner data and dictionary have arrived. Tests that need a user call login() before
 * home(). Order and consultation tests stop at the pay request and then inspect backend.orders and
 * the backend tables.
 */
package com.ym.jzy.fragment

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.ym.jzy.AppTest
import com.ym.jzy.R
import com.ym.jzy.activity.DepartmentInfoActivity
import com.ym.jzy.activity.DeviceInfoActivity
import com.ym.jzy.activity.DoctorInfoActivity
import com.ym.jzy.activity.LoginActivity
import com.ym.jzy.activity.MainActivity
import com.ym.jzy.activity.NewsInfoActivity
import com.ym.jzy.activity.OnlineConsultation2Activity
import com.ym.jzy.activity.OnlineConsultation2InfoActivity
import com.ym.jzy.activity.RemoteConsultationActivity
import com.yuyh.library.imgsel.ui.ISListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class HomeFragmentTest : AppTest() {
    /**
     * Set by home(); started() reads from it by default.
     */
    private lateinit var main: MainActivity

    private fun home(): HomeFragment {
        main = start(MainActivity::class.java)
        val f = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Waiting on all three loads keeps later assertions from racing the fragment's requests.
        waitFor("home loaded") { f.doctorList.isNotEmpty() && f.swiper != null && f.dictBean != null }
        return f
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next start, or null
     * when nothing else was started.
     */
    private fun started(from: Activity = main) = shadowOf(from).nextStartedActivity

    /**
     * Gives the HTML last passed to loadDataWithBaseURL, or null if none was.
     */
    private fun web(v: android.webkit.WebView) = shadowOf(v).lastLoadDataWithBaseURL?.data

    /**
     * The ?. call makes rows without a user_id compare unequal instead of throwing.
     */
    private fun mine(table: String, u: JsonObject) = backend.table(table).filter { it["user_id"]?.asString == u["user_id"].asString }

    @Test
    fun dashboardShowsTitleBannerAndOrganisations() {
        // Answers that come after the user left (here before any came) reach none of the destroyed tabs.
        login()
        // The first MainActivity is paused, stopped and destroyed before its loads can answer.
        // home() then starts a second one, whose binding the rest of the test reads.
        val b = noCrash {
            controller(MainActivity::class.java).pause().stop().destroy()
            home().binding
        }
        assertEquals("健康服务平台", b.systemTitleTxt.text.toString())
        // The banner's first child is its ViewPager, which is expected to hold two slides.
        assertEquals(2, (b.banner.getChildAt(0) as ViewPager).adapter!!.count)
        waitFor("orgs") { texts(b.orgRecyclerView) == listOf("第一人民医院", "社区卫生服务中心") }
        assertEquals(listOf("第一人民医院", "三级甲等", "人民路1号", "挂号电话", "联系电话"),
            listOf(b.orgNameTxt, b.levelTxt, b.orgAddressTxt, b.zxdhTxt, b.servicePhoneTxt).map { it.text.toString() })
        // The first organisation is selected by default, so its details fill the header fields and
        // the web view.
        assertEquals("<p>综合性医院。</p>", web(b.webView))
    }

    @Test
    fun bannerOpensItsArticle() {
        val banner = home().binding.banner
        val pager = banner.getChildAt(0) as ViewPager
        // Slide 1 is tapped first and must start nothing; slide 0 then opens its article.
        for (p in listOf(1, 0)) {
            pager.currentItem = p
            // Each slide is found by a tag equal to its position, so this waits until the page
            // exists before clicking it.
            waitFor("slide $p") { banner.findViewWithTag<ImageView>(p) != null }
            banner.findViewWithTag<ImageView>(p).performClick()
            if (p == 1) assertNull(started())
        }
        val news = next(main, NewsInfoActivity::class.java)
        waitFor("article") { news.binding.titleTxt.text.toString() == "健康资讯1：糖尿病小知识" }
    }

    @Test
    fun organisationShowsIntroductionDepartmentsAndDoctors() {
        val b = home().binding
        // Picking the second organisation swaps the header, the introduction and the later lists
        // over to it.
        item(b.orgRecyclerView, 1).requireViewById<View>(R.id.layout).performClick()
        assertEquals("社区卫生服务中心", b.orgNameTxt.text.toString())
        assertEquals("和平街8号", b.orgAddressTxt.text.toString())
        assertEquals("<p>社区医疗服务。</p>", web(b.webView))
        b.rbDept.performClick()
        waitFor("departments") { texts(b.deptRecyclerView) == listOf("全科") }
        b.rbDoctor.performClick()
        waitFor("doctors") { texts(b.doctorRecyclerView).containsAll(listOf("孙丽", "全科医师", "慢病随访")) }
        // The first organisation's doctor must not linger in the list.
        assertFalse(texts(b.doctorRecyclerView).contains("王明"))
    }

    @Test
    fun departmentShowsIntroductionAndDoctors() {
        val b = home().binding
        b.rbDept.performClick()
        item(b.deptRecyclerView, 1).performClick()
        val dept = next(main, DepartmentInfoActivity::class.java)
        waitFor("department") { web(dept.binding.webView) == "<p>诊治糖尿病、甲状腺疾病。</p>" }
        // orgDoctorTxt switches the department screen to its doctor list. The first doctor there
        // carries doc_id 3 in the intent it starts.
        dept.binding.orgDoctorTxt.performClick()
        item(dept.binding.recyclerView, 0).performClick()
        assertEquals("3", started(dept).getStringExtra("doc_id"))
        assertEquals(listOf("赵强", "主治医师", "糖尿病"), texts(dept.binding.recyclerView))
    }

    @Test
    fun doctorIsCollectedUncollectedAndCalled() {
        val u = login()
        val b = home().binding
        b.rbDoctor.performClick()
        item(b.doctorRecyclerView, 0).performClick()
        val doc = next(main, DoctorInfoActivity::class.java)
        waitFor("doctor") { doc.binding.nameTxt.text.toString() == "王明" }
        assertEquals(listOf("所属机构：心内科", "服务时间：周一上午", "挂号电话"),
            listOf(doc.binding.orgTxt, doc.binding.serviceTimeTxt, doc.binding.zxdhTxt).map { it.text.toString() })
        // The same image both collects and uncollects the doctor. star_doctor is checked after
        // each toast.
        doc.binding.imgCollection.performClick()
        waitFor("collected") { toast() == "收藏成功" }
        assertEquals(listOf("1"), mine("star_doctor", u).map { it["doc_id"].asString })
        tap(doc.binding.imgCollection)
        waitFor("uncollected") { toast() == "取消成功" }
        assertTrue(mine("star_doctor", u).isEmpty())
        doc.binding.zxdhTxt.performClick()
        // zxdhTxt dials the doctor's registration number with a tel: URI.
        assertEquals("tel:4000000001", started(doc).data.toString())
        // A doctor no longer listed: the load fails, and the call button has no number to dial.
        val gone = start(DoctorInfoActivity::class.java, Intent(app, DoctorInfoActivity::class.java).putExtra("doc_id", "0"))
        waitFor("load failed") { toast() == "记录不存在" }
        gone.binding.zxdhTxt.performClick()
        // With no number loaded, the click starts nothing.
        assertNull(started(gone))
    }

    @Test
    fun phoneEntriesOpenTheDialer() {
        val b = home().binding
        // Each layout must start ACTION_DIAL with its own number. started() takes each intent off
        // the queue, so every pass checks only the start that its own click caused.
        for ((v, tel) in listOf(b.zxdhLayout to "4000000001", b.servicePhoneLayout to "4000000002", b.telConsultationLayout to "4000000000")) {
            v.performClick()
            val dial = started()
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:$tel", dial.data.toString())
        }
    }

    @Test
    fun homeEntriesAskToLogInFirst() {
        val b = home().binding
        // As a guest, each entry shows the login toast and starts LoginActivity.
        for (v in listOf(b.onlineConsultationLayout, b.remoteConsultationLayout, b.txtOpenHealthPanel)) {
            v.performClick()
            assertEquals("请先登录", toast())
            assertEquals(LoginActivity::class.java.name, started().component!!.className)
        }
    }

    @Test
    fun openHealthPanelBuysTheDevice() {
        val u = login()
        home().binding.txtOpenHealthPanel.performClick()
        val d = next(main, DeviceInfoActivity::class.java)
        waitFor("device") { d.binding.txtTitle.text.toString() == "家庭健康监测仪" }
        assertEquals("￥199.00", d.binding.txtPrice.text.toString())
        // A quantity of 0 disables the reduce button and blocks the order with the quantity toast.
        d.binding.editNum.setText("0")
        assertFalse(d.binding.txtReduce.isEnabled)
        d.binding.txtSubmitOrder.performClick()
        assertEquals("请输入购买数量", toast())
        d.binding.editNum.setText("2")
        // 2 × 199 = 398, shown here with one decimal while the unit price shows two.
        assertEquals("￥398.0", d.binding.txtMoney.text.toString())
        tap(d.binding.txtSubmitOrder)
        // The screen finishes once it has sent the pay request. By then the order exists but is
        // unpaid.
        waitFor("pay request") { d.isFinishing }
        val order = backend.orders.single { it.userId == u["user_id"].asString && it.kind == "device" }
        assertEquals(2, order.number)
        assertFalse(order.paid)
        // Once paid (WeChat's part), the home tab shows the health panel instead of the offer.
        order.paid = true
        // A fresh MainActivity reads the order again, so the panel group rg shows and the offer
        // text is gone.
        val c = controller(MainActivity::class.java)
        val f = c.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        waitFor("panel") { f.binding.rg.visibility == View.VISIBLE }
        assertEquals(View.GONE, f.binding.txtOpenHealthPanel.visibility)
        c.destroy()
    }

    @Test
    fun followUpConsultationOnAResult() {
        val u = login()
        // Builds an id from the user's id, so the copied result gets an id of its own.
        val id = "90" + u["user_id"].asString
        // Copies seeded result 1, gives it to this user as not yet consulted, and inserts it at
        // index 0 so it becomes item 0 of the list.
        backend.table("jieguo").add(0, backend.table("jieguo").first { it["id"].asString == "1" }.deepCopy().apply {
            addProperty("id", id); addProperty("user_id", u["user_id"].asString); addProperty("is_consultation", "0")
        })
        home().binding.onlineConsultationLayout.performClick()
        val list = next(main, OnlineConsultation2Activity::class.java)
        item(list.binding.recyclerView, 0).performClick()
        val info = next(list, OnlineConsultation2InfoActivity::class.java)
        waitFor("result") { info.binding.titleTxt.text.toString() == "心电图检查结果" }
        // The follow-up costs 50 yuan, stated on the submit button.
        assertEquals("提交复诊内容（50元）", info.binding.submitTxt.text.toString())
        info.binding.submitTxt.performClick()
        assertEquals("请输入复诊需求", toast())
        info.binding.editConsultationContent.setText("请解读心电图")
        tap(info.binding.submitTxt)
        waitFor("pay request") { info.isFinishing }
        val c = mine("consultations", u).single()
        // The consultation row points back to the copied result. c_type is 1 here, against 2 for
        // the remote consultation below.
        assertEquals(listOf(id, "1", "请解读心电图", "1", "2"),
            listOf("j_id", "c_type", "c_desc", "c_img_1", "c_img_2").map { c[it].asString })
        // Only the pay request was sent, so the order stays unpaid.
        assertFalse(backend.orders.single { it.kind == "consultation" && it.ref == c["c_id"].asString }.paid)
    }

    @Test
    fun remoteConsultationWithPictures() {
        val u = login()
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Each picture's content is its own file name, so the uploaded bytes can be matched back
        // to their source files.
        val pics = listOf("a.png", "b.png").map { File(dir, it).apply { writeText(it) } }
        home().binding.remoteConsultationLayout.performClick()
        val remote = next(main, RemoteConsultationActivity::class.java)
        assertEquals("提交咨询内容（100元）", remote.binding.submitTxt.text.toString())
        remote.binding.submitTxt.performClick()
        assertEquals("请上传相关资料", toast())
        // While no picture is chosen, item 0 is the add tile.
        item(remote.binding.picRecyclerView, 0).performClick()
        pickImages(remote, *pics.toTypedArray())
        // Two pictures plus the add tile make three items.
        assertEquals(3, remote.binding.picRecyclerView.adapter!!.itemCount)
        remote.binding.describeEdit.setText("皮疹三天")
        // The patient list must have its one entry before the form is submitted.
        waitFor("patient") { remote.binding.personRecyclerView.adapter!!.itemCount == 1 }
        tap(remote.binding.submitTxt)
        waitFor("pay request") { backend.orders.any { it.userId == u["user_id"].asString && it.kind == "consultation" } }
        val c = mine("consultations", u).single()
        assertEquals(listOf("2", "皮疹三天"), listOf(c["c_type"].asString, c["c_desc"].asString))
        // img1 and img2 name files uploaded to the backend. Reading their bytes must give back
        // both source names, in any order.
        assertEquals(setOf("a.png", "b.png"), (1..2).map { String(backend.files[c["img$it"].asJsonObject["file_name"].asString]!!) }.toSet())
        // Still on the screen (the payment did not go through): the add tile still opens the picker.
        item(remote.binding.picRecyclerView, 2).performClick()
        assertEquals(ISListActivity::class.java.name, shadowOf(remote).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun referralOpensLoginOrTheWeChatChat() {
        home()
        // rb_referral lives in MainActivity's own layout, not in the fragment's binding.
        val referral = main.requireViewById<View>(R.id.rb_referral)
        referral.performClick()
        // As a guest, the referral tab starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        login()
        tap(referral)
        // WeChat is not installed, so its API level reads 0: the app asks for a newer WeChat and sends nothing.
        assertEquals("当前微信版本太低，请升级微信", toast())
        assertNull(started())
    }
}
