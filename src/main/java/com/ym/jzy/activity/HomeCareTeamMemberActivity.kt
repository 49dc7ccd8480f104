/*
 * Shows the members of one care team in a refreshable list. The team id starts from the t_id extra
 * or from one of two tabs, rb1 and rb2. Each change of team, tab pick or pull-to-refresh resets
 * the page and calls getList. getList asks /api/team/staffList for that team and fills the adapter
 * on the main thread. A row tap opens that member's detail screen, and its booking button opens
 * the price list.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ym.jzy.R
import com.ym.jzy.adapter.TeamMemberAdapter
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityHomeCareTeamMemberBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeCareTeamMemberActivity : BaseActivity<ActivityHomeCareTeamMemberBinding>() {

    lateinit var teamMemberAdapter: TeamMemberAdapter
    var tId = 26 // team sent as t_id: the team list's t_id extra, else rb1 selects 26, rb2 selects 13

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeCareTeamMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle("居家照护")
        // The extra arrives as a string and is parsed with toInt, so a non-numeric value throws
        // here instead of falling back to 26.
        intent.getStringExtra("t_id")?.let { tId = it.toInt() }

        teamMemberAdapter = TeamMemberAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = teamMemberAdapter
        teamMemberAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@HomeCareTeamMemberActivity, HomeCareTeamMemberInfoActivity::class.java)
            // The member id is passed on as the s_id string extra, which the detail screen reads
            // with getStringExtra.
            intent.putExtra("s_id", teamMemberAdapter.data[position].sId)
            startActivity(intent)
        }

        teamMemberAdapter.addChildClickViewIds(R.id.txt_booking)
        teamMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.txt_booking -> {
                    // No member or team id goes with this intent, so the price list opens the same
                    // way from every row.
                    val intent = Intent(this@HomeCareTeamMemberActivity, HomeCareTeamPriceListActivity::class.java)
                    startActivity(intent)
                }
            }

        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Setting refresh makes getList skip its loading dialog, because the swipe spinner
            // already shows progress.
            refresh = true
            page = 1
            getList()
        }
        getList()

        binding.rb1.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                tId = 26
                page = 1
                getList()
            }
        }

        binding.rb2.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                tId = 13
                page = 1
                getList()
            }
        }

        // If rb1 isn't already checked, this fires its listener, which sets tId to 26 and requests
        // page 1 again. A team picked on the team list stays, with no tab checked.
        if (!intent.hasExtra("t_id")) binding.rb1.isChecked=true
    }



    /**
     * Builds the request from tId and posts it to the staff list endpoint. Work runs on the io
     * scheduler and results come back on the main thread, so both callbacks can touch views.
     */
    fun getList(){
        if (!refresh && !loadMore) {
            showLoading()
        }
        val map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/team/staffList"
        map["t_id"] = tId
        RetrofitManager.getInstance().service
            .getHomeCareTeamMemberList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                teamMemberAdapter.loadMoreModule.loadMoreComplete()
                // A refresh or a first page replaces the whole list. Any other page is added to
                // the end.
                if (refresh || page == 1) {
                    teamMemberAdapter.data.clear()
                    teamMemberAdapter.setList(it.list)
                } else {
                    if (it.list == null || it.list.isEmpty()) {
                        // An empty later page moves page back by one, so the next load-more asks
                        // for the same page again.
                        page = page-1
                    }
                    teamMemberAdapter.addData(it.list)
                }
                // A null list counts as 0 items. Any reply shorter than size marks the end, which
                // stops further load-more requests.
                if ((it.list?.size ?: 0) < size) {
                    teamMemberAdapter.loadMoreModule.loadMoreEnd(true)
                }
                // Both flags are cleared only after a successful reply, so the next call shows the
                // loading dialog again.
                refresh = false
                loadMore = false
            },{
                // On failure the spinner and load-more state are reset, and the error goes to
                // showException.
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                teamMemberAdapter.loadMoreModule.loadMoreComplete()
                it.printStackTrace()
                showException(it)
            })

    }

}
