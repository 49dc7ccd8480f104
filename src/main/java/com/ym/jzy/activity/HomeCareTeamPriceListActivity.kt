/*
 * Shows a three-column grid of priced options loaded from the server, lets the user pick exactly
 * one, and on confirm requests payment parameters for the picked option and hands them to
 * PayUtil.pay. The selection is stored only in the isSelected flag of each HomeCarePriceBean
 * inside list, which is also what the adapter displays. The tap handler rewrites those flags and
 * the confirm handler reads them back. onCreate must create the adapter before getList runs,
 * because the success callback of getList writes into that adapter. Both network calls run on an
 * io thread and deliver results on the main thread, and each pairs showLoading with dismissLoading
 * on success and on error.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.HomeCarePriceBean
import com.ym.jzy.bean.HomeCarePriceResultBean
import com.ym.jzy.bean.PayParamsResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityHomeCareTeamPriceListBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.PayUtil
import com.ym.jzy.utils.RechargeMoneySpaceItemDecoration
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.HashMap

// 选择我要申请 页面
class HomeCareTeamPriceListActivity : BaseActivity<ActivityHomeCareTeamPriceListBinding>() {
    /**
     * Assigned in onCreate before getList is called; the success callback of getList depends on it
     * being initialised.
     */
    lateinit var adapter: BaseQuickAdapter<HomeCarePriceBean, BaseViewHolder>
    /**
     * Backing data for the grid and the single source of the current selection; getList replaces
     * its contents and passes it to adapter.setList.
     */
    val list: MutableList<HomeCarePriceBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeCareTeamPriceListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setTitle("我要申请")
        adapter =
            object : BaseQuickAdapter<HomeCarePriceBean, BaseViewHolder>(R.layout.item_home_care_team_price) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: HomeCarePriceBean
                ) {
                    // Each cell shows the option name, with a blue border when its bean is
                    // selected and a gray border otherwise, so a rebind is all that is needed to
                    // move the highlight.
                    holder.setText(R.id.money_txt, item.tpName)
                        .setBackgroundResource(
                            R.id.money_txt, if (item.isSelected) R.drawable.stroke_blue_width_1_dp_1 else R.drawable.stroke_gray_width_1_dp
                        )
                }
            }
        adapter.addChildClickViewIds(R.id.money_txt)
        // Keeps a single selection: every flag is cleared, then the tapped one is set, then the
        // whole grid is rebound. For example, after tapping position 0 and then position 2, only
        // list[2] is true and only cell 2 has the blue border.
        adapter.setOnItemChildClickListener { adapter_, view, position ->
            if (view.id == R.id.money_txt) {
                for (i in list.indices) {
                    list[i].isSelected = false
                }
                list[position].isSelected = true
                // The qualified name targets the activity's adapter field rather than the lambda
                // parameter, which is named adapter_.
                this@HomeCareTeamPriceListActivity.adapter.notifyDataSetChanged()
            }
        }
        binding.recyclerView.setLayoutManager(
            GridLayoutManager(this, 3)
        )
        binding.recyclerView.addItemDecoration(
            RechargeMoneySpaceItemDecoration(
                30
            )
        )
        binding.recyclerView.setAdapter(adapter)
        binding.protocolTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })
        // Checks run in a fixed order: login first, then the agreement checkbox, then a selected
        // option, and only then the payment request.
        binding.okTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isLogin()) {
                    if (!binding.agreement.isChecked()) {
                        showToast("请阅读并同意充值协议")
                        return
                    }
                    var tpId: String? = null
                    // The whole list is scanned and the last selected bean wins; because the tap
                    // handler leaves at most one flag set, this finds that one.
                    for (bean in list) {
                        if (bean.isSelected) {
                            tpId = bean.tpId
                        }
                    }
                    // TextUtils.isEmpty is true for both null and a zero-length string, so a
                    // selected bean with an empty tpId is rejected the same way as having no
                    // selection.
                    if (TextUtils.isEmpty(tpId)) {
                        showToast("请选择充值金额")
                        return
                    }
                    // The value is non-null at this point, because isEmpty returned false for it.
                    getPayParams(tpId!!)
                } else {
                    showToast("请先登录")
                    val intent = Intent(this@HomeCareTeamPriceListActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        // Called last, after the adapter and the RecyclerView are set up.
        getList()
    }

    /**
     * Requests the option list, passing the route under the "s" key, and maps the response through
     * HttpResultFunc before it reaches the subscriber.
     */
    fun getList() {
        showLoading()
        val infoHash: MutableMap<String, String> = HashMap()
        infoHash["s"] = "/api/team/priceList"
        infoHash["wxapp_id"] = Config.wxAppId
        RetrofitManager.getInstance()
            .service
            .getHomeCareTeamPriceList(infoHash)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Action1<HomeCarePriceResultBean> {
                override fun call(bean: HomeCarePriceResultBean) {
                    dismissLoading()
                    // Clearing first means that a repeated load replaces the options instead of
                    // appending to them, and any earlier selection is discarded.
                    list.clear()
                    list.addAll(bean.list!!)
                    adapter.setList(list)
                }
            }, object : Action1<Throwable> {
                override fun call(throwable: Throwable?) {
                    dismissLoading()
                    throwable!!.printStackTrace()
                    showException(throwable)
                }
            })
    }

    /**
     * Requests payment parameters for the given option id; the route goes under the "s" key and
     * the option data goes in a separate map.
     */
    fun getPayParams(tpId: String) {
        showLoading()
        val infoHash: MutableMap<String, String> = HashMap()
        infoHash["s"] = "/api/team/appBuy"
        val dataHash: MutableMap<String, String> = HashMap()
        dataHash["tp_id"] = tpId
        dataHash["wxapp_id"] = "10002"
        RetrofitManager.getInstance()
            .service
            .getBuyHomeCareParams(infoHash, dataHash)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread()) //请求结果在主线程中执行
            .subscribeOn(Schedulers.io()) //数据访问在子线程中执行，如果需要修改主页面UI，必须通过rxjava线程调度器使用相关线程
            .subscribe(object : Action1<PayParamsResultBean> {
                override fun call(bean: PayParamsResultBean) {
                    dismissLoading()
                    val payParamsBean =
                        bean.payParamsBean
                    // Passes each field of the returned payment bean, in this order, to
                    // PayUtil.pay, with this activity as the context.
                    PayUtil.pay(
                        this@HomeCareTeamPriceListActivity,
                        payParamsBean.appid,
                        payParamsBean.partnerid,
                        payParamsBean.prepayid,
                        payParamsBean.packageX,
                        payParamsBean.noncestr,
                        payParamsBean.timestamp,
                        payParamsBean.sign
                    )
                }
            }, object : Action1<Throwable> {
                // Closes the loading indicator before reporting the failure, so the screen is not
                // left blocked.
                override fun call(throwable: Throwable?) {
                    dismissLoading()
                    throwable!!.printStackTrace()
                    showException(throwable)
                }
            })
    }
}
