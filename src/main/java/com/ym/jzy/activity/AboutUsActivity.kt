/*
 * Shows an about page. When the screen is created it inflates its view binding and requests the
 * about content over Retrofit with RxJava. On success it sets the screen title and renders the
 * returned HTML in the web view.
 */
package com.ym.jzy.activity

import android.os.Bundle
import com.ym.jzy.Config
import com.ym.jzy.bean.AboutUsBean
import com.ym.jzy.bean.AboutUsResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityAboutUsBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    /**
     * Assigned only in the success callback, so reading it before the first successful response
     * throws UninitializedPropertyAccessException.
     */
    lateinit var aboutUsBean: AboutUsBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getInfo()
    }

    fun getInfo() {
        showLoading()
        // The request parameters are the app id from Config plus the "s" key, which carries the
        // endpoint path for this call.
        val map: MutableMap<String,String> = HashMap()
        map["wxapp_id"] = Config.wxAppId
        map["s"] = "/api/index/aboutus"
        // HttpResultFunc unwraps the response body. The request runs on the io scheduler and
        // results arrive on the main thread, which lets both callbacks touch views directly.
        RetrofitManager.getInstance().service.getAboutUs(map)
            .map(HttpResultFunc<AboutUsResultBean>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                aboutUsBean = it.aboutUsBean
                setTitle(aboutUsBean.title)
                // With a null base URL, relative links inside the HTML have no base to resolve
                // against.
                binding.webView.loadDataWithBaseURL(null,aboutUsBean.aboutus,"text/html","utf-8",null)
            }, {
                // Loading is dismissed on both paths, so the spinner never stays up after a
                // failure.
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }



}
