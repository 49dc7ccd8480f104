/*
 * Shows a horizontal strip of team types above a two-column grid of teams for the selected type,
 * loaded page by page. onCreate sets up both lists and their listeners, then calls getTypeList,
 * which fetches the types, selects the first one and calls getList. Type taps, pull-to-refresh and
 * load-more each set the shared page, refresh and loadMore state before calling getList again.
 * getList sends type, page and size in the request, then on the main thread either replaces or
 * appends the grid data and clears both flags. Tapping a team opens the member screen for that
 * team's tId.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.adapter.TeamAdapter
import com.ym.jzy.bean.TypeBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityHomeCareTeamBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.SpaceItemDecoration
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/***
 * 居家照护团队页面
 */
class HomeCareTeamActivity : BaseActivity<ActivityHomeCareTeamBinding>() {
    /**
     * 服务类型列表
     */
    @JvmField
    val typeList = mutableListOf<TypeBean>()

    /**
     * 类型列表
     */
    lateinit var typeAdapter: BaseQuickAdapter<TypeBean, BaseViewHolder>

    /**
     * 列表
     */
    lateinit var teamAdapter: TeamAdapter

    /**
     * 当前分类
     */
    @JvmField
    var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeCareTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("选择居家照护团队")
        typeAdapter =
            object :
                BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_home_care_type) {
                // A selected type chip gets the blue rounded background and white text; every
                // other chip gets the plain background and normal text colour.
                override fun convert(holder: BaseViewHolder, item: TypeBean) {
                    holder.setText(R.id.type_name_txt, item.itName)
                        .setBackgroundResource(
                            R.id.type_name_txt,
                            if (item.select) R.drawable.blue_corner_15dp else R.color.bg_color
                        )
                        .setTextColorRes(
                            R.id.type_name_txt,
                            if (item.select) R.color.white else R.color.text_color
                        )
                }
            }
        // Only the tapped entry is marked selected, so one chip is highlighted at a time. Because
        // page is reset to 1, getList replaces the grid instead of appending to it.
        typeAdapter.setOnItemClickListener { _, _, position ->
            page = 1
            typeList.forEachIndexed { index, it ->
                it.select = index == position
            }
            typeAdapter.notifyDataSetChanged()
            type = typeList[position].itId
            getList()
        }
        binding.typeRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecyclerView.adapter = typeAdapter
        teamAdapter = TeamAdapter()
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh = true
            page = 1
            getList()
        }
        teamAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore = true
            page += 1
            getList()
        }
        // Load-more starts by itself near the end of the list, but not when the first page does
        // not fill the screen.
        teamAdapter.loadMoreModule.isAutoLoadMore = true
        teamAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(30))
        binding.recyclerView.adapter = teamAdapter
        teamAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, HomeCareTeamMemberActivity::class.java).apply {
                // The member screen reads the team id from the "t_id" extra.
                putExtra("t_id", teamAdapter.data[position].tId)
            })
        }
        getTypeList()
    }

    fun getTypeList() {
        val map = HashMap<String, Any>()
        map["s"] = "/api/team/typeList"
        RetrofitManager.getInstance().service.getHomeCareTeamType(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                // Type ids are list positions as strings, so three names give the ids "0", "1" and
                // "2", and that index string is sent as the type filter.
                it.list.forEachIndexed { index, s ->
                    typeList.add(TypeBean(index.toString(), s, false))
                }
                // Indexing typeList[0] requires the response to contain at least one type.
                typeList[0].select = true
                typeAdapter.setList(typeList)
                type = typeList[0].itId
                getList()
            }, {
                it.printStackTrace()
                showException(it)
            })
    }

    fun getList() {
        // The loading dialog is shown only for plain loads, because refresh already shows the
        // swipe spinner and load-more shows the list footer.
        if (!refresh && !loadMore) {
            showLoading()
        }
        val map = HashMap<String, Any>()
        map["s"] = "/api/team/teamList"
        map["type"] = type
        map["page"] = page
        map["size"] = size
        RetrofitManager.getInstance().service.getHomeCareTeamList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                teamAdapter.loadMoreModule.loadMoreComplete()
                // A refresh or the first page replaces the grid contents; any later page is
                // appended.
                if (refresh || page == 1) {
                    teamAdapter.data.clear()
                    teamAdapter.setList(it.list.data)
                } else {
                    // When a later page comes back empty, page steps back so the next load-more
                    // asks for the same page again.
                    if (it.list.data.isNullOrEmpty()) page -= 1
                    teamAdapter.addData(it.list.data)
                }
                // A short page marks the end of the data. For example, with size 10, a reply of 7
                // items stops any further load-more.
                if (it.list.data.size < size) {
                    teamAdapter.loadMoreModule.loadMoreEnd(true)
                }
                // Both flags are cleared after each reply, so the next plain load shows the
                // loading dialog again.
                refresh = false
                loadMore = false
            }, {
                // The error path stops the spinner and the load-more footer in the same way as the
                // success path.
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                teamAdapter.loadMoreModule.loadMoreComplete()
                // A failed load-more steps back, so the next one asks for the same page; both
                // flags are cleared, so the next plain load shows the loading dialog again.
                if (loadMore) page -= 1
                refresh = false
                loadMore = false
                it.printStackTrace()
                showException(it)
            })
    }
}
