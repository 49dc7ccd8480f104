/*
 * Lists the user's refunds with pull-to-refresh and shows an item's amount and description in a
 * dialog when tapped. getList serves both the first load and each swipe refresh. The refresh flag
 * decides whether the loading indicator is skipped and whether the response replaces or appends
 * the rows. Tapping an item also calls getDetail with its id.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.jzy.R
import com.ym.jzy.adapter.RefundListAdapter
import com.ym.jzy.bean.RefundListResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityRefundListBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DialogUtils
import java.util.HashMap
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RefundListActivity : BaseActivity<ActivityRefundListBinding>() {
    val refundListAdapter = RefundListAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefundListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("退款明细")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = refundListAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Setting refresh before getList skips the full-screen loading indicator, since the
            // swipe layout shows its own spinner, and makes the response replace the current rows.
            refresh = true
            getList()
        }
        refundListAdapter.setOnItemClickListener { adapter, _, position ->
            startActivity(Intent(this@RefundListActivity, RefundInfoActivity::class.java))
        }
        // Shows the item's rMoney and rDesc in a message dialog with an empty title, then requests
        // the detail for its id.
        refundListAdapter.setOnItemClickListener { adapter, _, position ->
            refundListAdapter.getItem(position).apply {
                DialogUtils.showViewMessage(this@RefundListActivity,"","退款金额：$rMoney,退款描述：$rDesc")
                getDetail(id)
            }
        }
        getList()
    }

    fun getList() {
        if (!refresh) {
            showLoading()
        }
        val map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/refund/list"
        RetrofitManager.getInstance().service.getRefundList(map)
            .map(HttpResultFunc<RefundListResultBean>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ refundListBean: RefundListResultBean ->
                dismissLoading()
                // Clears the swipe spinner whether or not any rows arrived.
                binding.swipeRefreshLayout.isRefreshing = false
                refundListBean.list.apply {
                    if (isNullOrEmpty()){
                        refundListAdapter.setEmptyView(R.layout.no_data)
                    }else{
                        // Replaces the rows on a refresh or when page is 1, and appends otherwise;
                        // an empty list leaves the existing rows and only sets the empty view.
                        if (refresh || page == 1) {
                            refundListAdapter.data.clear()
                            refundListAdapter.setList(refundListBean.list)
                        } else {
                            refundListAdapter.addData(this)
                        }
                    }
                }
                // Reset after a successful response, so the next getList call shows the loading
                // indicator unless another swipe sets the flag again.
                refresh = false
            }) { e: Throwable ->
                binding.swipeRefreshLayout.isRefreshing = false
                dismissLoading()
                e.printStackTrace()
                showException(e)
                refundListAdapter.setEmptyView(R.layout.no_data)
            }
    }

    /**
     * Requests the refund detail for the given id; errors are printed and passed to showException.
     */
    fun getDetail(id: Int) {
        var map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/refund/detail"
        map["id"] = id
        RetrofitManager.getInstance().service.getRefundDetail(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}) { e: Throwable ->
                e.printStackTrace()
                showException(e)
            }
    }
}
