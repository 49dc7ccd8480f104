/*
 * Lets the user pick a recharge amount from a server-supplied grid or type a custom one, then
 * requests payment parameters and hands them to PayUtil.pay. getList fills moneyList with the
 * server amounts plus a trailing CUSTOM marker, and fills checkedItem with one false flag per
 * entry, so both lists stay index-aligned with the adapter. Tapping a cell selects that single
 * index and shows the custom input only for the CUSTOM cell. The confirm button requires the
 * agreement checkbox, resolves the chosen amount from the flags and calls getPayParams.
 */
package com.ym.jzy.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.PayParamsResultBean
import com.ym.jzy.bean.RechargeMoneyResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityRechargeBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.PayUtil
import com.ym.jzy.utils.RechargeMoneySpaceItemDecoration
import java.util.ArrayList
import java.util.HashMap
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {
    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Selection flags parallel to moneyList; at most one is true after a tap, and convert reads
     * them by adapter position to choose the blue or gray border.
     */
    val checkedItem: MutableList<Boolean> = ArrayList()
    var moneyList: MutableList<String> = ArrayList()
    /**
     * Marker kept as the last moneyList entry; it renders as the custom label instead of an amount
     * and toggles the custom input layout.
     */
    val CUSTOM = "custom"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("充值")
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recharge_money) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(
                    R.id.money_txt,
                    if (item == CUSTOM) "自定义" else "${item}元"
                ).setBackgroundResource(
                    R.id.money_txt,
                    if (checkedItem[holder.layoutPosition]) R.drawable.stroke_blue_width_1_dp_1 else R.drawable.stroke_gray_width_1_dp
                )
            }
        }.apply {
            addChildClickViewIds(R.id.money_txt)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.money_txt -> {
                    // Single selection: every flag is rewritten so only the tapped position is
                    // true, then the whole list is redrawn so the previous cell loses its blue
                    // border.
                    for (i in 0 until checkedItem.size) {
                        checkedItem[i] = i == position
                    }
                    adapter.notifyDataSetChanged()
                    if (moneyList[position] == CUSTOM) {
                        binding.customMoneyLayout.visibility = View.VISIBLE
                    } else {
                        binding.customMoneyLayout.visibility = View.GONE
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(RechargeMoneySpaceItemDecoration(30))
        binding.recyclerView.adapter = adapter
        binding.protocolTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {

            }

        })
        binding.okTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!binding.agreement.isChecked) {
                    showToast("请阅读并同意充值协议")
                    return
                }
                var money: String? = null
                // The last flag always belongs to the CUSTOM entry appended in getList, so this
                // branch reads the typed amount; the lookup needs getList to have filled
                // checkedItem first.
                if (checkedItem[checkedItem.size - 1]) {
                    money = binding.customMoneyEdit.text.toString()
                    if (TextUtils.isEmpty(money)) {
                        showToast("请输入自定义金额")
                        return
                    }
                } else {
                    // Takes the amount whose flag is true; with nothing selected, money stays null
                    // and the check below stops the request. Example: flags
                    // [false,true,false,false] over ["50","100","200","custom"] give "100".
                    for (index in checkedItem.indices) {
                        if (checkedItem[index]) {
                            money = moneyList[index]
                        }
                    }
                    if (TextUtils.isEmpty(money)) {
                        showToast("请选择充值金额")
                        return
                    }
                }
                // Both branches return early when money is null or empty, so the non-null
                // assertion holds here.
                getPayParams(money!!)
            }

        })
        getList()
    }

    fun getList() {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/index/chongzhi_money_list"
        map["wxapp_id"] = Config.wxAppId
        RetrofitManager.getInstance().service.getRechargeMoney(map)
            .map(HttpResultFunc<RechargeMoneyResultBean>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ rechargeMoneyResultBean: RechargeMoneyResultBean ->
                dismissLoading()
                // Each call appends rather than replaces: the server amounts, then CUSTOM, then
                // one false flag per entry. For example, a server list ["50","100","200"] yields
                // four entries with CUSTOM last and four false flags.
                moneyList.addAll(rechargeMoneyResultBean.moneyList)
                moneyList.add(CUSTOM)
                for (item in moneyList) {
                    checkedItem.add(false)
                }
                adapter.setList(moneyList)
            }) { e: Throwable ->
                dismissLoading()
                e.printStackTrace()
                showException(e)
            }
    }

    /**
     * Posts the chosen amount as a string; on success it passes the returned app id, partner id,
     * prepay id, package, nonce, timestamp and signature to PayUtil.pay, with this activity as the
     * context.
     */
    fun getPayParams(money: String) {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/index/appChongzhi"
        val params:MutableMap<String,Any> = HashMap()
        params["money"] = money
        params["wxapp_id"] = "10002"
        RetrofitManager.getInstance().service.getBuyHomeCareParams(map,params)
            .map(HttpResultFunc<PayParamsResultBean>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ payParamsBean: PayParamsResultBean ->
                dismissLoading()
                payParamsBean.payParamsBean.apply {
                    PayUtil.pay(
                        this@RechargeActivity,
                        appid,
                        partnerid,
                        prepayid,
                        packageX,
                        noncestr,
                        timestamp,
                        sign
                    )
                }
            }) { e: Throwable ->
                dismissLoading()
                e.printStackTrace()
                showException(e)
            }
    }

}
