/*
 * Shows one doctor's profile, fetched by the id passed in the "doc_id" intent extra, and lets the
 * user dial the doctor or toggle the doctor in their collection. onCreate reads the id, starts
 * getInfo, then wires the two click handlers. getInfo fills doctorBean and the views; collection
 * sends the toggle and redraws the icon from the reply. Both requests build the same kind of
 * parameter map, do their work on the io scheduler, handle results on the main thread, and hide
 * the loading indicator on success or failure.
 */
package com.ym.jzy.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.DoctorBean
import com.ym.jzy.bean.DoctorResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityDoctorInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.ToolUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DoctorInfoActivity : BaseActivity<ActivityDoctorInfoBinding>() {

    /**
     * Set only in getInfo's success handler. The call button dials nothing until then (while the
     * doctor loads, or after the load failed).
     */
    lateinit var doctorBean: DoctorBean
    /**
     * Null when the extra is absent; both requests then send an empty string as doc_id.
     */
    var docId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("医生")
        docId = intent.getStringExtra("doc_id")
        getInfo()

        binding.zxdhTxt.setOnClickListener(object:DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Reading a lateinit property before it is assigned throws, so the isInitialized
                // check must come first.
                if (::doctorBean.isInitialized) ToolUtils.call(this@DoctorInfoActivity, doctorBean.hGuahao)
            }

        })

        binding.imgCollection.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Needs only docId, so the toggle can be sent before getInfo has finished, or
                // after it failed.
                collection()
            }

        })
    }

    fun getInfo() {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map.put("wxapp_id", Config.wxAppId)
        map.put("s", "/api/index/doctor")
        // The "s" entry carries the API route, and it is the only value that differs from the map
        // built in collection.
        map.put("doc_id", docId ?: "")
        RetrofitManager.getInstance().getService()
            .getDoctorInfo(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                doctorBean = it.doctor
                // Glide.with(this) ties the image load to this activity's lifecycle.
                Glide.with(this).load(doctorBean.filePath).into(binding.img)
                binding.nameTxt.text = doctorBean.docName
                binding.titlesTxt.text = doctorBean.docPosition
                binding.orgTxt.text = "所属机构：" + doctorBean.dName
                binding.serviceTimeTxt.text = "服务时间：" + doctorBean.visitTime
                binding.skillTxt.text = doctorBean.docSkill
                binding.doctorIntroduceTxt.text = doctorBean.docDemo
                binding.zxdhTxt.text = doctorBean.hGuahaoText

                // "star" means the doctor is already in the user's collection
                if (doctorBean.shoucang == "star") {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collected)
                } else {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collection)
                }

                dismissLoading()
            }, {
                // The indicator is dismissed before the error is shown, so a failed request never
                // leaves it spinning.
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    fun collection() {
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map.put("wxapp_id", Config.wxAppId)
        map.put("s", "/api/index/doctor_shoucang")
        map.put("doc_id", docId ?: "")
        RetrofitManager.getInstance().getService()
            .collect(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // The reply gives the new state: "star" means the doctor is now collected, and any
                // other value is treated as removed.
                if (it == "star") {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collected)
                    showToast("收藏成功")
                } else {
                    binding.imgCollection.setBackgroundResource(R.mipmap.icon_collection)
                    showToast("取消成功")
                }
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

}
