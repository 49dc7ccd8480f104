/*
 * Loads one result record by the "id" extra, shows it, and lets the user submit a follow-up
 * request that is then paid for. onCreate reads the "id" and "price" extras, labels the submit
 * button with the price and calls getInfo, which fills the views and keeps the response in
 * queryResultInfoBean. A submit tap with non-empty text goes to createConsultationDemand, which
 * reuses the stored image ids. Its returned c_id goes to pay, which passes the payment parameters
 * to PayUtil and closes the screen. The loading indicator opened in createConsultationDemand stays
 * up until pay finishes or either call fails.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.ym.jzy.Config
import com.ym.jzy.bean.QueryResultInfoBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityOnlineConsultation2InfoBinding
import com.ym.jzy.databinding.ImageViewBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.PayUtil
import okhttp3.MultipartBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OnlineConsultation2InfoActivity : BaseActivity<ActivityOnlineConsultation2InfoBinding>() {
    /**
     * Set only by a successful getInfo; a submit before that sends the form without any image
     * parts.
     */
    var queryResultInfoBean:QueryResultInfoBean?=null
    /**
     * Sent as "id" in getInfo and as "j_id" in the demand form, with null replaced by an empty
     * string in both.
     */
    var id:String?=null
    var price:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivityOnlineConsultation2InfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("结果详情")
        id = intent.getStringExtra("id")
        price = intent.getStringExtra("price")
        binding.submitTxt.setText("提交复诊内容（${price}元）")
        getInfo()
        binding.submitTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val content = binding.editConsultationContent.text.toString()
                // Only zero-length text is rejected, so text made only of spaces is still
                // submitted.
                if(TextUtils.isEmpty(content)){
                    showToast("请输入复诊需求")
                    return
                }
                createConsultationDemand(content)
            }
        })
    }

    /**
     * This method has no dismissLoading on success, because pay dismisses it once the second
     * request ends.
     */
    fun createConsultationDemand(content:String){
        showLoading()
        val params = HashMap<String,String>()
        params.put("s","/api/consultation/create")
        val imageList = queryResultInfoBean?.detail?.image
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        if(imageList!=null&&!imageList.isEmpty()){
            // Image parts are numbered from 1, so three images give c_img_1, c_img_2 and c_img_3,
            // each carrying its imageId as text.
            for(index in imageList.indices) {
                builder.addFormDataPart("c_img_"+(index+1), imageList[index].imageId.toString())
            }
        }
        builder.addFormDataPart("token", Config.token);
        builder.addFormDataPart("c_desc", content);
        builder.addFormDataPart("c_type", "1");
        builder.addFormDataPart("j_id", id?:"");
        val versionName = Config.VERSION_NAME
        // The version part is left out entirely when no version name is set.
        if (versionName != null) builder.addFormDataPart(
            "version",
            versionName
        )
        builder.addFormDataPart("device", "android");
        // The response passes through HttpResultFunc before subscribe. Work runs on the io
        // scheduler, and callbacks are delivered on the main thread, so they can touch views. The
        // success value is read as a map keyed by "c_id".
        RetrofitManager.getInstance().service.createConsultation(params,builder.build())
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ t->
                pay(t["c_id"] as String)
            },{
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * consultationId is the c_id returned by the create request.
     */
    fun pay(consultationId:String){
        val params = HashMap<String,String>()
        params.put("s","/api/consultation/appBuy")
        params.put("wxapp_id","10002")
        val data = HashMap<String,String>()
        data.put("c_id",consultationId)
        RetrofitManager.getInstance().service.payConsultation(params,data)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({t->
                dismissLoading()
                val payParamsBean = t.payParamsBean
                PayUtil.pay(this,payParamsBean.appid,payParamsBean.partnerid,payParamsBean.prepayid,payParamsBean.packageX,payParamsBean.noncestr,payParamsBean.timestamp,payParamsBean.sign)
                // The activity closes right after handing off to PayUtil and does not wait for a
                // payment result.
                finish()
            },{
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    fun getInfo(){
        showLoading()
        val params = HashMap<String,String>()
        params.put("wxapp_id",Config.wxAppId)
        params.put("s","/api/index/jieguo_detail")
        params.put("id",id?:"")
        RetrofitManager.getInstance().service.getQueryResultInfo(params)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({t ->
                dismissLoading()
                queryResultInfoBean = t
                val detailBean = t.detail
                val consultation = t.consultation
                binding.titleTxt.setText(detailBean.jgTitle)
                binding.dateTxt.setText("时间："+detailBean.createTime)
                binding.contentTxt.setText(detailBean.jgContent)
                // Only "0" shows the request input and submit button. Any other value hides them,
                // and "2" also shows the answer block filled from consultation.
                if("0" == detailBean.isConsultation){
                    binding.rlConsultationDeman.visibility = View.VISIBLE
                    binding.submitTxt.visibility = View.VISIBLE
                }else{
                    binding.rlConsultationDeman.visibility = View.GONE
                    binding.submitTxt.visibility = View.GONE
                }
                if("2" == detailBean.isConsultation){
                    binding.llConsultationContent.visibility=View.VISIBLE
                    binding.txtIllness.setText(consultation.cIllness)
                    binding.txtAnswer.setText(consultation.cAnswer)
                    binding.txtRemark.setText(consultation.cRemark)
                }else{
                    binding.llConsultationContent.visibility=View.GONE
                }
                val imageList = detailBean.image
                // list is shared by every image's click listener and is fully filled by the end of
                // the loop, so any tap opens ImageActivity with all paths and the tapped index,
                // e.g. page 1 for the second image.
                val list = ArrayList<String>()
                for (i in 0 until imageList.size) {
                    val imageBean = imageList[i]
                    list.add(imageBean.filePath)
                    val imageBinding = ImageViewBinding.inflate(layoutInflater)
                    val imageView = imageBinding.imageView
                    Glide.with(this).load(imageBean.filePath).into(imageView)
                    // Image views are appended to binding.layout, not replaced, so each successful
                    // load adds its images after any already there.
                    binding.layout.addView(imageBinding.root)
                    imageView.setOnClickListener(object : DoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            val intent =
                                Intent(this@OnlineConsultation2InfoActivity, ImageActivity::class.java)
                            intent.putExtra("image_list", list)
                            intent.putExtra("current_page", i)
                            startActivity(intent)
                        }
                    })
                }
            },{
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
