/*
 * Shows the notice for one membership level and starts payment for it. The level comes from the
 * "level_id" extra, which VipListActivity sets. getContent loads the server HTML into the WebView
 * as soon as the screen is created. The pay button is enabled only while the agreement box is
 * checked. Tapping it calls getPayParams, which requests the order parameters and passes them on
 * to PayUtil.pay.
 */
package com.ym.jzy.activity

import android.os.Bundle
import android.view.View
import com.ym.jzy.Config
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityVipContentBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.PayUtil
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VipContentActivity : BaseActivity<ActivityVipContentBinding>() {

    var levelId: String? = null
    var money: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("开通会员")
        // A missing extra leaves levelId null; both requests then send an empty string for
        // level_id.
        levelId = intent.getStringExtra("level_id")
        money = intent.getStringExtra("money")
        getContent()

        // The button follows the checkbox on each change, so unchecking the box disables it again.
        binding.agreement.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.okTxt.isEnabled = isChecked
        }
        binding.okTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getPayParams()
            }
        })
    }

    fun getContent() {
        showLoading()
        val path = "/api/index/memberNotice"
        val params = HashMap<String, String>()
        params["wxapp_id"] = Config.wxAppId
        params["s"] = path
        params["level_id"] = levelId ?: ""
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where the WebView can be updated.
        RetrofitManager.getInstance().getService().getVipContent(params)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // With a null base URL, the server HTML is rendered without a page origin.
                binding.webView.loadDataWithBaseURL(
                    null, it.iContent, "text/html", "utf-8", null
                )
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    fun getPayParams() {
        showLoading()
        val path = "/api/index/appBuyNow"
        val params = HashMap<String, String>()
        params["s"] = path
        val body = HashMap<String, String>()
        body["level_id"] = levelId ?: ""
        body["wxapp_id"] = "10002"
        // Only level_id and wxapp_id are sent in the body; the path again goes in the "s" query
        // entry.
        RetrofitManager.getInstance().getService().getBuyHomeCareParams(
            params, body
        ).map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // The server's payment fields are passed to PayUtil.pay in a fixed order: appid,
                // partnerid, prepayid, package, noncestr, timestamp and sign.
                val map = it.payParamsBean
                PayUtil.pay(
                    this,
                    map.appid,
                    map.partnerid,
                    map.prepayid,
                    map.packageX,
                    map.noncestr,
                    map.timestamp,
                    map.sign
                )
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
