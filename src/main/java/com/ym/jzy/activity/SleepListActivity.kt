/*
 * Shows sleep records fetched from the server page by page, filtered by a date the user picks in a
 * header row that also shows the user's name, age and gender from each response. The date picker,
 * swipe-to-refresh and load-more handlers each set the page number and one of the inherited
 * refresh/loadMore flags, then call getList. getList sends the request on an IO thread and handles
 * the result on the main thread, where the flags decide whether rows are replaced or appended.
 * Both result branches clear the flags at the end, so each handler's flag lasts for one request
 * only.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.jzy.adapter.SleepAdapter
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivitySleepListBinding
import com.ym.jzy.databinding.LayoutBaseInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.ToolUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SleepListActivity : BaseActivity<ActivitySleepListBinding>() {

    lateinit var adapter: SleepAdapter

    lateinit var layoutBaseInfoBinding: LayoutBaseInfoBinding

    var date = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySleepListBinding.inflate(layoutInflater)
        layoutBaseInfoBinding = LayoutBaseInfoBinding.inflate(layoutInflater)
        // The date label stays hidden in the shared header layout unless a screen turns it on, as
        // this one does so it can act as the date picker.
        layoutBaseInfoBinding.txtDate.visibility = View.VISIBLE
        layoutBaseInfoBinding.txtDate.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                ToolUtils.selectDateDialog(
                    this@SleepListActivity,
                    "选择日期",
                    object : ToolUtils.TimeSelectListener {
                        override fun onTime(time: String) {
                            // Resetting to page 1 makes the success branch replace the rows
                            // instead of appending the new date's records to the old ones.
                            page = 1
                            date = time
                            layoutBaseInfoBinding.txtDate.text = time
                            getList()
                        }
                    },
                    false
                )
            }
        })
        setContentView(binding.root)
        setTitle("全部记录")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SleepAdapter()
        // The header is inflated on its own and added to the adapter, so it scrolls with the
        // records.
        adapter.addHeaderView(layoutBaseInfoBinding.root)
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.isAutoLoadMore = true
        // When the first page does not fill the screen, no load-more is started on its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    this,
                    SleepDetailActivity::class.java
                ).putExtra("s_id", adapter.data[position].sId)
            )
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh flag stops getList from showing the loading dialog, because the swipe
            // spinner already shows progress.
            refresh = true
            page = 1
            getList()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is increased before the request, and the error branch decreases it again.
            page++
            loadMore = true
            getList()
        }
        getList()
    }

    fun getList() {
        // The loading dialog is shown only for the first load and for date changes.
        if (!refresh && !loadMore) {
            showLoading()
        }
        var map = mutableMapOf<String, Any>()
        map["s"] = "/api/sleep/list"
        map["page"] = page
        map["size"] = size
        map["date"] = date
        subscriptions.add(RetrofitManager.getInstance().service.getSleepList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.loadMoreComplete()
                var userBean = it.user
                layoutBaseInfoBinding.txtName.text = userBean.name
                layoutBaseInfoBinding.txtAge.text = userBean.age
                layoutBaseInfoBinding.txtGender.text = userBean.gender
                // A refresh or page 1 replaces all rows. On a later page, an empty reply steps the
                // page back: if page 3 returns nothing, page goes back to 2, so the next load-more
                // asks for page 3 again.
                if (refresh || page == 1) {
                    adapter.data.clear()
                    adapter.setList(it.list.data)
                } else {
                    if (it.list.data.isNullOrEmpty()) {
                        --page
                    }
                    adapter.addData(it.list.data)
                }
                // A short page marks the end. With size 10 and 7 rows returned, load-more stops
                // asking for more pages.
                if (it.list.data.size < size) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
                refresh = false
                loadMore = false
            }, {
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.loadMoreComplete()
                it.printStackTrace()
                showException(it)
                // A failed load-more undoes its page increment so a retry fetches the same page. A
                // failed first page (new date or refresh) clears the rows, which no longer match the
                // date shown or the page count.
                if (loadMore) {
                    --page
                } else {
                    adapter.setList(null)
                }
                refresh = false
                loadMore = false
            }))
    }
}
