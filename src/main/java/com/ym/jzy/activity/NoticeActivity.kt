/*
 * Shows the system notice list. It fetches notices from the notice_list endpoint, fills a shared
 * list that backs the adapter, and fetches again on pull-down. Tapping a notice opens its message
 * in a dialog and sends a set-read request; when that request succeeds, the list is fetched again
 * so the read marker is redrawn from server data. The inherited refresh flag decides whether a
 * fetch shows the loading dialog.
 */
package com.ym.jzy.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivan.bean.NoticeBean
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityNoticeBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DialogUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NoticeActivity : BaseActivity<ActivityNoticeBinding>() {

    /**
     * The adapter is given this list by reference. getList changes it in place and the click
     * handler indexes it by position, so both must keep using the same list object.
     */
    val noticeList: MutableList<NoticeBean> = mutableListOf()
    lateinit var adapter: BaseQuickAdapter<NoticeBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("系统消息")

        adapter = object :
            BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_notice, noticeList) {
            override fun convert(holder: BaseViewHolder, item: NoticeBean) {
                holder.setText(R.id.title_txt, item.message)
                    .setText(R.id.date_txt, item.createTime)
                    .setVisible(R.id.is_read, item.hasRead == "read")
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The dialog opens at once, and the read request runs alongside it without waiting for it.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = noticeList[position]
            readNotice(bean.id)
            DialogUtils.showViewMessage(this, null, bean.message)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Marks this fetch as a pull-to-refresh so getList skips the loading dialog, since the
            // swipe spinner already shows progress.
            refresh = true
            getList()
        }

        getList()
    }

    fun getList() {
        if (!refresh) {
            showLoading()
        }
        val options: MutableMap<String, String> = HashMap()
        options["wxapp_id"] = Config.wxAppId
        options["s"] = "/api/index/notice_list"
        // The request runs on the IO scheduler and results arrive on the main thread, so both
        // callbacks can touch views and the adapter.
        RetrofitManager.getInstance().service.getNoticeList((options))
            .map(
                HttpResultFunc(
                    this
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                val list = it.list
                // When the server returns null or an empty list, only the empty view is set, and
                // noticeList keeps whatever it held before.
                if (list.isNullOrEmpty()) {
                    adapter.setEmptyView(R.layout.no_data)
                } else {
                    noticeList.clear()
                    noticeList.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                // The flag is reset in both callbacks, so the next fetch that a swipe did not
                // start shows the loading dialog again.
                refresh = false
            }, {
                adapter.setEmptyView(R.layout.no_data)
                dismissLoading()
                it.printStackTrace()
                showException(it)
                refresh = false
            })
    }

    fun readNotice(id: String) {
        val options: MutableMap<String, String> = HashMap()
        options["wxapp_id"] = Config.wxAppId
        options["s"] = "/api/index/notice_set_read"
        options["id"] = id
        RetrofitManager.getInstance().service.readNotice((options))
            .map(
                HttpResultFunc(
                    this
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Fetching the whole list again after marking a notice read is how its read marker
                // gets updated; a failed request is only logged.
                getList()
            }, {
                it.printStackTrace()
            })
    }
}
