/*
 * Shows a home-care screen with an image banner, a horizontal row of knowledge categories and a
 * paged list of knowledge articles. onCreate wires both lists to their adapters and then calls
 * getTypeList; when the categories arrive, the first one is selected and getList loads its
 * articles. Picking another category restarts at page 1 and reloads, while the refresh layout's
 * load-more gesture asks for the next page and appends it. The activity is also the banner's
 * adapter and delegate, so fillBannerItem draws each banner URL. The page number, size and
 * loadMore flag are state that getList reads and resets.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.HomeCareKnowledgeBean
import com.ym.jzy.bean.TypeBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityHomeCareBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeCareActivity : BaseActivity<ActivityHomeCareBinding>(),
    BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {

    /**
     * Backing list for typeAdapter; each item's select flag decides its highlight, and the click
     * handler sets that flag on exactly one item.
     */
    private val typeList = mutableListOf<TypeBean>()
    private val homeCareKnowledgeList = mutableListOf<HomeCareKnowledgeBean>()
    /**
     * Category id sent as the "type" parameter by getList; it stays empty until getTypeList picks
     * the first category.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeCareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("居家照护")
        //轮播图
        getBanner()
        // Pull-to-refresh is off and only load-more is used; load-more marks the request as an
        // append and advances the page before fetching.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadMore = true
            page++
            getList()
        }
        binding.addPersonTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showToast("功能暂未开通")
            }
        })
        binding.applyTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(this@HomeCareActivity, ApplyHomeCareActivity::class.java)
                startActivity(intent)
            }
        })
        // Selected categories get the blue rounded background with white text; the others get the
        // plain background colour and the normal text colour.
        typeAdapter =
            object : BaseQuickAdapter<TypeBean, BaseViewHolder>(
                R.layout.item_home_care_type,
                typeList
            ) {
                override fun convert(helper: BaseViewHolder, item: TypeBean) {
                    helper.setText(R.id.type_name_txt, item.itName)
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
        // Marks only the tapped category as selected, redraws the row, then restarts the article
        // list at page 1 for that category; when loadMore is false, getList clears the old
        // articles instead of appending.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeList.forEachIndexed { index, typeBean ->
                typeBean.select = index == position
            }
            typeAdapter.notifyDataSetChanged()
            type = typeList[position].itId
            page = 1
            getList()
        }
        binding.typeRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecyclerView.adapter = typeAdapter
        adapter = object : BaseQuickAdapter<HomeCareKnowledgeBean, BaseViewHolder>(
            R.layout.item_home_care_knowledge,
            homeCareKnowledgeList
        ) {
            override fun convert(helper: BaseViewHolder, item: HomeCareKnowledgeBean) {
                helper.setText(R.id.title_txt, item.iTitle)
                    .setText(R.id.date_txt, item.createTime)
                val imgView = helper.getView<ImageView>(R.id.img)
                Glide.with(this@HomeCareActivity).load(item.filePath).into(imgView)

            }
        }
        // Opens the article detail screen and passes the article's id under "k_id", the key
        // HomeCareKnowledgeActivity reads.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, HomeCareKnowledgeActivity::class.java)
            intent.putExtra("k_id", homeCareKnowledgeList[position].iId)
            startActivity(intent)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Called last because its success path notifies typeAdapter and calls getList, which uses
        // adapter, so both lateinit fields must already be assigned.
        getTypeList()

    }

    /**
     * Banner taps are accepted but do nothing.
     */
    override fun onBannerItemClick(banner: BGABanner?, itemView: ImageView?, model: String?, position: Int) {

    }

    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: String?,
        position: Int
    ) {
        // Each banner model is an image URL collected by getBanner; Glide shows a placeholder
        // while loading and an error image on failure, centre-cropped and without animation.
        Glide.with(this)
            .load(model)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.banner_placeholder)
                    .error(R.mipmap.banner_error)
                    .dontAnimate()
                    .centerCrop()
            )
            .into(itemView!!)
    }

    private lateinit var typeAdapter: BaseQuickAdapter<TypeBean, BaseViewHolder>
    private lateinit var adapter: BaseQuickAdapter<HomeCareKnowledgeBean, BaseViewHolder>

    /**
     * Registers this activity as the banner's adapter and delegate, then fetches the banner images
     * on an IO thread and handles the result on the main thread.
     */
    fun getBanner() {
        binding.banner.setAdapter(this)
        binding.banner.setDelegate(this)
        showLoading()
        val dataMap = HashMap<String, Any>()
        dataMap["s"] = "/api/knowledge/swiper"
        RetrofitManager.getInstance()
            .getService()
            .getHomeCareBanner(dataMap)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // Auto-play is on only when there are at least two images, so a single image stays
                // still.
                if (it?.swiper?.size!! <= 1) {
                    binding.banner.setAutoPlayAble(false)
                } else {
                    binding.banner.setAutoPlayAble(true)
                }
                val imgList = mutableListOf<String>()
                it.swiper.forEach { swiperBean ->
                    imgList.add(swiperBean.filePath)
                }
                // The file paths become the banner models handed to fillBannerItem; no tip texts
                // are passed.
                binding.banner.setData(imgList, null)
            }, {
                dismissLoading()
            })
    }

    /**
     * Loads the category list, selects the first entry, stores its id in type and starts the first
     * article request; errors are printed and reported through showException.
     */
    fun getTypeList() {
        val dataMap = HashMap<String, Any>()
        dataMap["s"] = "/api/knowledge/typeList"
        RetrofitManager.getInstance()
            .getService()
            .getHomeCareTypeList(dataMap)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                typeList.addAll(it.info)
                typeList[0].select = true
                typeAdapter.notifyDataSetChanged()
                type = typeList[0].itId
                getList()
            }, {
                it.printStackTrace()
                showException(it)
            })

    }

    /**
     * Fetches one page of articles for the current type using the page and size parameters; the
     * loading dialog appears only when loadMore is false, because load-more uses the refresh
     * layout's own footer.
     */
    fun getList() {
        if (!loadMore) {
            showLoading()
        }
        val dataMap = HashMap<String, Any>()
        dataMap["s"] = "/api/knowledge/index"
        dataMap["type"] = type
        dataMap["page"] = page
        dataMap["size"] = size
        RetrofitManager.getInstance()
            .getService()
            .getHomeCareList(dataMap)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                binding.smartRefreshLayout.finishLoadMore()
                // On load-more the new page is appended, and an empty page rolls page back, so the
                // next pull requests the same page again: if page 4 returns nothing, page drops to
                // 3 and the next pull asks for 4 again. Otherwise the existing list is cleared
                // first, so a category switch replaces the content.
                if (loadMore) {
                    if (it.info.list.isNullOrEmpty()) {
                        page--
                    }
                } else {
                    homeCareKnowledgeList.clear()
                }
                homeCareKnowledgeList.addAll(it.info.list)
                adapter.notifyDataSetChanged()
                // Reset so that the next call that is not a load-more shows the loading dialog and
                // replaces the list.
                loadMore = false
            }, {
                dismissLoading()
                binding.smartRefreshLayout.finishLoadMore()
                it.printStackTrace()
                showException(it)
                // A failed load-more undoes the page increment, so the failed page is requested
                // again on the next pull.
                if (loadMore) {
                    page--
                    loadMore = false
                }
            })
    }
}
