/*
 * Shows one home-care knowledge article: onCreate reads the article id passed under "k_id", then
 * getInfo requests its detail and renders the returned HTML content in a WebView.
 */
package com.ym.jzy.activity

import android.os.Bundle
import com.ym.jzy.Config
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityHomeCareKnowledgeBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeCareKnowledgeActivity : BaseActivity<ActivityHomeCareKnowledgeBinding>() {
    private var kId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeCareKnowledgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("居家知识")
        kId = intent.getStringExtra("k_id")
        getInfo()
    }


    fun getInfo() {
        showLoading()
        val dataMap = HashMap<String, Any>()
        dataMap["wxapp_id"] = Config.wxAppId
        dataMap["s"] = "/api/knowledge/detail"
        // A missing id is sent as an empty string rather than left out of the request.
        dataMap["k_id"] = kId ?: ""
        RetrofitManager.getInstance()
            .getService()
            .getHomeCareInfo(dataMap)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // The content is loaded as a UTF-8 HTML string with no base URL and no history
                // URL.
                binding.webView.loadDataWithBaseURL(null, it.info.iContent, "text/html", "utf-8", null)
            }, {
                // On failure the dialog is closed, the stack trace is printed and the error is
                // reported through showException, leaving the WebView empty.
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })

    }
}
