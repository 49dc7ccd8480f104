/*
 * Builds the home-care health-education screen: a banner, a horizontal row of knowledge types and
 * a paged article list for the selected type. onCreateView starts the banner request and
 * getTypeList. The type response selects the first type, stores its id in type and calls getList,
 * so the article list always waits for the types. Tapping a type resets page to 1 and reloads,
 * while pulling up sets loadMore and advances page. getList replaces the list on a fresh load,
 * appends on a load-more, and moves page back when a load-more returns nothing or fails.
 */
package com.ym.jzy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.activity.ApplyHomeCareActivity
import com.ym.jzy.activity.HomeCareKnowledgeActivity
import com.ym.jzy.bean.HomeCareBannerResultBean
import com.ym.jzy.bean.HomeCareKnowledgeBean
import com.ym.jzy.bean.HomeCareKnowledgeListResult
import com.ym.jzy.bean.TypeBean
import com.ym.jzy.bean.TypeResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.common.BaseFragment
import com.ym.jzy.databinding.FragmentHomeCareBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Describe: 健康宣教（居家照护）
 */
class HomeCareFragment : BaseFragment<FragmentHomeCareBinding>(), BGABanner.Adapter<ImageView, String?>, BGABanner.Delegate<ImageView, String?>{

    lateinit var adapter: BaseQuickAdapter<HomeCareKnowledgeBean, BaseViewHolder>
    lateinit var typeAdapter: BaseQuickAdapter<TypeBean, BaseViewHolder>
    /**
     * Both lists back their adapters and are changed in place before notifyDataSetChanged, so they
     * must not be reassigned.
     */
    val typeList = ArrayList<TypeBean>()
    val homeCareKnowledgeList = ArrayList<HomeCareKnowledgeBean>()
    /**
     * Id of the selected type, sent as the "type" parameter; it stays empty until getTypeList
     * succeeds.
     */
    var type = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentHomeCareBinding.inflate(layoutInflater)
        this.binding = binding
        getBanner()
        // Only load-more is enabled, so the list is reset only by a type change or the first type
        // load.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Example: on page 1 a pull makes page 2 with loadMore true; if page 2 comes back
            // empty, getList sets page back to 1.
            loadMore = true
            page++
            getList()
        }

        binding.addPersonTxt.setOnClickListener(object : DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                showToast("功能暂未开通")
            }
        })
        binding.applyTxt.setOnClickListener(object : DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), ApplyHomeCareActivity::class.java)
                startActivity(intent)
            }
        })
        // A selected type gets the blue rounded background with white text, and the others get the
        // plain background with normal text.
        typeAdapter = object : BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_home_care_type, typeList) {
            override fun convert(holder: BaseViewHolder, item: TypeBean) {
                holder.setText(R.id.type_name_txt, item.itName)
                    .setBackgroundResource(R.id.type_name_txt, if (item.select) R.drawable.blue_corner_15dp else R.color.bg_color)
                    .setTextColorRes(R.id.type_name_txt, if (item.select) R.color.white else R.color.text_color)
            }
        }
        // Single selection: only the tapped index ends with select set to true, and the rest are
        // cleared.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeList.forEachIndexed { index, item ->
                item.select = index == position
            }
            typeAdapter.notifyDataSetChanged()
            type = typeList[position].itId
            // A new type always starts again from the first page.
            page = 1
            getList()
        }
        binding.typeRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecyclerView.adapter = typeAdapter

        adapter = object : BaseQuickAdapter<HomeCareKnowledgeBean, BaseViewHolder>(R.layout.item_home_care_knowledge, homeCareKnowledgeList) {
            override fun convert(holder: BaseViewHolder, item: HomeCareKnowledgeBean) {
                holder.setText(R.id.title_txt, item.iTitle)
                    .setText(R.id.date_txt, item.createTime)
                val img = holder.getView<ImageView>(R.id.img)
                Glide.with(requireActivity()).load(item.filePath).into(img)
            }
        }
        // position indexes homeCareKnowledgeList directly, which matches because the adapter was
        // built over that same list.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), HomeCareKnowledgeActivity::class.java)
            intent.putExtra("k_id", homeCareKnowledgeList[position].iId)
            startActivity(intent)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter

        getTypeList()
        return binding.root
    }

    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: String?,
        position: Int
    ) {
        // BGABanner calls this for each page with a URL from setData; the placeholder shows while
        // loading and the error image on failure. dontAnimate turns off Glide's transition, and
        // itemView!! throws if the banner passes null.
        Glide.with(this)
            .load(model)
            .apply(RequestOptions()
                .placeholder(R.mipmap.banner_placeholder)
                .error(R.mipmap.banner_error)
                .dontAnimate()
                .centerCrop()
            )
            .into(itemView!!)
    }

    /**
     * Banner taps have no effect.
     */
    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: ImageView?,
        model: String?,
        position: Int
    ) {

    }

    fun getBanner() {
        // Registers this fragment as both the page filler and the click delegate before any data
        // arrives.
        binding.banner.setAdapter(this)
        binding.banner.setDelegate(this)
        showLoading()
        val map = HashMap<String, Any>()
        map["s"] = "/api/knowledge/swiper"
        subscriptions.add(RetrofitManager.getInstance().service
            .getHomeCareBanner(map)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean: HomeCareBannerResultBean? ->
                dismissLoading()
                val swiperBeans = bean?.swiper
                // Autoplay runs only with two or more images; with zero or one the banner stays
                // still. A null swiper makes the !! throw.
                if (swiperBeans!!.size <= 1) {
                    binding.banner.setAutoPlayAble(false)
                } else {
                    binding.banner.setAutoPlayAble(true)
                }
                // Each entry's filePath is kept in order; the second setData argument is null, so
                // no tip texts are given.
                val list: MutableList<String?> = ArrayList()
                for (swiperBean in swiperBeans) {
                    list.add(swiperBean.filePath)
                }
                binding.banner.setData(list, null)
            }) {
                dismissLoading()
            })
    }

    fun getTypeList() {
        val map = HashMap<String, Any>()
        map["s"] = "/api/knowledge/typeList"
        subscriptions.add(RetrofitManager.getInstance().service
            .getHomeCareTypeList(map)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean: TypeResultBean ->
                // Types loaded again for a rebuilt view replace the old ones.
                typeList.clear()
                typeList.addAll(bean.info)
                // The first type is the default selection; an empty info list makes this index
                // throw.
                typeList[0].select = true
                typeAdapter.notifyDataSetChanged()
                type = typeList[0].itId
                // Only this call starts the first article load, so articles never load before the
                // types.
                getList()
            }) { e: Throwable ->
                e.printStackTrace()
                showException(e)
            })
    }

    fun getList() {
        // The loading dialog appears only for fresh loads; during a load-more the refresh layout's
        // footer shows progress.
        if (!loadMore) {
            showLoading()
        }
        val map = HashMap<String, Any>()
        map["s"] = "/api/knowledge/index"
        map["type"] = type
        map["page"] = page
        // page and size are inherited fields; page starts each fresh load at 1 after a type tap.
        map["size"] = size
        subscriptions.add(RetrofitManager.getInstance().service
            .getHomeCareList(map)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result: HomeCareKnowledgeListResult ->
                dismissLoading()
                // Called on both success and failure so the load-more footer always stops.
                binding.smartRefreshLayout.finishLoadMore()
                if (loadMore) {
                    // An empty load-more page undoes the earlier increment, so the next pull asks
                    // for the same page again.
                    if (result.info.list.isNullOrEmpty()) {
                        page--
                    }
                } else {
                    // A fresh load replaces the old articles instead of appending.
                    homeCareKnowledgeList.clear()
                }
                homeCareKnowledgeList.addAll(result.info.list)
                adapter.notifyDataSetChanged()
                // Reset so the next request counts as a fresh load unless another pull sets it
                // again.
                loadMore = false
            }) { e: Throwable ->
                dismissLoading()
                binding.smartRefreshLayout.finishLoadMore()
                e.printStackTrace()
                showException(e)
                // A failed load-more moves page back so the next pull retries it; a failed fresh
                // load leaves the list and page unchanged.
                if (loadMore) {
                    page--
                    loadMore = false
                }
            })
    }
}
