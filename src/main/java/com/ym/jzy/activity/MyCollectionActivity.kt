/*
 * Shows the user's saved news items and saved doctors in two lists, one visible at a time, chosen
 * by the rbNews and rbDoctor radio buttons. Checking a button, or resuming the activity, calls
 * getNewsList or getDoctorList. Each sends wxapp_id and a route in the s key, runs the request on
 * an IO thread and handles the reply on the main thread. A successful reply shows that list's
 * RecyclerView, hides the other, and fills its adapter or puts up the no_data view. Tapping a row
 * opens NewsInfoActivity or DoctorInfoActivity with the item's id as an extra.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.Data
import com.ym.jzy.bean.DoctorBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityMyCollectionBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/***
 * 我的收藏
 */
class MyCollectionActivity : BaseActivity<ActivityMyCollectionBinding>() {

    /**
     * Both adapters start with no data and are assigned in onCreate, before any listener or
     * onResume can reach them.
     */
    lateinit var newsAdapter : BaseQuickAdapter<Data, BaseViewHolder>
    lateinit var doctorAdapter : BaseQuickAdapter<DoctorBean, BaseViewHolder>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = "我的收藏"

        // Each news row shows iTitle and loads filePath into the img view with Glide, tied to this
        // activity's lifecycle.
        newsAdapter = object : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_news, null){
            override fun convert(holder: BaseViewHolder, item : Data) {
                holder.setText(R.id.title_txt, item.iTitle)

                val imgView = holder.getView<ImageView>(R.id.img)
                Glide.with(this@MyCollectionActivity).load(item.filePath).into(imgView)

            }
        }
        binding.newsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.newsRecyclerView.adapter = newsAdapter
        // p is the tapped adapter position, and its iId goes under the i_id extra that
        // NewsInfoActivity reads.
        newsAdapter.setOnItemClickListener { adapter, view, p ->
            val data = newsAdapter.data[p]
            val intent = Intent(this@MyCollectionActivity, NewsInfoActivity::class.java)
            intent.putExtra("i_id",  data.iId)
            startActivity(intent)
        }

        // The skill line falls back to docDemo when docSkill is null or empty, e.g. docSkill ""
        // with docDemo "X" shows "X".
        doctorAdapter = object : BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_home_doctor, null){
            override fun convert(holder: BaseViewHolder, item : DoctorBean) {
                holder.setText(R.id.doctor_name_txt, item.docName)
                    .setText(R.id.titles_txt, item.docPosition)
                    .setText(R.id.skill_txt, if (TextUtils.isEmpty(item.docSkill)) item.docDemo else item.docSkill)

                val imgView = holder.getView<ImageView>(R.id.img)
                Glide.with(this@MyCollectionActivity).load(item.filePath).into(imgView)

            }
        }
        binding.doctorRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.doctorRecyclerView.adapter = doctorAdapter
        doctorAdapter.setOnItemClickListener { adapter, view, p ->
            val intent = Intent(this@MyCollectionActivity, DoctorInfoActivity::class.java)
            // The doctor's docId is passed under the doc_id extra for DoctorInfoActivity.
            intent.putExtra("doc_id",  doctorAdapter.data[p].docId)
            startActivity(intent)
        }

        // The isChecked test means only the button that becomes checked loads its list; the one
        // being unchecked does nothing.
        binding.rbNews.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                getNewsList()
            }
        }

        binding.rbDoctor.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                getDoctorList()
            }
        }

        // Checking rbNews after the listeners are attached triggers the first news load, and
        // onResume runs right after onCreate, so on first start getNewsList is called twice.
        binding.rbNews.isChecked = true

    }

    /**
     * Reloads whichever tab is checked each time the activity returns to the foreground, so an
     * item un-collected in a detail screen drops out of the list on return.
     */
    override fun onResume() {
        super.onResume()
        if (binding.rbNews.isChecked) {
            getNewsList()
        } else {
            getDoctorList()
        }
    }


    fun getNewsList() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("wxapp_id", Config.wxAppId)
        // The s key carries the API route, and getNewsList and getDoctorList differ only in this
        // route and the service method.
        map["s"] = "/api/index/user_shoucang"
        // The request runs on Schedulers.io(), and its result, as mapped by HttpResultFunc,
        // arrives on the main thread where the views are changed.
        RetrofitManager.getInstance().service.getNewsCollectionList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                dismissLoading()
                // Only a successful reply switches visibility, so after an error the list shown
                // before stays on screen.
                binding.newsRecyclerView.visibility = View.VISIBLE
                binding.doctorRecyclerView.visibility = View.GONE

                // Old rows are dropped first (and the list told), so a null or empty reply leaves
                // only the no_data view.
                newsAdapter.setList(null)

                if (it == null || it.isEmpty()) {
                    newsAdapter.setEmptyView(R.layout.no_data)
                } else {
                    newsAdapter.setList(it)
                }

            }, {
                // On failure the empty view is set, but rows already in the adapter are not
                // cleared.
                newsAdapter.setEmptyView(R.layout.no_data)
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })

    }


    fun getDoctorList() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("wxapp_id", Config.wxAppId)
        map["s"] = "/api/index/user_shoucang_doctor"
        RetrofitManager.getInstance().service.getDoctorCollectionList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({

                dismissLoading()

                binding.doctorRecyclerView.visibility = View.VISIBLE
                binding.newsRecyclerView.visibility = View.GONE

                // As in getNewsList, no_data appears only when the reply holds no doctors.
                doctorAdapter.setList(null)
                if (it == null || it.isEmpty()) {
                    doctorAdapter.setEmptyView(R.layout.no_data)
                } else {
                    doctorAdapter.setList(it)
                }

            }, {
                doctorAdapter.setEmptyView(R.layout.no_data)
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })

    }
}
