/*
 * Lists query results fetched from the jieguo_list endpoint and opens a detail screen when a
 * result is tapped. The price extra received at launch is stored once and forwarded unchanged,
 * together with the tapped result's id, to OnlineConsultation2InfoActivity. Each row shows a
 * title, time, content and a consultation status whose label and color both come from the
 * isConsultation code. The list loads once in onCreate behind a loading dialog, and the screen has
 * no refresh path.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.QueryResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityOnlineConsultation2Binding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OnlineConsultation2Activity : BaseActivity<ActivityOnlineConsultation2Binding>() {

    lateinit var adapter: BaseQuickAdapter<QueryResultBean, BaseViewHolder>
    /**
     * This is null when the launching intent carries no price extra, and it is then forwarded as
     * null.
     */
    var price: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineConsultation2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("结果查询")

        price = intent.getStringExtra("price")
        // No initial list is passed, so rows exist only after setList runs in getList; for the
        // same reason the click handler reads adapter.data.
        adapter = object :
            BaseQuickAdapter<QueryResultBean, BaseViewHolder>(R.layout.item_online_consultation) {
            override fun convert(holder: BaseViewHolder, item: QueryResultBean) {
                holder
                    .setText(R.id.txt_title, item.jgTitle)
                    .setText(R.id.txt_time, item.createTime)
                    .setText(R.id.txt_content, item.jgContent)
                    .setText(R.id.txt_status, when (item.isConsultation) {
                        "0" -> "未复诊"
                        "1" -> "复诊中"
                        "2" -> "已复诊"
                        else -> ""
                    })
                    .setTextColorRes(R.id.txt_status, when (item.isConsultation) {
                        "0" -> R.color.text_color_33AD79
                        "1" -> R.color.vip_text_color
                        "2" -> R.color.color_0065FF
                        else -> R.color.text_color_33AD79
                    })
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@OnlineConsultation2Activity, OnlineConsultation2InfoActivity::class.java)
            intent.putExtra("id", adapter.data[position].id)
            intent.putExtra("price", price)
            startActivity(intent)
        }

        getList()

    }

    fun getList() {
        showLoading()
        val options: MutableMap<String, String> = HashMap()
        options["wxapp_id"] = Config.wxAppId
        options["s"] = "/api/index/jieguo_list"
        RetrofitManager.getInstance().service.getQueryResultList(options)
            .map(
                HttpResultFunc(
                    this@OnlineConsultation2Activity
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                val list = it.list
                // A null or empty result only installs the empty view; otherwise setList replaces
                // the adapter's data in full.
                if (list.isNullOrEmpty()) {
                    adapter.setEmptyView(R.layout.no_data)
                } else {
                    adapter.setList(it.list)
                }
            }, {
                // On failure the loading dialog is dismissed, the error is reported and the empty
                // view is installed, while any existing rows stay as they are.
                dismissLoading()
                showException(it)
                it.printStackTrace()
                adapter.setEmptyView(R.layout.no_data)
            })

    }
}
