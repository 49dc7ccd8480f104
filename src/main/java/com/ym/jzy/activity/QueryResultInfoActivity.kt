/*
 * Loads one result's detail, using the id from the launching intent, and renders its title, time,
 * content and attached images. onCreate reads the id, then getInfo sends it with the app id and
 * the detail route on an IO thread and handles the reply on the main thread. For each image it
 * inflates a view, loads the file path with Glide and appends it to binding.layout. Tapping an
 * image opens ImageActivity with every image path and the tapped index.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.ym.jzy.Config
import com.ym.jzy.bean.QueryResultInfoBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityQueryResultInfoBinding
import com.ym.jzy.databinding.ImageViewBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class QueryResultInfoActivity:BaseActivity<ActivityQueryResultInfoBinding>() {
    /**
     * Filled from the "id" extra; a missing extra leaves it null, and it is then sent as an empty
     * string.
     */
    var id:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQueryResultInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("结果详情")
        id=intent.getStringExtra("id")
        getInfo()
    }

    fun getInfo(){
        showLoading()
        var map = HashMap<String, Any>()
        map["wxapp_id"] = Config.wxAppId
        map["s"] = "/api/index/jieguo_detail"
        map["id"]=id ?: ""
        var call=RetrofitManager.getInstance().service.getQueryResultInfo(map)
        call.map(HttpResultFunc(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()).subscribe(object: Action1<QueryResultInfoBean>{
            override fun call(bean: QueryResultInfoBean?) {
                dismissLoading()
                var detail=bean!!.detail

                binding.titleTxt.text=detail.jgTitle
                binding.dateTxt.text="时间："+detail.createTime
                binding.contentTxt.text=detail.jgContent
                val image = detail.image
                // Shared by all image listeners; since they run only after the loop ends, every
                // click sends the complete path list.
                var list=ArrayList<String>()
                var size=image.size
                // Each pass has its own i, so every listener keeps its own index: with three
                // images, tapping the second sends all three paths and current_page 1.
                for (i in 0 until size){

                    var imageBean=image[i]
                    list.add(imageBean.filePath)
                    var imageBinding=ImageViewBinding.inflate(layoutInflater)
                    var imageView=imageBinding.imageView
                    // Glide is tied to the activity, so the load follows the activity's lifecycle.
                    Glide.with(this@QueryResultInfoActivity).load(imageBean.filePath).into(imageView)
                    // Views are appended without clearing the layout, so calling getInfo a second
                    // time would add the images again.
                    binding.layout.addView(imageBinding.root)
                    // The tap is handled in onNoDoubleClick of DoubleClickListener, not in
                    // onClick.
                    imageView.setOnClickListener(object: DoubleClickListener(){
                        override fun onNoDoubleClick(v: View?) {
                            var intent=Intent(this@QueryResultInfoActivity,com.ym.jzy.activity.ImageActivity::class.java)
                            intent.putExtra("image_list",list)
                            intent.putExtra("current_page",i)
                            startActivity(intent)
                        }

                    })
                }
            }
        }, object: Action1<Throwable>{
            override fun call(e: Throwable?) {
                dismissLoading()
                // Unlike the list screen, a failure only reports the exception and leaves the
                // fields blank.
                e!!.printStackTrace()
                showException(e)
            }
        })


    }
}
