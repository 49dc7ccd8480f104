/*
 * Fetches a list of results from the server and shows them in a RecyclerView, opening the detail
 * screen for a tapped row. onCreate builds an inline adapter, wires the row click and then calls
 * getList. getList posts the app id and the list route on an IO thread and handles the reply on
 * the main thread. A non-empty list fills the adapter, while a null or empty list or any error
 * shows the no_data empty view. Row clicks read adapter.data, so they only do something once
 * getList has filled it.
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
import com.ym.jzy.bean.QueryResultListBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityQueryResultBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 结果查询
 */
class QueryResultActivity:BaseActivity<ActivityQueryResultBinding>() {
    /**
     * Assigned in onCreate before getList runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseQuickAdapter<QueryResultBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQueryResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("结果查询")
        adapter = object : BaseQuickAdapter<QueryResultBean, BaseViewHolder>(R.layout.item_query_result, null) {
            override fun convert(holder: BaseViewHolder, item: QueryResultBean) {
                // The is_read marker is shown only when jgRead is exactly "normal"; any other
                // value, null included, hides it.
                holder.setText(R.id.msg_txt,item.jgTitle)
                    .setText(R.id.date_txt,item.createTime).setVisible(R.id.is_read,item.jgRead=="normal")
            }

        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            var intent=Intent(this,QueryResultInfoActivity::class.java)
            // QueryResultInfoActivity reads this back with getStringExtra("id") and sends it to
            // the detail route.
            intent.putExtra("id",adapter.data[position].id)
            startActivity(intent)
        }
        getList()
    }
    fun getList(){
        showLoading()
        var map = HashMap<String, Any>()
        map["wxapp_id"] = Config.wxAppId
        // The "s" entry carries the API route, so one service method can hit different endpoints.
        map["s"] = "/api/index/jieguo_list"
        var call=RetrofitManager.getInstance().service.getQueryResultList(map)

        // subscribeOn puts the request on the IO pool whatever its place in the chain, and
        // observeOn brings both callbacks to the main thread, where the adapter and loading dialog
        // can be touched.
        call.map(HttpResultFunc(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()).subscribe(object: Action1<QueryResultListBean>{
            override fun call(bean: QueryResultListBean?) {
                dismissLoading()
                var list=bean!!.list
                if(list==null||list.isEmpty()){
                    // Nothing is passed to setList here, so any rows already present would stay.
                    adapter.setEmptyView(R.layout.no_data)
                }else{
                    adapter.setList(list)
                }
            }
        }, object: Action1<Throwable>{
            override fun call(e: Throwable?) {
                dismissLoading()
                showException(e!!)
                e.printStackTrace()
                // After the error message, the empty view is shown, as in the no-data case.
                adapter.setEmptyView(R.layout.no_data)
            }
        })
    }
}
