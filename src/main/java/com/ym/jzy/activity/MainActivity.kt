/*
 * Hosts the bottom-tab screen: five fragments share one container and are switched by hiding and
 * showing them, never by replacing. initFragment fills the five nullable fields, either from the
 * fragment manager after a recreation or by creating and adding them. It must run before any tab
 * listener fires, because switchFragment and hideAllFragment dereference the fields with !!. The
 * radio group maps four tabs to indexes 0–3. The referral button is handled separately: it opens a
 * WeChat customer-service chat for a logged-in user and the login screen otherwise.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaeger.library.StatusBarUtil
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ym.jzy.R
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityMainBinding
import com.ym.jzy.fragment.HomeCareFragment
import com.ym.jzy.fragment.HomeFragment
import com.ym.jzy.fragment.MyFragment
import com.ym.jzy.fragment.NewsFragment
import com.ym.jzy.fragment.ReferralFragment
import com.ym.jzy.utils.DoubleClickListener

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Sent together with CORP_ID in the WeChat customer-service chat request from the referral
     * button.
     */
    private val KF_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
    private val CORP_ID = "YOUR_CORP_ID"

    /**
     * Null until initFragment runs; after that all five fields are set.
     */
    private var homeFragment: HomeFragment? = null
    private var newsFragment: NewsFragment? = null
    private var homeCareFragment: HomeCareFragment? = null
    private var referralFragment: ReferralFragment? = null
    private var myFragment: MyFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkVersion()
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
        initFragment()
        binding.rbReferral.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Without a login, the user goes to LoginActivity instead of the chat.
                if (isLogin()) {
                    val iwxapi = WXAPIFactory.createWXAPI(this@MainActivity, "YOUR_WX_APP_ID")
                    // Minimum WeChat API level that supports the open customer service chat
                    if (iwxapi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                        val req = WXOpenCustomerServiceChat.Req()
                        req.corpId = CORP_ID
                        req.url = KF_URL
                        // sendReq hands the request to the WeChat app, and its outcome is not
                        // checked here.
                        iwxapi.sendReq(req)
                    } else {
                        showToast("当前微信版本太低，请升级微信")
                    }
                } else {
                    val intent = Intent(this@MainActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        PayReq()


        // Tab ids map to switchFragment indexes: 0 home, 1 news, 2 home care, 3 my.
        // ReferralFragment has no index, so it is hidden with the others and no tab shows it.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_home -> {
                    switchFragment(0)
                }
                R.id.rb_news -> {
                    switchFragment(1)
                }
                R.id.rb_home_care -> {
                    switchFragment(2)
                }
                R.id.rb_my -> {
                    switchFragment(3)
                }
            }
        }
    }

    fun initFragment() {
        // After a recreation (rotation, process restore) the fragment manager has restored the
        // five fragments, each shown or hidden as before: they are taken back, not added again.
        val restored = supportFragmentManager.fragments
        // The other four are looked up only when a HomeFragment is found, and first() throws if
        // any of them is absent. All five must therefore be restored together.
        if (restored.any { it is HomeFragment }) {
            homeFragment = restored.filterIsInstance<HomeFragment>().first()
            newsFragment = restored.filterIsInstance<NewsFragment>().first()
            homeCareFragment = restored.filterIsInstance<HomeCareFragment>().first()
            referralFragment = restored.filterIsInstance<ReferralFragment>().first()
            myFragment = restored.filterIsInstance<MyFragment>().first()
            return
        }

        homeFragment = HomeFragment()
        newsFragment = NewsFragment()
        homeCareFragment = HomeCareFragment()
        referralFragment = ReferralFragment()
        myFragment = MyFragment()
        // A single transaction adds all five, hides them all, then shows only home. The first
        // screen is home, and the rest stay hidden with their state kept.
        supportFragmentManager.beginTransaction()
            .add(R.id.content_layout, homeFragment!!)
            .add(R.id.content_layout, newsFragment!!)
            .add(R.id.content_layout, homeCareFragment!!)
            .add(R.id.content_layout, referralFragment!!)
            .add(R.id.content_layout, myFragment!!)
            .hide(homeFragment!!)
            .hide(newsFragment!!)
            .hide(homeCareFragment!!)
            .hide(referralFragment!!)
            .hide(myFragment!!)
            .show(homeFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * Hiding and showing are two commits queued in that order, so the hide runs first and only the
     * chosen fragment ends up visible. An index outside 0–3 leaves all five hidden.
     * commitAllowingStateLoss lets a switch go through after the state is saved, but that switch
     * may not be restored later.
     */
    fun switchFragment(index: Int) {
        hideAllFragment()
        when (index) {
            0 -> {

                supportFragmentManager.beginTransaction().apply {
                    show(homeFragment!!)
                }.commitAllowingStateLoss()
            }
            1 -> {
                supportFragmentManager.beginTransaction().apply {
                    show(newsFragment!!)
                }.commitAllowingStateLoss()
            }
            2 -> {

                supportFragmentManager.beginTransaction().apply {
                    show(homeCareFragment!!)
                }.commitAllowingStateLoss()
            }
            3 -> {
                supportFragmentManager.beginTransaction().apply {
                    show(myFragment!!)
                }.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Hides all five fragments, including ReferralFragment, which no tab shows.
     */
    fun hideAllFragment() {
        supportFragmentManager.beginTransaction()
            .hide(homeFragment!!)
            .hide(newsFragment!!)
            .hide(homeCareFragment!!)
            .hide(referralFragment!!)
            .hide(myFragment!!)
            .commitAllowingStateLoss()
    }
}
