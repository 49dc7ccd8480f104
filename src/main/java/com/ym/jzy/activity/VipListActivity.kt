/*
 * Lists the membership levels from the server in a RecyclerView, with one row per level showing
 * its name, description and icon. onCreate builds the adapter, attaches the child-click handler
 * and then calls getList. getList fills the rows once the response arrives. Tapping a row's
 * hand_txt view opens VipContentActivity for that level, passing its id and price as extras.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.VipBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityVipListBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.widget.ImageView

class VipListActivity : BaseActivity<ActivityVipListBinding>() {

    val vipList: MutableList<VipBean> = ArrayList()
    /**
     * Assigned in onCreate before getList runs, so the response callback can always reach it.
     */
    lateinit var adapter: BaseQuickAdapter<VipBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("开通会员")


        adapter = object : BaseQuickAdapter<VipBean, BaseViewHolder>(
            R.layout.item_vip_list,
        ) {
            override fun convert(holder: BaseViewHolder, item: VipBean) {
                holder.setText(R.id.name_txt, item.levelName)
                    .setText(R.id.description_txt, "服务内容：\n" + item.levelDesc)
                val img = holder.getView<ImageView>(R.id.icon)
                // Glide is tied to this activity, so image loads follow the activity's lifecycle.
                Glide.with(this@VipListActivity).load(item.filePath).into(img)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Child clicks are sent to the listener only for views registered here, so hand_txt must
        // be added before taps on it can reach the listener below.
        adapter.addChildClickViewIds(R.id.hand_txt)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.hand_txt) {
                // The position indexes the adapter's current data, so it matches the row that
                // setList last supplied.
                val data = adapter.data[position]
                val intent = Intent(this, VipContentActivity::class.java)
                intent.putExtra("level_id", data.levelId)
                intent.putExtra("money", data.levelMoney)
                startActivity(intent)
            }
        }
        getList()
    }

    fun getList() {
        showLoading()
        val path = "/api/index/levelList"
        val params = HashMap<String, String>()
        // Unlike the pay request in VipContentActivity, this request takes wxapp_id from Config.
        params["wxapp_id"] = Config.wxAppId
        params["s"] = path
        RetrofitManager.getInstance().getService().getVipList(params)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // setList replaces all rows.
                adapter.setList(it.vipList)
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
