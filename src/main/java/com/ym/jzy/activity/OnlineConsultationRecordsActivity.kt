/*
 * Lists consultation records in pages, filtered by a type (cType) and a status (cStatus) that four
 * radio buttons choose. Each filter change and each pull-to-refresh resets page to 1 and calls
 * getList, while the adapter's load-more module moves page forward for the next request. getList
 * uses the refresh and loadMore flags to decide whether to show the full-screen loader and whether
 * to replace or append rows. It clears both flags after every response. Tapping the info view on a
 * row opens OnlineConsultationInfoActivity with that row's cId.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.jzy.R
import com.ym.jzy.adapter.ConsultationRecordsAdapter
import com.ym.jzy.bean.ConsultationRecordsBean
import com.ym.jzy.bean.ConsultationRecordsResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityOnlineConsultationRecordsBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import java.util.HashMap
import com.chad.library.adapter.base.module.LoadMoreModule
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OnlineConsultationRecordsActivity : BaseActivity<ActivityOnlineConsultationRecordsBinding>(),
    LoadMoreModule {
    /**
     * Stays 0 until a type button is checked; the buttons set 1 or 2, and the value is sent as
     * c_type.
     */
    private var cType = 0
    /**
     * Starts at 1, the value the first status button sets, and is sent as c_status.
     */
    private var cStatus = 1
    private val consultationRecordsList = arrayListOf<ConsultationRecordsBean>()
    private lateinit var adapter: ConsultationRecordsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineConsultationRecordsBinding.inflate(layoutInflater)
        title = "在线问诊记录"
        setContentView(binding.root)

        // The listener fires on both check and uncheck, so the isChecked test lets only the newly
        // checked button start a request.
        binding.rbOnlineFollowUp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cType = 1
                page = 1
                getList()
            }
        }
        binding.rbRemoteConsultation.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cType = 2
                page = 1
                getList()
            }
        }
        binding.rbStatus1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cStatus = 1
                page = 1
                getList()
            }
        }
        binding.rbStatus2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cStatus = 2
                page = 1
                getList()
            }
        }
        // Setting refresh keeps the full-screen loader hidden while the swipe layout shows its own
        // indicator, and it forces the replace branch in getList.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh = true
            page = 1
            getList()
        }
        adapter = ConsultationRecordsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Clicks on info_txt reach the child click listener only after its id is registered here.
        adapter.addChildClickViewIds(R.id.info_txt)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.info_txt) {
                val intent = Intent(this, OnlineConsultationInfoActivity::class.java)
                intent.putExtra(
                    "c_id",
                    adapter.getItem(position).cId
                )
                startActivity(intent)
            }
        }
        // page is advanced before the request so that getList asks for the next page; the success
        // path steps it back on an empty page and the error path steps it back on failure.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore = true
            page += 1
            getList()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // With this false, load more does not trigger when the first page does not fill the
        // screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        getList()
    }

    fun getList() {

        // Only the first load and filter changes show the loader, since refresh and load more have
        // their own indicators.
        if (!loadMore && !refresh) {
            showLoading()
        }
        val map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/consultation/myList"
        map["c_type"] = cType
        map["c_status"] = cStatus
        map["page"] = page
        RetrofitManager.getInstance().service.getConsultationRecords(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean: ConsultationRecordsResultBean ->
                dismissLoading()
                // Both indicators are stopped first so that neither keeps spinning, whatever the
                // response holds.
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.loadMoreComplete()
                val list = bean.list.consultationRecordsList
                // An empty first page or refresh shows no_data; an empty load-more page does not,
                // because earlier rows are still on screen.
                if (list.isNullOrEmpty() && !loadMore) {
                    adapter.setEmptyView(R.layout.no_data)
                }
                // page == 1 covers filter changes, which reset page without setting refresh; e.g.
                // after pages 1 and 2 are loaded, switching status sets page to 1, and this branch
                // replaces the rows instead of appending.
                if (refresh || page == 1) {
                    adapter.data.clear()
                    adapter.setList(list)
                } else {
                    // An empty page means nothing more to load, so stay on the last loaded page and
                    // end load more
                    if (list.isNullOrEmpty()) {
                        page -= 1
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                    adapter.addData(list)
                }
                // The flags are cleared only after the branch choice above has used them.
                refresh = false
                loadMore = false
            }, { e: Throwable ->
                dismissLoading()
                e.printStackTrace()
                showException(e)
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.loadMoreModule.loadMoreComplete()
                // A failed load more undoes the listener's increment, so the next scroll retries
                // the same page; e.g. page 3 fails, page goes back to 2, and the next attempt asks
                // for 3 again.
                if (loadMore) {
                    page -= 1
                } else {
                    adapter.setEmptyView(R.layout.no_data)
                }
                refresh = false
                loadMore = false
            })
    }
}
