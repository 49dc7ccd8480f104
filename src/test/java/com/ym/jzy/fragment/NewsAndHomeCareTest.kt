/*
 * Exercises the news tab (paged news, search, articles, knowledge categories and department info)
 * and the home-care tab (knowledge categories, staff and booking) against the test backend. tab()
 * starts MainActivity, clicks a button in its bottom radio group and returns the first attached
 * fragment of the requested type. Tests then wait on that fragment's adapter data. Paging is
 * driven by scrolling a list to its last item or by a pull gesture. Each category switch is
 * expected to restart from page one, with no rows from the previous category left. One test points
 * the shared ApiService at a dead port and restores it in finally.
 */
package com.ym.jzy.fragment

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ym.jzy.AppTest
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.activity.ApplyHomeCareActivity
import com.ym.jzy.activity.HomeCareKnowledgeActivity
import com.ym.jzy.activity.HomeCareTeamMemberActivity
import com.ym.jzy.activity.HomeCareTeamMemberInfoActivity
import com.ym.jzy.activity.HomeCareTeamPriceListActivity
import com.ym.jzy.activity.LoginActivity
import com.ym.jzy.activity.MainActivity
import com.ym.jzy.activity.NewsInfoActivity
import com.ym.jzy.network.ApiService
import com.ym.jzy.network.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NewsAndHomeCareTest : AppTest() {
    /**
     * Set by tab(), or directly from a controller.
     */
    private lateinit var main: MainActivity

    /**
     * The reified type lets filterIsInstance find the fragment of the clicked tab; first throws if
     * none is attached.
     */
    private inline fun <reified F : Fragment> tab(id: Int): F {
        main = start(MainActivity::class.java)
        main.binding.radioGroup.requireViewById<View>(id).performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /**
     * Titles the adapter holds, in display order.
     */
    private fun news(f: NewsFragment) = f.newsAdapter.data.map { it.iTitle }

    private fun knowledge(f: NewsFragment) = f.knowledgeAdapter.data.map { it.iTitle }

    /** Scrolls to the list's end, which asks the adapter for its next page. */
    private fun loadMore(rv: RecyclerView) = rv.scrollToPosition(rv.adapter!!.itemCount - 1)

    @Test
    fun newsListSearchesAndLoadsMore() {
        val f = tab<NewsFragment>(R.id.rb_news)
        val b = f.binding
        // Page one holds 10 items, newest first. Loading one more page brings the total to 12, so
        // page two holds 2.
        waitFor("page 1") { news(f).size == 10 }
        assertEquals("健康资讯12：高血压小知识", news(f)[0])
        loadMore(b.newsRecyclerView)
        waitFor("page 2") { news(f).size == 12 }
        b.keywordEdit.setText("高血压")
        // IME_ACTION_SEARCH runs the keyword search.
        b.keywordEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only the two titles containing 高血压 match.
        waitFor("search") { news(f) == listOf("健康资讯12：高血压小知识", "健康资讯6：高血压小知识") }
        // An ACTION_UP one pixel inside the field's right edge counts as a tap on its clear area.
        // Clearing empties the keyword and reloads page one.
        b.keywordEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, b.keywordEdit.width - 1f, 1f, 0))
        waitFor("cleared") { news(f).size == 10 }
        assertEquals("", b.keywordEdit.text.toString())
    }

    @Test
    fun articleIsCollectedAndUncollected() {
        val u = login()
        val f = tab<NewsFragment>(R.id.rb_news)
        item(f.binding.newsRecyclerView, 0).performClick()
        val a = next(main, NewsInfoActivity::class.java)
        waitFor("article") { a.binding.titleTxt.text.toString() == "健康资讯12：高血压小知识" }
        assertEquals(listOf("2024-03-13 08:00:00", "来源：健康报"), listOf(a.binding.dateTxt.text.toString(), a.binding.sourceTxt.text.toString()))
        // Reads star_news again on every call, so the result reflects the latest collect or
        // uncollect.
        val stars = { backend.table("star_news").filter { it["user_id"].asString == u["user_id"].asString }.map { it["i_id"].asString } }
        a.binding.imgCollection.performClick()
        waitFor("collected") { toast() == "收藏成功" }
        assertEquals(listOf("12"), stars())
        tap(a.binding.imgCollection)
        waitFor("uncollected") { toast() == "取消成功" }
        assertTrue(stars().isEmpty())
    }

    @Test
    fun knowledgeTabAndCategoriesStartFromPageOne() {
        val f = tab<NewsFragment>(R.id.rb_news)
        val b = f.binding
        waitFor("news") { news(f).size == 10 }
        loadMore(b.newsRecyclerView)
        waitFor("news page 2") { news(f).size == 12 }
        // Switching to knowledge loads page one of the first category: 10 titles, newest first.
        b.rbHomeKnowledge.performClick()
        waitFor("first category") { knowledge(f).size == 10 }
        assertEquals("护理常识第11课", knowledge(f)[0])
        loadMore(b.knowledgeRecyclerView)
        waitFor("page 2") { knowledge(f).size == 11 }
        item(b.typeRecyclerView, 1).performClick()
        waitFor("second category") { knowledge(f)[0] == "康复训练第11课" }
        // The list scrolled to its end may ask for the new category's page 2 at once: no row of the old one stays.
        assertTrue(knowledge(f).all { it.startsWith("康复训练") })
        item(b.knowledgeRecyclerView, 0).performClick()
        val k = next(main, HomeCareKnowledgeActivity::class.java)
        waitFor("article") { shadowOf(k.binding.webView).lastLoadDataWithBaseURL?.data == "<p>康复训练要点11。</p>" }
        // Offline, the categories can't load: the failure closes the loading and says why.
        b.rbNews.performClick()
        // Waits for the news tab's loading dialog to close before swapping the service, so that
        // load cannot run against the offline service.
        waitFor("news again") { main.loadingDialog?.isShowing != true }
        // RetrofitManager is a shared instance, so swapping its apiService affects every caller
        // until it is restored.
        val rm = RetrofitManager.getInstance()
        val online = rm.apiService
        // The rebuilt service keeps mRetrofit's settings but points at a port where nothing
        // listens, so every call fails.
        rm.apiService = rm.mRetrofit.newBuilder().baseUrl("http://127.0.0.1:1/").build().create(ApiService::class.java)
        try {
            b.rbHomeKnowledge.performClick()
            waitFor("categories failed") { main.loadingDialog?.isShowing != true }
            assertEquals("网络异常，请检查网络连接", toast())
        } finally {
            // Restoring in finally keeps a failed assertion from leaving other tests offline.
            rm.apiService = online
        }
    }

    @Test
    fun departmentInfoTabOnceThePanelIsOpened() {
        loginWithPanel()
        val c = controller(MainActivity::class.java)
        main = c.get()
        // Config.isOpened is a global flag that is set once the panel is open.
        waitFor("panel opened") { Config.isOpened }
        main.binding.rbNews.performClick()
        val f = main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().first()
        val b = f.binding
        // The first organisation's doctors come first, so they can't overwrite the next one's.
        waitFor("organisations") { b.rbDeptInfo.isChecked && b.orgNameTxt.text.toString() == "第一人民医院" && f.doctorList.isNotEmpty() }
        // Picks the second organisation, whose doctors, number and departments follow.
        item(b.orgRecyclerView, 1).requireViewById<View>(R.id.layout).performClick()
        b.rbDoctor.performClick()
        waitFor("doctors") { texts(b.doctorRecyclerView).containsAll(listOf("孙丽", "全科医师")) }
        b.zxdhLayout.performClick()
        // The consultation number of the selected organisation is dialled.
        assertEquals("tel:4000000003", shadowOf(main).nextStartedActivity.data.toString())
        b.rbDept.performClick()
        item(b.deptRecyclerView, 0).performClick()
        // A department click carries the department id as d_id.
        assertEquals("3", shadowOf(main).nextStartedActivity.getStringExtra("d_id"))
        c.destroy()
    }

    @Test
    fun homeCareTabCategoriesStartFromPageOne() {
        val f = tab<HomeCareFragment>(R.id.rb_home_care)
        val b = f.binding
        val titles = { f.homeCareKnowledgeList.map { it.iTitle } }
        waitFor("first category") { titles().size == 10 }
        // The home-care banner holds one slide.
        assertEquals(1, (b.banner.getChildAt(0) as ViewPager).adapter!!.count)
        b.addPersonTxt.performClick()
        assertEquals("功能暂未开通", toast())
        // A drag from y 300 up to 100 pulls the refresh layout and loads the next page: 10 + 1 =
        // 11 titles.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 100f))
            b.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        waitFor("page 2") { titles().size == 11 }
        item(b.typeRecyclerView, 1).performClick()
        waitFor("second category") { titles()[0] == "康复训练第11课" }
        // The new category starts again from page one, with 10 titles.
        assertEquals(10, titles().size)
        item(b.recyclerView, 0).performClick()
        // The first row of the second category carries k_id 22.
        assertEquals("22", shadowOf(main).nextStartedActivity.getStringExtra("k_id"))
    }

    @Test
    fun homeCareStaffAndAStaffMembersDetail() {
        tab<HomeCareFragment>(R.id.rb_home_care).binding.applyTxt.performClick()
        val apply = next(main, ApplyHomeCareActivity::class.java)
        apply.binding.btnApplyHomeCare.performClick()
        val team = next(apply, HomeCareTeamMemberActivity::class.java)
        waitFor("team one") { texts(team.binding.recyclerView).containsAll(listOf("陈芳", "周杰")) }
        // rb2 switches the list to the second team, replacing the first team's staff.
        team.binding.rb2.performClick()
        waitFor("team two") { texts(team.binding.recyclerView).containsAll(listOf("吴敏", "郑伟")) }
        assertFalse(texts(team.binding.recyclerView).contains("陈芳"))
        item(team.binding.recyclerView, 0).performClick()
        val info = next(team, HomeCareTeamMemberInfoActivity::class.java)
        waitFor("staff") { info.binding.nameTxt.text.toString() == "吴敏" }
        assertEquals(listOf("性别：女", "年龄：45", "助浴、陪护"),
            listOf(info.binding.genderTxt, info.binding.ageText, info.binding.skillTxt).map { it.text.toString() })
    }

    @Test
    fun bookingAHomeCarePackageSendsThePayRequest() {
        // Starts the staff screen directly with s_id 1, as the team list would.
        val info = start(HomeCareTeamMemberInfoActivity::class.java, Intent(app, HomeCareTeamMemberInfoActivity::class.java).putExtra("s_id", "1"))
        info.binding.txtBooking.performClick()
        val prices = next(info, HomeCareTeamPriceListActivity::class.java)
        val ok = prices.binding.okTxt
        ok.performClick()
        // As a guest, the confirm button only shows the login toast and starts LoginActivity.
        assertEquals("请先登录", toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(prices).nextStartedActivity.component!!.className)
        val u = login()
        // Once logged in, the checks run in order: first the agreement, then a chosen amount.
        tap(ok)
        assertEquals("请阅读并同意充值协议", toast())
        prices.binding.agreement.performClick()
        tap(ok)
        assertEquals("请选择充值金额", toast())
        // Tapping the money_txt in row 1 selects the second package.
        item(prices.binding.recyclerView, 1).requireViewById<View>(R.id.money_txt).performClick()
        tap(ok)
        waitFor("pay request") { backend.orders.any { it.userId == u["user_id"].asString && it.kind == "team" } }
        val order = backend.orders.single { it.userId == u["user_id"].asString && it.kind == "team" }
        // ref 2 ties the order to the chosen package, and the order stays unpaid.
        assertEquals("2", order.ref)
        assertFalse(order.paid)
    }
}
