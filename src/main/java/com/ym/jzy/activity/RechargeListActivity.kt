/*
 * Shows the user's recharge history as a vertical list, one row per RechargeBean with its status
 * text, creation time, paid amount and balance. onCreate builds the adapter and starts getList,
 * which fetches the records on an IO thread, delivers them on the main thread and appends them to
 * the adapter. An empty result or a failed request sets the no-data layout as the empty view.
 */
package com.ym.jzy.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.RechargeBean
import com.ym.jzy.bean.RechargeListResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityRechargeListBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import java.util.ArrayList
import java.util.HashMap
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RechargeListActivity : BaseActivity<ActivityRechargeListBinding>() {
    lateinit var adapter: BaseQuickAdapter<RechargeBean, BaseViewHolder>
    var rechargeList: MutableList<RechargeBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("充值明细")
        adapter = object : BaseQuickAdapter<RechargeBean, BaseViewHolder>(R.layout.item_recharge, rechargeList) {
            override fun convert(holder: BaseViewHolder, item: RechargeBean) {
                holder.setText(R.id.msg_txt, item.payStatus.text)
                    .setText(R.id.date_txt, item.createTime)
                    .setText(R.id.pay_money_txt, item.payMoney)
                    .setText(R.id.balance_txt, "账户余额 ${item.rmb}")
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        getList()
    }

    fun getList() {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/index/chongzhi_list"
        map["wxapp_id"] = Config.wxAppId
        RetrofitManager.getInstance().service.getRechargeList(map)
            .map(HttpResultFunc<RechargeListResultBean>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ rechargeListResultBean: RechargeListResultBean ->
                dismissLoading()
                // The empty view is only set here; addData still runs with the empty list, and the
                // empty view appears because the adapter then holds no rows.
                rechargeListResultBean.list.apply {
                    if (isNullOrEmpty()){
                        adapter.setEmptyView(R.layout.no_data)
                    }
                }
                adapter.addData(rechargeListResultBean.list)
            }) { e: Throwable ->
                e.printStackTrace()
                showException(e)
                dismissLoading()
                // On failure the no-data layout becomes the empty view, so the screen shows it
                // instead of an empty list.
                adapter.setEmptyView(R.layout.no_data)
            }
    }
}
