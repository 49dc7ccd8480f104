/*
 * Shows one news item, picked by the i_id extra, and lets the user toggle whether it is collected.
 * onCreate reads the id and calls getInfo, which fills the title, date, source, HTML body and
 * collection icon. It then wires the collection icon to collection(). Both requests send wxapp_id,
 * an s route and i_id, and set the icon from a star marker in the reply.
 */
package com.ym.jzy.activity

import android.os.Bundle
import android.view.View
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.InfoBean
import com.ym.jzy.bean.InfoData
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityNewsInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewsInfoActivity : BaseActivity<ActivityNewsInfoBinding>() {

    /**
     * Null when the extra is missing, in which case both requests send an empty i_id.
     */
    var iId : String? = null

    /**
     * Set from each getInfo reply; collection() changes the icon but does not update this field's
     * shoucang value.
     */
    var infoData : InfoData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "详情"

        iId = intent.getStringExtra("i_id")

        getInfo()


        // Clicks reach collection() through onNoDoubleClick of DoubleClickListener.
        binding.imgCollection.setOnClickListener(object : DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                collection()
            }
        })
    }



    fun getInfo() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("wxapp_id", Config.wxAppId)
        map["s"] = "/api/index/info_detail"
        map["i_id"] = iId ?: ""

        RetrofitManager.getInstance().service.getNewsInfo(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean: InfoBean ->

                dismissLoading()

                infoData = bean.infoData

                binding.titleTxt.text = infoData?.iTitle

                binding.dateTxt.text = infoData?.createTime

                binding.sourceTxt.text = "来源：${infoData?.iSource}"

                // The body is loaded as an HTML string with a null base URL, and a null iContent
                // leaves the WebView untouched.
                infoData?.iContent?.let { content ->
                    binding.webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null)
                }

                // Only the exact value star shows the collected icon; a null infoData or any other
                // value shows the uncollected one.
                if (infoData?.shoucang == "star") {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collected)
                } else {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collection)
                }

            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })

    }

    /**
     * The server toggles the state, and the reply string, not the current icon, decides what is
     * shown: star gives icon_collected and 收藏成功, and anything else gives icon_collection and 取消成功.
     */
    fun collection() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("wxapp_id", Config.wxAppId)
        map["s"] = "/api/index/info_shoucang"
        map["i_id"] = iId ?: ""
        RetrofitManager.getInstance().service.collect(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe ({
                dismissLoading()
                if (it == "star") {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collected)
                    showToast("收藏成功")
                } else {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collection)
                    showToast("取消成功")
                }

            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })

    }
}
