/*
 * Lists charge records with pull-to-refresh; tapping a row shows its amount and description in a
 * dialog and requests that record's detail. onCreate sets up the adapter and both listeners, then
 * calls getList. The inherited page, refresh, loadMore and size values decide whether the loading
 * dialog appears and whether a result replaces or extends the list.
 */
package com.ym.jzy.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.adapter.ChargingAdapter
import com.ym.jzy.bean.ChargingBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityChargingListBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DialogUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChargingListActivity : BaseActivity<ActivityChargingListBinding>() {
    lateinit var adapter: ChargingAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "扣费明细"
        adapter = ChargingAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resetting page to 1 and setting refresh makes the result replace the current rows
            // and skips the loading dialog, since the swipe spinner is already showing.
            page = 1
            refresh = true
            getList()
        }

        adapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as ChargingBean
            // The row is read by position from the listener's own adapter parameter; the dialog
            // shows its kfMoney and kfDesc, then getInfo requests the detail by its id.
            DialogUtils.showViewMessage(
                this,
                null,
                "扣费金额：${item.kfMoney},扣费描述：${item.kfDesc}"
            )
            getInfo(item.id)
        }

        getList()
    }


    fun getList() {
        // The loading dialog appears only on a plain load, not during a refresh or load-more.
        if (!(loadMore || refresh)) {
            showLoading()
        }
        val map = HashMap<String, Any>()
        map["s"] = "/api/index/koufei_list"
        map["wxapp_id"] = Config.wxAppId
        map["size"] = size
        RetrofitManager.getInstance().service.getChargingList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                val list = it.list
                // A null or empty result sets the no_data empty view without clearing existing
                // rows; otherwise page 1 or a refresh replaces the rows, and any other page
                // appends to them.
                if (list.isNullOrEmpty()) {
                    adapter.setEmptyView(R.layout.no_data)
                } else {
                    if (refresh || page == 1) {
                        adapter.data.clear()
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                }
                // Cleared after each successful response, so a later call for a page other than 1
                // appends.
                refresh = false
            }, {
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                it.printStackTrace()
                showException(it)
                adapter.setEmptyView(R.layout.no_data)
            })

    }

    fun getInfo(id: String?) {
        val map = HashMap<String, Any>()
        map["s"] = "/api/index/koufei_detail"
        map["id"] = id ?: ""
        RetrofitManager.getInstance().service.getChargingList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
            }, {
                it.printStackTrace()
                showException(it)
                dismissLoading()
            })
    }

}
