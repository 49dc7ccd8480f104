/*
 * A fragment with three tabs, each chosen by a radio button: hospital info, a news list, and a
 * home-care knowledge list. Checking a tab's button starts that tab's requests and shows its
 * panel, and unchecking hides the panel. The hospital tab runs getIndex, then showOrg, then
 * showOrgInfo, then getDoctorList, then showDoctor. The news and knowledge lists share the page,
 * refresh and loadMore state, so each entry point resets page before loading. Every request runs
 * on the io scheduler, delivers its result on the main thread, and is added to subscriptions.
 */
package com.ym.jzy.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.activity.DepartmentInfoActivity
import com.ym.jzy.activity.DoctorInfoActivity
import com.ym.jzy.activity.HomeCareKnowledgeActivity
import com.ym.jzy.activity.NewsInfoActivity
import com.ym.jzy.adapter.KnowledgeAdapter
import com.ym.jzy.adapter.NewsAdapter
import com.ym.jzy.bean.Data
import com.ym.jzy.bean.DepartmentBean
import com.ym.jzy.bean.DoctorBean
import com.ym.jzy.bean.HomeBean
import com.ym.jzy.bean.HomeCareKnowledgeBean
import com.ym.jzy.bean.OrgBean
import com.ym.jzy.bean.TypeBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.common.BaseFragment
import com.ym.jzy.databinding.FragmentNewsBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.ToolUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewsFragment : BaseFragment<FragmentNewsBinding>() {

    /**
     * Set only by a successful getIndex; showOrg copies its list into orgList.
     */
    var homeBean: HomeBean? = null
    var dataList = mutableListOf<Data>()
    var orgList = mutableListOf<OrgBean>()
    /**
     * Drawn from orgList itself, so changing orgList and then calling notifyDataSetChanged redraws
     * the row.
     */
    lateinit var orgAdapter: BaseQuickAdapter<OrgBean, BaseViewHolder>
    /**
     * Set by showOrgInfo. The two phone handlers read it with !!, so an organisation must have
     * been shown before either number is tapped.
     */
    var currentOrg: OrgBean? = null
    /**
     * Reassigned together with the department adapter on every showOrgInfo call, so a click
     * position always indexes the list that is on screen.
     */
    var deptList: List<DepartmentBean>? = null
    var doctorList = mutableListOf<DoctorBean>()
    lateinit var newsAdapter: NewsAdapter
    /**
     * Null or empty means getNews sends no keyword parameter.
     */
    var keyword: String? = null
    val typeList  = mutableListOf<TypeBean>()
    lateinit var typeAdapter: BaseQuickAdapter<TypeBean, BaseViewHolder>
    val homeCareKnowledgeList = mutableListOf<HomeCareKnowledgeBean>()
    lateinit var knowledgeAdapter: BaseQuickAdapter<HomeCareKnowledgeBean, BaseViewHolder>
    /**
     * The itId of the selected knowledge category, sent as "type" by getList. It stays empty until
     * getTypeList succeeds or a category is tapped.
     */
    var type = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All listeners are registered before the initial isChecked assignments at the end, so
        // those assignments fire the listeners and trigger the first load.
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        // The hospital data is fetched again every time this tab becomes checked, not only the
        // first time.
        binding.rbDeptInfo.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                getIndex()
                binding.llInfo.visibility = View.VISIBLE
            }else{
                binding.llInfo.visibility = View.GONE
            }
        }
        binding.rbNews.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                // page is shared with the knowledge tab, so without this reset the news request
                // would ask for whatever page the other list had reached.
                page = 1
                getNews()
                binding.llNews.visibility = View.VISIBLE
            }else{
                binding.llNews.visibility = View.GONE
            }
        }
        binding.rbHomeKnowledge.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                page = 1
                getTypeList()
                binding.llKnowledge.visibility = View.VISIBLE
            }else{
                binding.llKnowledge.visibility = View.GONE
            }
        }
        orgAdapter = object :
            BaseQuickAdapter<OrgBean, BaseViewHolder>(R.layout.item_home_org, orgList) {
            override fun convert(holder: BaseViewHolder, item: OrgBean) {
                // A selected organisation gets text_color text, a visible underline and a gray
                // rounded background; every other organisation gets black text on white.
                holder.setText(R.id.org_name_txt, item.hName)
                    .setTextColor(
                        R.id.org_name_txt,
                        if (item.selected) ContextCompat.getColor(
                            context,
                            R.color.text_color
                        ) else ContextCompat.getColor(context, R.color.black)
                    )
                    .setVisible(R.id.line,item.selected)
                    .setBackgroundResource(R.id.layout,if(item.selected) R.drawable.gray_top_corner_10dp else R.color.white)
                Glide.with(requireActivity()).load(item.filePath)
                    .into(holder.getView<ImageView>(R.id.img))
            }

        }
        binding.orgRecyclerView.adapter = orgAdapter
        binding.orgRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        orgAdapter.addChildClickViewIds(R.id.layout)
        // Marks only the tapped position as selected and redraws the whole row. It then fills the
        // detail panel, which also reloads that organisation's doctors.
        orgAdapter.setOnItemChildClickListener { adapter, view, position ->
            Log.d("HomeFragment", "position = $position")
            orgList.forEachIndexed { index, orgBean ->
                orgBean.selected = index == position
            }
            orgAdapter.notifyDataSetChanged()
            showOrgInfo(orgList[position])
        }
        binding.zxdhLayout.setOnClickListener(object :DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // The !! throws if currentOrg or its hGuahao is null when the handler runs.
                ToolUtils.call(requireActivity(),currentOrg?.hGuahao!!)
            }
        })
        binding.servicePhoneLayout.setOnClickListener(object :DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                ToolUtils.call(requireActivity(),currentOrg?.hLianxi!!)
            }
        })
        // Shows one of the introduction web view, the department grid or the doctor list. Ids not
        // listed here leave visibility unchanged.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_introduce -> {
                    binding.webView.visibility = View.VISIBLE
                    binding.deptRecyclerView.visibility = View.GONE
                    binding.doctorRecyclerView.visibility = View.GONE
                }
                R.id.rb_dept -> {
                    binding.webView.visibility = View.GONE
                    binding.deptRecyclerView.visibility = View.VISIBLE
                    binding.doctorRecyclerView.visibility = View.GONE
                }
                R.id.rb_doctor -> {
                    binding.webView.visibility = View.GONE
                    binding.deptRecyclerView.visibility = View.GONE
                    binding.doctorRecyclerView.visibility = View.VISIBLE
                }
            }
        }
        newsAdapter = NewsAdapter()
        // The flag and the page increment are set before getNews. The flag skips the loading
        // dialog and makes the response append to the list; the error path undoes the increment.
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore = true
            page++
            getNews()
        }
        binding.newsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.newsRecyclerView.adapter = newsAdapter
        // Opens the article detail screen, passing the tapped item's iId as "i_id".
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = newsAdapter.data[position]
            val intent = Intent(requireActivity(), NewsInfoActivity::class.java)
            intent.putExtra("i_id",bean.iId)
            startActivity(intent)
        }
        // Only the search action reloads from page 1 with the typed text. The listener returns
        // true for every action, so all editor actions are consumed.
        binding.keywordEdit.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.keywordEdit.text.toString()
                page = 1
                getNews()
            }
            true
        })
        // Clearing the field drops the filter and reloads the unfiltered list from page 1.
        binding.keywordEdit.setOnClearListener {
            keyword = null
            page = 1
            getNews()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // refresh suppresses the loading dialog and forces the response to replace the list,
            // not append to it.
            refresh = true
            page = 1
            getNews()
        }
        typeAdapter =
            object : BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_home_care_type, typeList) {
                override fun convert(holder: BaseViewHolder, item: TypeBean) {
                    holder.setText(R.id.type_name_txt, item.itName)
                        .setBackgroundResource(
                            R.id.type_name_txt,
                            if (item.select) R.drawable.blue_corner_15dp else R.color.bg_color
                        )
                        .setTextColorRes(R.id.type_name_txt, if (item.select) R.color.white else R.color.text_color)
                }
            }
        // Single selection works as in the organisation row. The new itId becomes the filter and
        // the list restarts at page 1.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            typeList.forEachIndexed { index, typeBean ->
                typeBean.select = index == position
            }
            typeAdapter.notifyDataSetChanged()
            type = typeList[position].itId
            page = 1
            Log.d("NewsFragment", "typeAdapter.setOnItemClickListener")
            getList()

        }
        binding.typeRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecyclerView.adapter = typeAdapter
        binding.knowledgeSwipeRefreshLayout.setOnRefreshListener {
            // Same refresh path as the news list, but it reloads the knowledge list for the
            // current type.
            refresh = true
            page = 1
            Log.d("NewsFragment", "binding.knowledgeSwipeRefreshLayout")
            getList()

        }
        knowledgeAdapter = KnowledgeAdapter()
        // Same increment-then-request paging as the news list; getList rolls page back if the
        // request fails.
        knowledgeAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore = true
            page++
            Log.d("NewsFragment", "knowledgeAdapter.loadMoreModule")
            getList()

        }
        // Opens the knowledge detail screen, passing the item's iId as "k_id".
        knowledgeAdapter.setOnItemClickListener { _adapter, view, position ->
            val id = knowledgeAdapter.data[position].iId
            val intent = Intent(requireActivity(),HomeCareKnowledgeActivity::class.java)
            intent.putExtra("k_id",id)
            startActivity(intent)
        }
        binding.knowledgeRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.knowledgeRecyclerView.adapter = knowledgeAdapter

        // When Config.isOpened is true, the hospital tab and its divider are revealed and checked,
        // which runs getIndex. Otherwise the news panel is shown and rbNews is checked, which runs
        // getNews.
        if(Config.isOpened){
            binding.rbDeptInfo.visibility = View.VISIBLE
            binding.view1.visibility = View.VISIBLE
            binding.rbDeptInfo.isChecked = true
        }else{
            binding.llNews.visibility = View.VISIBLE
            binding.rbNews.isChecked = true
        }
        return binding.root
    }

    /**
     * Fills the header and the introduction web view from one organisation, builds a new
     * department grid for it, and then starts the doctor request for its hId.
     */
    fun showOrgInfo(orgBean: OrgBean){
        currentOrg = orgBean
        binding.orgNameTxt.text = orgBean.hName
        binding.levelTxt.text = orgBean.hLevel
        binding.orgAddressTxt.text = orgBean.hAddress
        binding.zxdhTxt.text = orgBean.hGuahaoText
        binding.servicePhoneTxt.text = orgBean.hLianxiText
        // Together with loadWithOverviewMode, this makes the page use a wide viewport and fit the
        // screen width.
        binding.webView.settings.useWideViewPort = true //让网页自适应手机屏幕
        binding.webView.settings.loadWithOverviewMode = true
        // hDemo is rendered as inline HTML with no base URL.
        binding.webView.loadDataWithBaseURL(null, orgBean.hDemo, "text/html", "utf-8", null)
        deptList = orgBean.department
        val adapter = object :
            BaseQuickAdapter<DepartmentBean, BaseViewHolder>(R.layout.item_home_dept, orgBean.department as MutableList<DepartmentBean>?) {
            override fun convert(holder: BaseViewHolder, item: DepartmentBean) {
                holder.setText(R.id.dept_name_txt, item.dName)
            }

        }
        // Two-column grid.
        binding.deptRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.deptRecyclerView.adapter = adapter

        adapter.setOnItemClickListener { _adapter, view, position ->
            val intent = Intent(requireActivity(), DepartmentInfoActivity::class.java)
            // Opens department details, passing the clicked department's dId as "d_id".
            intent.putExtra("d_id", deptList!![position].dId)
            startActivity(intent)
        }
        //医生列表
        getDoctorList(orgBean.hId)
    }

    /**
     * Replaces orgList with the fetched organisations and preselects and shows the first one. An
     * empty list makes orgList[0] throw. The other items keep whatever selected value arrived with
     * the data.
     */
    fun showOrg(){
        if(homeBean!= null){
            orgList.clear()
            orgList.addAll(homeBean!!.list)
            orgList[0].selected = true
            showOrgInfo(orgList[0])
            orgAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the home data: the system title and the organisation list. Its loading dialog and
     * error display go through the hosting activity, cast to BaseActivity.
     */
    fun getIndex(){
        (activity as BaseActivity<*>).showLoading()
        val param = HashMap<String, Any>()
        param["wxapp_id"] = Config.wxAppId
        param["s"] = "/api/index/index"
        subscriptions.add(RetrofitManager.getInstance().service.index(param)
            .map(HttpResultFunc((activity as BaseActivity<*>)))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ bean ->
                (activity as BaseActivity<*>).dismissLoading()
                // Stored before showOrg runs, because showOrg reads homeBean and not the lambda
                // parameter.
                homeBean = bean
                binding.systemTitleTxt.text = homeBean!!.systemTitle
                showOrg()
            }, { e ->
                (activity as BaseActivity<*>).dismissLoading()
                e.printStackTrace()
                (activity as BaseActivity<*>).showException(e)
            }))
    }

    /**
     * When the fragment is shown again after Config.isOpened has become true, this reveals and
     * checks the hospital tab. The GONE check limits it to the first such show, so later shows
     * don't reload the data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("NewsFragment",hidden.toString())
        if(!hidden && Config.isOpened){
            if(binding.rbDeptInfo.visibility == View.GONE){
                binding.rbDeptInfo.visibility = View.VISIBLE
                binding.view1.visibility = View.VISIBLE
                binding.rbDeptInfo.isChecked = true
            }
        }
    }

    /**
     * Builds a new adapter over doctorList on every call. The skill line falls back to docDemo
     * when docSkill is empty.
     */
    fun showDoctor(){
        val adapter = object : BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_home_doctor, doctorList) {
            override fun convert(holder: BaseViewHolder, item: DoctorBean) {
                holder.setText(R.id.doctor_name_txt, item.docName)
                    .setText(R.id.titles_txt, item.docPosition)
                    .setText(R.id.skill_txt, if(TextUtils.isEmpty(item.docSkill)) item.docDemo else item.docSkill)
                Glide.with(requireActivity()).load(item.filePath)
                    .into(holder.getView<ImageView>(R.id.img))
            }
        }
        binding.doctorRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.doctorRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), DoctorInfoActivity::class.java)
            // doctorList is the adapter's backing list, so the clicked position maps directly to
            // the doctor whose docId is passed.
            intent.putExtra("doc_id", doctorList[position].docId)
            startActivity(intent)
        }
    }

    /**
     * Fetches the doctors of one hospital in a single request: page 1 with up to 300 rows, with no
     * paging. A success replaces doctorList and rebuilds the list.
     */
    fun getDoctorList(hospitalId: String){
        (activity as BaseActivity<*>).showLoading()
        val param = HashMap<String, Any>()
        param["wxapp_id"] = Config.wxAppId
        param["s"] = "/api/index/getDoctorList"
        val data = HashMap<String, Any>()
        data["hospital_id"] = hospitalId
        data["listRows"] = 300
        data["page"] = 1
        subscriptions.add(RetrofitManager.getInstance().service.getDoctorList(param, data)
            .map(HttpResultFunc((activity as BaseActivity<*>)))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ list ->
                (activity as BaseActivity<*>).dismissLoading()
                doctorList.clear()
                doctorList.addAll(list)
                showDoctor()
            }, { e ->
                (activity as BaseActivity<*>).dismissLoading()
                e.printStackTrace()
                (activity as BaseActivity<*>).showException(e)
            }))
    }


    /**
     * Loads one news page. A first load shows the loading dialog, while refresh and load-more
     * loads skip it. Example with size 10: load-more on page 3 returns 4 items. They are appended,
     * and since 4 < 10 loadMoreEnd stops any further paging.
     */
    fun getNews() {
        if (!refresh && !loadMore) {
            showLoading()
        }
        val param = HashMap<String, Any>()
        param["wxapp_id"] = Config.wxAppId
        param["s"] = "/api/index/info"
        if (!TextUtils.isEmpty(keyword)) {
            param["keyword"] = keyword!!
        }
        param["page"] = page
        param["size"] = size
        subscriptions.add(RetrofitManager.getInstance().service.getNews(param)
            .map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ bean ->
                dismissLoading()
                binding.swipeRefreshLayout.isRefreshing = false
                newsAdapter.loadMoreModule.loadMoreComplete()
                // Search, clear, tab switch and refresh all set page to 1 or refresh to true, so
                // each of them replaces the list instead of appending.
                if (refresh || page == 1) {
                    newsAdapter.data.clear()
                    newsAdapter.setList(bean.info.data)
                } else {
                    if (loadMore) {
                        // An empty load-more page is not counted, so page moves back to the last
                        // page that had data.
                        if (bean.info.data == null || bean.info.data.isEmpty()) {
                            page--
                        }
                    }
                    newsAdapter.addData(bean.info.data)
                }
                if (bean.info.data!!.size < size) {
                    // A short page means there is nothing left to load. Passing true asks the
                    // module to hide its end-of-list footer.
                    newsAdapter.loadMoreModule.loadMoreEnd(true)
                }
                // Both flags are cleared after every success, so the next plain call shows the
                // loader again and replaces the list only if page is 1.
                refresh = false
                loadMore = false
            }, { e ->
                binding.swipeRefreshLayout.isRefreshing = false
                newsAdapter.loadMoreModule.loadMoreComplete()
                // Undoes the increment made by the load-more listener, so a retry requests the
                // same page.
                if (loadMore) {
                    page--
                    loadMore = false
                }
                refresh = false
                dismissLoading()
                e.printStackTrace()
                showException(e)
            }))
    }

    /**
     * Loads the knowledge categories, selects the first one, and then loads its list. An empty
     * category list makes typeList[0] throw.
     */
    fun getTypeList(){
        showLoading()
        val param = HashMap<String, Any>()
        param["s"] = "/api/knowledge/typeList"
        subscriptions.add(RetrofitManager.getInstance().service.getHomeCareTypeList(param)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ bean ->
                dismissLoading()
                typeList.clear()
                typeList.addAll(bean.info)
                typeList[0].select = true
                typeAdapter.notifyDataSetChanged()
                // The first category's id becomes the filter before getList sends it.
                type = typeList[0].itId
                Log.d("NewsFragment", "getHomeCareTypeList")
                getList()

            }, { e ->
                dismissLoading()
                e.printStackTrace()
                showException(e)
            }))
    }

    /**
     * Mirrors getNews for the knowledge list. It filters by type and reads items from
     * result.info.list.
     */
    fun getList() {
        if (!refresh && !loadMore) {
            showLoading()
        }
        val param = HashMap<String, Any>()
        param["s"] = "/api/knowledge/index"
        param["type"] = type
        param["page"] = page
        param["size"] = size
        subscriptions.add(RetrofitManager.getInstance().service.getHomeCareList(param)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ result ->
                dismissLoading()
                binding.knowledgeSwipeRefreshLayout.isRefreshing = false
                knowledgeAdapter.loadMoreModule.loadMoreComplete()
                // Replaces the list on refresh or page 1, as in getNews; otherwise it appends
                // below.
                if (refresh || page == 1) {
                    knowledgeAdapter.data.clear()
                    knowledgeAdapter.setList(result.info.list)
                } else {
                    if (loadMore) {
                        if (result.info.list == null || result.info.list.isEmpty()) {
                            page--
                        }
                    }
                    knowledgeAdapter.addData(result.info.list)
                }
                // A page shorter than size ends paging for this list.
                if (result.info.list!!.size < size) {
                    knowledgeAdapter.loadMoreModule.loadMoreEnd(true)
                }
                refresh = false
                loadMore = false
            }, { e ->
                dismissLoading()
                binding.knowledgeSwipeRefreshLayout.isRefreshing = false
                knowledgeAdapter.loadMoreModule.loadMoreComplete()
                e.printStackTrace()
                showException(e)
                // Rolls back the page advanced by load-more, so a retry asks for the same page
                // again.
                if (loadMore) {
                    page--
                    loadMore = false
                }
                refresh = false
            }))
    }
}
